/*
 * Shows a time chart of balances together with a progress indicator. showProgress and hideProgress
 * record the loading state and update the bar only if it is bound; updateProgress reapplies that
 * state once a subclass binds the views. showGraph replaces the container's contents with a chart
 * built from one series of RoundedSum points and a single matching renderer.
 */
package unnamed;

import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BalanceReportFragment extends DialogBaseFragment {

    ProgressBar progressBar;

    LinearLayout graphContainer;

    private boolean loading;

    /**
     * Returns the content subclass, which supplies the layout and the view binding.
     */
    public static BalanceReportFragment newInstance() {
        return BalanceReportContentFragment.builder().build();
    }

    /**
     * Requires progressBar to be bound, unlike showProgress and hideProgress, which check for
     * null.
     */
    protected void updateProgress() {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void showProgress() {
        loading = true;

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        loading = false;

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The elements must be RoundedSum, because buildSeries treats them as such. An empty list
     * leaves the container empty; otherwise the chart fills the container.
     */
    public void showGraph(final List operations) {
        graphContainer.removeAllViews();

        if (!operations.isEmpty()) {
            final XYMultipleSeriesRenderer renderer = buildRenderer();
            final GraphicalView graphicalView = ChartFactory.getTimeChartView(getActivity(), buildSeries(operations), renderer, getDateFormat());

            graphContainer.addView(graphicalView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        }
    }

    /**
     * Builds a single time series in which each sum becomes a point at its calendar time, with its
     * total as the y value.
     */
    private XYMultipleSeriesDataset buildSeries(List<RoundedSum> data) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        TimeSeries series = new TimeSeries(getString(StringIds.balance_label));
        for (RoundedSum sum : data) {
            series.add(sum.calendar.getTime(), sum.total());
        }

        dataset.addSeries(series);

        return dataset;
    }

    /**
     * Takes the date pattern from the system settings for the chart's time labels.
     */
    private String getDateFormat() {
        return Settings.System.getString(getActivity().getContentResolver(), Settings.System.DATE_FORMAT);
    }

    /**
     * The one series renderer pairs by index with the single series from buildSeries. Every text
     * size comes from the chart margin that MoneyFormatter provides.
     */
    private XYMultipleSeriesRenderer buildRenderer() {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

        renderer.setAntialiasing(true);
        renderer.setBackgroundColor(Color.WHITE);
        renderer.setMarginsColor(Color.WHITE);
        renderer.setPointSize(5f);
        renderer.setAxesColor(Color.BLACK);
        renderer.setLabelsColor(Color.BLACK);
        renderer.setYLabelsColor(0, Color.BLACK);
        renderer.setShowGrid(true);
        renderer.setShowLegend(true);
        renderer.setShowLabels(true);

        XYSeriesRenderer balanceRenderer = new XYSeriesRenderer();
        balanceRenderer.setLineWidth(2f);
        balanceRenderer.setColor(getResources().getColor(ColorIds.balance_report_line));
        balanceRenderer.setDisplayChartValues(true);
        balanceRenderer.setPointStyle(PointStyle.CIRCLE);
        balanceRenderer.setFillPoints(true);

        XYSeriesRenderer.FillOutsideLine fillRenderer = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        fillRenderer.setColor(getResources().getColor(ColorIds.balance_report_content));
        balanceRenderer.addFillOutsideLine(fillRenderer);
        renderer.addSeriesRenderer(balanceRenderer);

        int chartMargin = MoneyFormatter.getChartMargin(getActivity());
        renderer.setAxisTitleTextSize((float) chartMargin);
        renderer.setChartTitleTextSize((float) chartMargin);
        renderer.setLabelsTextSize((float) chartMargin);
        renderer.setLegendTextSize((float) chartMargin);

        balanceRenderer.setChartValuesTextSize(chartMargin);

        return renderer;
    }
}
