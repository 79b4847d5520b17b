package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The cash flow report's table tab: the HTML table in a WebView, or a no-data label.
 */
public class CashFlowReportTableView extends LinearLayout {

    public WebView webView;
    public TextView noDataLabel;

    /**
     * Always returns a CashFlowReportTableView_, which inflates the layout and binds the fields.
     */
    public static CashFlowReportTableView create(Context context) {
        return CashFlowReportTableView_.build(context);
    }

    public CashFlowReportTableView(Context context) {
        super(context);
    }

    protected void setupReport() {
        webView.getSettings().setBuiltInZoomControls(true);
    }
}
