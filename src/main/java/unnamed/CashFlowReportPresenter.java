/*
 * Fills the graph and table views of a CashFlowReportFragmentBase from a CashFlowReport over a
 * CashFlowFilter date range. render is the only entry point: an empty report just swaps in the
 * no-data labels, while a non-empty one shows the content, clears and refills the three graph
 * summary containers, and loads HTML from HtmlReportBuilder into the table's web view. The
 * fragment is the only state held, and each view, string, color and context is fetched from it at
 * call time, so its graph and table views must exist before render runs.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.widget.CashFlowReportGraphView;
import com.ralmetix.budget.base.ui.widget.CashFlowReportTableView;
import com.ralmetix.budget.base.ui.widget.pie.OneColumnChartView;
import com.ralmetix.budget.base.ui.widget.pie.PieChartView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CashFlowReportPresenter {
  
  private final CashFlowReportFragmentBase fragment;
  
  public CashFlowReportPresenter(CashFlowReportFragmentBase fragment) {
    this.fragment = fragment;
  }

  /**
   * Nothing is rebuilt for an empty report; otherwise the graphs are rendered before the table,
   * each reading the same flow and dateRange.
   */
  public void render(CashFlowReport flow, CashFlowFilter dateRange) {
    if (flow.isEmpty()) {
      hideCharts();
    } else {
      showCharts();
      renderGraphs(flow, dateRange);
      renderTable(flow, dateRange);
    }
  }
  
  /**
   * build() must run before getHtml() so the builder has produced its page; the filter's
   * groupByAccount flag is passed straight through to it.
   */
  private void renderTable(CashFlowReport flow, CashFlowFilter dateRange) {
    CashFlowReportTableView tableView = fragment.getTableView();
    
    // formatDateRange takes the start and end as millisecond timestamps from getTime(); the flags
    // ask for the date and year, the same format renderGraphs uses for its title.
    String summaryTitle = DateUtils.formatDateRange(fragment.getContext(), dateRange.getStartDate().getTime(),
                                                                           dateRange.getEndDate().getTime(),
                                                                           DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);

    HtmlReportBuilder builder = new HtmlReportBuilder(fragment.getContext(), flow, summaryTitle, dateRange.groupByAccount);
    builder.build();

    String data = builder.getHtml();
    try {
      // loadData expects percent-encoded content; URLEncoder turns spaces into '+', so turn them back
      data = URLEncoder.encode(data, "utf-8");
      data = data.replaceAll("\\+", " ");
      tableView.webView.loadData(data, "text/html; charset=UTF-8", null);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Clearing all three containers first makes a repeated render replace rows instead of stacking
   * them, since each add method below appends one row.
   */
  private void renderGraphs(CashFlowReport flow, CashFlowFilter dateRange) {
    CashFlowReportGraphView graphView = fragment.getGraphView();
    graphView.summaryExpensesContainer.removeAllViews();
    graphView.summaryIncomesContainer.removeAllViews();
    graphView.summaryTotalContainer.removeAllViews();

    String summaryTitle = DateUtils.formatDateRange(fragment.getContext(), dateRange.getStartDate().getTime(), dateRange.getEndDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    graphView.summaryTitle.setText(summaryTitle);

    // Rows are appended in this order: the balance row into summaryTotalContainer, then one row
    // into summaryExpensesContainer, then one into summaryIncomesContainer.
    addBalanceRow(flow);
    addExpensePie(flow);
    addIncomePie(flow);
  }
  
  /**
   * GONE takes the no-data labels out of layout entirely, so the content uses their space;
   * hideCharts does the inverse in both views.
   */
  private void showCharts() {
    CashFlowReportGraphView graphView = fragment.getGraphView();
    graphView.mainContent.setVisibility(View.VISIBLE);
    graphView.noDataLabel.setVisibility(View.GONE);
    
    CashFlowReportTableView tableView = fragment.getTableView();
    tableView.webView.setVisibility(View.VISIBLE);
    tableView.noDataLabel.setVisibility(View.GONE);
  }
  
  private void hideCharts() {
    CashFlowReportGraphView graphView = fragment.getGraphView();
    graphView.mainContent.setVisibility(View.GONE);
    graphView.noDataLabel.setVisibility(View.VISIBLE);
    
    CashFlowReportTableView tableView = fragment.getTableView();
    tableView.webView.setVisibility(View.GONE);
    tableView.noDataLabel.setVisibility(View.VISIBLE);
  }
  
  /**
   * Income is the first slice (green) and expense the second (red); the same two totals are also
   * written as text in the main currency, so the chart and the labels show the same figures.
   */
  private void addBalanceRow(CashFlowReport flow) {
    PieChartData data = new PieChartData();

    double income = flow.getIncomeTotal();
    data.beginSlice()
        .setValue(income)
        .setColor(fragment.getResources().getColor(ColorIds.green))
        .setLabel(fragment.getString(StringIds.income_label))
        .commit();

    double expense = flow.getExpenseTotal();
    data.beginSlice()
        .setValue(expense)
        .setColor(fragment.getResources().getColor(ColorIds.red))
        .setLabel(fragment.getString(StringIds.expense_label))
        .commit();

    // Runs after both slices are committed; the one-column chart then receives the data through
    // setPieInfo.
    data.computePercentages();

    // Inflated with no parent view, then attached as the last step by addView.
    View row = View.inflate(fragment.getContext(), LayoutIds.fragment_accounts_balance_row, null);
    OneColumnChartView chartView = (OneColumnChartView) row.findViewById(ViewIds.one_column_chart);
    chartView.setPieInfo(data);
    
    String currencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
    TextView incomeView = (TextView) row.findViewById(ViewIds.income);
    MoneyFormatter.format(incomeView, income, currencyCode);

    TextView expenseView = (TextView) row.findViewById(ViewIds.expense);
    MoneyFormatter.format(expenseView, expense, currencyCode);
    
    fragment.getGraphView().summaryTotalContainer.addView(row);
  }
  
  /**
   * Appends a single row: a no-data view when flow.incomeRanking is empty, otherwise a pie layout
   * filled slot by slot. Slot i takes its color, label id, value id and row id from the i-th entry
   * of the PieChartIds arrays, so those arrays need one entry per ranking key plus one for the
   * extra slice, or indexing throws ArrayIndexOutOfBoundsException.
   */
  private void addExpensePie(CashFlowReport flow) {
    if (flow.incomeRanking.isEmpty()) {
      View row = View.inflate(fragment.getContext(), LayoutIds.view_no_data, null);
      fragment.getGraphView().summaryExpensesContainer.addView(row);
    } else {
      View row = View.inflate(fragment.getContext(), LayoutIds.view_expenses_pie, null);
      String currencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
  
      PieChartData data = new PieChartData();
  
      int index = 0;
      // keys() is cast to Iterable<String>, so every key must be a String; the iteration order
      // decides which slot each title gets.
      for (String title : (Iterable<String>) flow.incomeRanking.keys()) {
        Double value = flow.incomeRanking.get(title);
        
        data.beginSlice()
          .setLabel(title)
          .setColor(fragment.getResources().getColor(PieChartIds.incomeColors[index]))
          .setValue(value)
          .commit();
  
        TextView labelView = (TextView) row.findViewById(PieChartIds.labelIds[index]);
        labelView.setText(title);
        
        TextView valueView = (TextView) row.findViewById(PieChartIds.valueIds[index]);
        MoneyFormatter.format(valueView, value, currencyCode);
        
        // Only slots that receive data are made visible. For example, a ranking with three keys
        // fills and shows slots 0, 1 and 2, and leaves index at 3 for the extra slice.
        row.findViewById(PieChartIds.rowIds[index]).setVisibility(View.VISIBLE);
        index ++;
      }
      
      // The extra slice is added only when the total is above zero and takes the slot after the
      // last key; index is not advanced afterwards because nothing follows it.
      if (flow.incomeTotal > 0) {
        String title = fragment.getString(StringIds.other_label);
        Double value = flow.incomeTotal;
        
        data.beginSlice()
            .setLabel(title)
            .setColor(fragment.getResources().getColor(PieChartIds.incomeColors[index]))
            .setValue(value)
            .commit();
  
        TextView labelView = (TextView) row.findViewById(PieChartIds.labelIds[index]);
        labelView.setText(title);
        
        TextView valueView = (TextView) row.findViewById(PieChartIds.valueIds[index]);
        MoneyFormatter.format(valueView, value, currencyCode);
        
        row.findViewById(PieChartIds.rowIds[index]).setVisibility(View.VISIBLE);
      }
      
      // Angles are computed only after the last slice is committed, and then the data is handed to
      // the pie view.
      data.computeAngles();
      PieChartView circleView = (PieChartView) row.findViewById(ViewIds.pie_chart);
      circleView.setPieInfo(data);
      
      fragment.getGraphView().summaryExpensesContainer.addView(row);
    }
  }
  
  /**
   * Same steps as addExpensePie, but reading flow.expenseRanking and flow.expenseTotal, coloring
   * from PieChartIds.expenseColors and appending to summaryIncomesContainer; the same array-size
   * rule applies.
   */
  private void addIncomePie(CashFlowReport flow) {
    if (flow.expenseRanking.isEmpty()) {
      View row = View.inflate(fragment.getContext(), LayoutIds.view_no_data, null);
      fragment.getGraphView().summaryIncomesContainer.addView(row);
    } else {
      View row = View.inflate(fragment.getContext(), LayoutIds.view_income_pie, null);
      String currencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();

      PieChartData data = new PieChartData();

      int index = 0;
      for (String title : (Iterable<String>) flow.expenseRanking.keys()) {
        Double value = flow.expenseRanking.get(title);

        data.beginSlice()
            .setLabel(title)
            .setColor(fragment.getResources().getColor(PieChartIds.expenseColors[index]))
            .setValue(value)
            .commit();

        TextView labelView = (TextView) row.findViewById(PieChartIds.labelIds[index]);
        labelView.setText(title);

        TextView valueView = (TextView) row.findViewById(PieChartIds.valueIds[index]);
        MoneyFormatter.format(valueView, value, currencyCode);

        row.findViewById(PieChartIds.rowIds[index]).setVisibility(View.VISIBLE);

        index++;
      }
  
      if (flow.expenseTotal > 0) {
        String title = fragment.getString(StringIds.other_label);
        Double value = flow.expenseTotal;
        
        data.beginSlice()
            .setLabel(title)
            .setColor(fragment.getResources().getColor(PieChartIds.expenseColors[index]))
            .setValue(value)
            .commit();
  
        TextView labelView = (TextView) row.findViewById(PieChartIds.labelIds[index]);
        labelView.setText(title);
        
        TextView valueView = (TextView) row.findViewById(PieChartIds.valueIds[index]);
        MoneyFormatter.format(valueView, value, currencyCode);
        
        row.findViewById(PieChartIds.rowIds[index]).setVisibility(View.VISIBLE);
      }

      data.computeAngles();
      PieChartView circleView = (PieChartView) row.findViewById(ViewIds.pie_chart);
      circleView.setPieInfo(data);

      fragment.getGraphView().summaryIncomesContainer.addView(row);
    }
  }
}
