/*
 * Gives BalanceReportFragment its layout and view lookups. onCreateView keeps the base view or
 * inflates the report layout, and onViewCreated binds the progress bar and graph container and
 * then reapplies the loading state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class BalanceReportContentFragment extends BalanceReportFragment {

    private View contentView;

    private void prepareArguments(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * updateProgress runs after binding so that a showProgress call made before the views existed
     * still takes effect.
     */
    private void bindViews() {
        progressBar = (ProgressBar) findView(ViewIds.progress_bar);
        graphContainer = (LinearLayout) findView(ViewIds.graph_container);
        updateProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (null == contentView) {
            contentView = inflater.inflate(LayoutIds.fragment_balance_report_content, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    /**
     * Returns null until onCreateView has stored the content view.
     */
    public View findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public static BalanceReportFragmentBuilder builder() {
        return new BalanceReportFragmentBuilder();
    }
}
