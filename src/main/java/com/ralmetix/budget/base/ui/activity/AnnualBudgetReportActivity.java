/*
 * Shows a chart of one calendar year's budget, month by month, and lets the user step back or
 * forward a year. Each change of year updates the label, swaps the chart for a progress bar, and
 * loads a YearBudgetLoader for that year. It adds up each month's planned and actual differences
 * into running totals, then builds a combined bar and line chart in graphContainer. Planned series
 * appear only when at least one month's item has enabled set. The view fields must be bound before
 * setup runs, and the navigation buttons stay hidden until the content or an error is shown.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import unnamed.MoneyFormatter;
import unnamed.AnnualBudgetReportActivityBuilder;
import unnamed.ColorIds;
import unnamed.LayoutIds;
import unnamed.NextYearClickListener;
import unnamed.PreviousYearClickListener;
import unnamed.BudgetRepository;
import unnamed.RoundedAmount;
import unnamed.StringIds;
import unnamed.YearBudgetLoader;

public class AnnualBudgetReportActivity
    extends BaseActivity
{

    // Fields
    View nextButton;

    View previousButton;

    ProgressBar progressBar;

    LinearLayout graphContainer;

    TextView yearLabel;


    /**
     * Used only in setup, to find the current year; after that, navigation changes year directly.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * The year shown now; it has no bounds, so the buttons can go to any year.
     */
    private int year;


    // Called from the year navigation click listeners.
    public static void showNextYear(AnnualBudgetReportActivity activity) {
        activity.nextYear();
    }

    public static void showPreviousYear(AnnualBudgetReportActivity activity) {
        activity.previousYear();
    }

    public static void showActivity(Context context) {
        AnnualBudgetReportActivityBuilder builder = AnnualBudgetReportActivity_.createIntentBuilder(context);
        // Opens the report with no extras; the activity always starts at the current year.
        builder.show();
    }


    // Methods
    @TargetApi(11)
    protected void redirectIfNeeded() {
        MainActivity.start(this);
    }

    protected void setup() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The starting year comes from the device clock when setup runs. For example, a date in
        // 2015 starts the report at 2015.
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        nextButton.setOnClickListener(new NextYearClickListener(this));
        previousButton.setOnClickListener(new PreviousYearClickListener(this));
        // Loads the first report at once, so the screen never shows an empty chart before the
        // first load.
        refreshYear();
    }

    private void previousYear() {
        year = year - 1;
        refreshYear();
    }

    private void nextYear() {
        year = year + 1;
        refreshYear();
    }

    private void refreshYear() {
        // The label changes before loading starts, so it shows the requested year even while data
        // is still loading or when loading fails.
        yearLabel.setText(String.valueOf(year));
        showLoading();
        loadReport(year);
    }

    private void showLoading() {
        // The buttons become INVISIBLE, not GONE, so the layout keeps its place. Because they are
        // hidden, the user cannot ask for another year until showContent or showError brings them
        // back.
        graphContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        previousButton.setVisibility(View.INVISIBLE);
    }

    private void showContent() {
        // Called after a chart or the no-data view has been added, and after an error, so
        // navigation always comes back.
        graphContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
        previousButton.setVisibility(View.VISIBLE);
    }

    protected void loadReport(int year) {
        // The loader gets its repository through injectInto before isValid is checked; on failure
        // its title and subtitle go to showError.
        YearBudgetLoader loader = new YearBudgetLoader(year);
        BudgetRepository.injectInto(loader);
        if (loader.isValid()) {
            double previousBalance = 0;
            double incomePlusExpense = 0;
            List<RoundedAmount> roundedAmounts = loader.getResults();
            boolean plannedBudgetRendering = false;
            for (RoundedAmount item: roundedAmounts) {
                // The totals accumulate in list order. "previous" adds up fourthValue minus
                // secondValue and "current" adds up thirdValue minus firstValue. For example,
                // months with (first, second, third, fourth) = (100, 80, 150, 120) and then (50,
                // 40, 30, 60) give previous 40 then 60, and current 50 then 30.
                item.setPrevious(previousBalance + (item.fourthValue - item.secondValue));
                item.setCurrent(incomePlusExpense + (item.thirdValue - item.firstValue));
                previousBalance = item.getPrevious();
                incomePlusExpense = item.getCurrent();
                // Once any item has enabled set, the planned series are drawn for every month.
                plannedBudgetRendering = plannedBudgetRendering || item.enabled;
            }
            showGraph(roundedAmounts, plannedBudgetRendering);
        } else {
            showError(loader.getSubtitle(), loader.getTitle());
        }
    }

    protected void showGraph(List roundedAmounts, boolean plannedBudgetRendering) {
        graphContainer.removeAllViews();
        // An empty result gets the no-data layout instead of a chart; showContent runs either way.
        if (!roundedAmounts.isEmpty()) {
            String[] types;
            if (plannedBudgetRendering) {
                // The type at each index matches the dataset series and the renderer at the same
                // index: expense bar, income bar, increase line. The planned triple comes first,
                // so six entries are used with planning and three without.
                types = new String[] { "Bar", "Bar", "Line", "Bar", "Bar", "Line" };
            } else {
                types = new String[] { "Bar", "Bar", "Line" };
            }
            XYMultipleSeriesRenderer multipleRenderer = buildChartRenderer( plannedBudgetRendering);
            // graphContainer was emptied above, so only one chart or no-data view is ever in it.
            GraphicalView view = ChartFactory.getCombinedXYChartView(this, buildChartDataset(roundedAmounts, plannedBudgetRendering), multipleRenderer, types);
            graphContainer.addView(view);
        } else {
            graphContainer.addView(View.inflate(this, LayoutIds.view_no_data, null));
        }
        showContent();
    }

    private XYMultipleSeriesDataset buildChartDataset(List roundedAmounts, boolean planning) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        XYSeries planningExpenseSeries = new XYSeries(getString(StringIds.planned_expenses_label), 0);
        XYSeries planningIncomeSeries = new XYSeries(getString(StringIds.planned_income_label), 0);
        XYSeries planningBudgetSeries = new XYSeries(getString(StringIds.planned_inscrease_label), 0);
        XYSeries actualExpenseSeries = new XYSeries(getString(StringIds.actual_expenses_label), 0);
        XYSeries actualIncomeSeries = new XYSeries(getString(StringIds.actual_income_label), 0);
        XYSeries actualBudgetSeries = new XYSeries(getString(StringIds.actual_increase_label), 0);
        for (Object object: roundedAmounts) {
            RoundedAmount roundedAmount = (RoundedAmount) object;
            // Each month sits five x-units apart, so code 0 goes to 5 and code 11 to 60, the same
            // spots as the month text labels. Around that spot the planned expense is at -1.5,
            // actual expense at -0.5, the increase point at 0, planned income at +0.5 and actual
            // income at +1.5. For code 2 this gives 13.5, 14.5, 15, 15.5 and 16.5.
            int month = (roundedAmount.code + 1) * 5;
            if (planning) {
                planningExpenseSeries.add(((double) month) - 1.5, ((double) roundedAmount.secondValue));
                planningIncomeSeries.add(((double) month) + 0.5, ((double) roundedAmount.fourthValue));
                planningBudgetSeries.add((double) month, ((double) roundedAmount.getPrevious()));
            }
            actualExpenseSeries.add(((double) month) - 0.5, ((double) roundedAmount.firstValue));
            actualIncomeSeries.add(((double) month) + 1.5, ((double) roundedAmount.thirdValue));
            actualBudgetSeries.add((double) month, ((double) roundedAmount.getCurrent()));
        }
        // The series are added in the same order as the chart types and the series renderers.
        // Changing one order without the others would give the data the wrong type or color.
        if (planning) {
            dataset.addSeries(planningExpenseSeries);
            dataset.addSeries(planningIncomeSeries);
            dataset.addSeries(planningBudgetSeries);
        }
        dataset.addSeries(actualExpenseSeries);
        dataset.addSeries(actualIncomeSeries);
        dataset.addSeries(actualBudgetSeries);
        return dataset;
    }

    private XYMultipleSeriesRenderer buildChartRenderer(boolean planning) {
        XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
        multipleRenderer.setAntialiasing(true);
        multipleRenderer.setBackgroundColor(-1);
        multipleRenderer.setMarginsColor(-1);
        multipleRenderer.setAxesColor(-16777216);
        multipleRenderer.setPointSize(5f);
        // Turns off the numeric x labels, so only the twelve month names added below appear.
        multipleRenderer.setXLabels(0);
        multipleRenderer.setLabelsColor(-16777216);
        multipleRenderer.setYLabelsColor(0, -16777216);
        String[] months = DateFormatSymbols.getInstance().getShortMonths();
        // Short month names come from the default locale, in calendar order, so index 0 is the
        // first month at x = 5.
        multipleRenderer.addXTextLabel((double) (5), months[0]);
        multipleRenderer.addXTextLabel((double) (10), months[1]);
        multipleRenderer.addXTextLabel((double) (15), months[2]);
        multipleRenderer.addXTextLabel((double) (20), months[3]);
        multipleRenderer.addXTextLabel((double) (25), months[4]);
        multipleRenderer.addXTextLabel((double) (30), months[5]);
        multipleRenderer.addXTextLabel((double) (35), months[6]);
        multipleRenderer.addXTextLabel((double) (40), months[7]);
        multipleRenderer.addXTextLabel((double) (45), months[8]);
        multipleRenderer.addXTextLabel((double) (50), months[9]);
        multipleRenderer.addXTextLabel((double) (55), months[10]);
        multipleRenderer.addXTextLabel((double) (60), months[11]);
        multipleRenderer.setBarSpacing(4.8d);
        multipleRenderer.setBarWidth(0.5f);
        multipleRenderer.setShowGrid(true);
        multipleRenderer.setShowLegend(true);
        multipleRenderer.setShowLabels(true);

        // One value sets the text sizes of the chart and of every series' values.
        int lineWidth = MoneyFormatter.getChartMargin(this);
        multipleRenderer.setAxisTitleTextSize(lineWidth);
        multipleRenderer.setChartTitleTextSize(lineWidth);
        multipleRenderer.setLabelsTextSize(lineWidth);
        multipleRenderer.setLegendTextSize(lineWidth);

        // The renderers are added in the same order as the dataset series: the three planned ones
        // only when planning is on, then the three actual ones. The line renderers draw filled
        // circles at each point.
        if (planning) {
            XYSeriesRenderer renderer7 = new XYSeriesRenderer();
            renderer7.setColor(getResources().getColor(ColorIds.annual_report_planning_expense_line));
            renderer7.setDisplayChartValues(true);
            renderer7.setChartValuesTextSize(lineWidth);
            multipleRenderer.addSeriesRenderer(renderer7);

            XYSeriesRenderer renderer8 = new XYSeriesRenderer();
            renderer8.setColor(getResources().getColor(ColorIds.annual_report_planning_income_line));
            renderer8.setDisplayChartValues(true);
            renderer8.setChartValuesTextSize(lineWidth);
            multipleRenderer.addSeriesRenderer(renderer8);

            XYSeriesRenderer renderer9 = new XYSeriesRenderer();
            renderer9.setLineWidth(2.0f);
            renderer9.setColor(getResources().getColor(ColorIds.annual_report_planning_increase_line));
            renderer9.setDisplayChartValues(true);
            renderer9.setChartValuesTextSize(lineWidth);
            renderer9.setPointStyle(PointStyle.CIRCLE);
            renderer9.setFillPoints(true);
            multipleRenderer.addSeriesRenderer(renderer9);
        }

        XYSeriesRenderer renderer4 = new XYSeriesRenderer();
        renderer4.setColor(getResources().getColor(ColorIds.annual_report_actual_expense_line));
        renderer4.setDisplayChartValues(true);
        renderer4.setChartValuesTextSize(lineWidth);
        multipleRenderer.addSeriesRenderer(renderer4);

        XYSeriesRenderer renderer5 = new XYSeriesRenderer();
        renderer5.setColor(getResources().getColor(ColorIds.annual_report_actual_income_line));
        renderer5.setDisplayChartValues(true);
        renderer5.setChartValuesTextSize(lineWidth);
        multipleRenderer.addSeriesRenderer(renderer5);

        XYSeriesRenderer renderer6 = new XYSeriesRenderer();
        renderer6.setLineWidth(2.0f);
        renderer6.setColor(getResources().getColor(ColorIds.annual_report_actual_increase_line));
        renderer6.setDisplayChartValues(true);
        renderer6.setChartValuesTextSize(lineWidth);
        renderer6.setPointStyle(PointStyle.CIRCLE);
        renderer6.setFillPoints(true);
        multipleRenderer.addSeriesRenderer(renderer6);
        return multipleRenderer;
    }

    protected void showError(String subtitle, String title) {
        if (!destroyed) {
            // The content state comes back before the dialog, so after a failed load the buttons
            // work again and the user can try another year.
            showContent();
            showErrorDialog(subtitle, title);
        }
    }

}
