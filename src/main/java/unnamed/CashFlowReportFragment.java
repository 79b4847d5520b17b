/*
 * Inflates fragment_cash_flow_report_content when the parent's onCreateView returns null, and
 * keeps the root view for findView. Once the view exists, bindViews looks up the progress bar and
 * the platform tabhost id. It then calls updateVisibility, which needs both fields set. findView
 * returns null until onCreateView has stored a view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TabHost;

public final class CashFlowReportFragment extends CashFlowReportFragmentBase {
    private View contentView;

    private void initArgs(Bundle bundle) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        initArgs(bundle);
        super.onCreate(bundle);
    }

    private void bindViews() {
        progressBar = (ProgressBar) findView(ViewIds.progress_bar);
        tabHost = (TabHost) findView(android.R.id.tabhost);
        updateVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        contentView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (contentView == null) {
            contentView = layoutInflater.inflate(LayoutIds.fragment_cash_flow_report_content,
                                                 viewGroup, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews();
    }

    public View findView(int i) {
        return contentView == null ? null : contentView.findViewById(i);
    }

    public static CashFlowReportFragmentBuilder newBuilder() {
        return new CashFlowReportFragmentBuilder();
    }
}
