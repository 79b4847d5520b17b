package unnamed;

import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.List;

import org.achartengine.GraphicalView;

/**
 * Shows the balance over time as a chart. The loading flag remembers the progress state so it can
 * be applied once the views are bound.
 */
public class BalanceReportFragment extends DialogBaseFragment {

    ProgressBar progressBar;

    LinearLayout graphContainer;

    private boolean loading;

    public static BalanceReportFragment newInstance() {
        return BalanceReportContentFragment.builder().build();
    }

    /**
     * Needs progressBar to be bound, so it is called only after the views exist.
     */
    protected void updateProgress() {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * May be called before the views are bound. The flag is then applied by updateProgress.
     */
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
     * Clears any earlier chart first. An empty list leaves the container empty. The elements must
     * be RoundedSum, since buildSeries iterates them as that type.
     */
    public void showGraph(final List operations) {
        graphContainer.removeAllViews();

        if (!operations.isEmpty()) {
            final bjh renderer = buildRenderer();
            final GraphicalView graphicalView = bic.a(getActivity(), buildSeries(operations), renderer, getDateFormat());

            graphContainer.addView(graphicalView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        }
    }

    /**
     * Adds one point per sum: the time of its calendar and its total.
     */
    private bjb buildSeries(List<RoundedSum> data) {
        bjb dataset = new bjb();

        bja series = new bja(getString(StringIds.balance_label));
        for (RoundedSum sum : data) {
            series.a(sum.calendar.getTime(), sum.total());
        }

        dataset.a(series);

        return dataset;
    }

    private String getDateFormat() {
        return Settings.System.getString(getActivity().getContentResolver(), Settings.System.DATE_FORMAT);
    }

    private bjh buildRenderer() {
        bjh renderer = new bjh();

        renderer.a(true);
        renderer.b(Color.WHITE);
        renderer.s(Color.WHITE);
        renderer.g(5f);
        renderer.c(Color.BLACK);
        renderer.x(Color.BLACK);
        renderer.a(0, Color.BLACK);
        renderer.d(true);
        renderer.f(true);
        renderer.g(true);

        bjj balanceRenderer = new bjj();
        balanceRenderer.a(2f);
        balanceRenderer.a(getResources().getColor(ColorIds.balance_report_line));
        balanceRenderer.b(true);
        balanceRenderer.a(biq.CIRCLE);
        balanceRenderer.a(true);

        bjk fillRenderer = new bjk(bjl.BOUNDS_ALL);
        fillRenderer.a(getResources().getColor(ColorIds.balance_report_content));
        balanceRenderer.a(fillRenderer);
        renderer.a(balanceRenderer);

        // The same margin value is passed to the main renderer four times and once to the line
        // renderer.
        int chartMargin = MoneyFormatter.getChartMargin(getActivity());
        renderer.e((float) chartMargin);
        renderer.a((float) chartMargin);
        renderer.b((float) chartMargin);
        renderer.c((float) chartMargin);

        balanceRenderer.b(chartMargin);

        return renderer;
    }
}
