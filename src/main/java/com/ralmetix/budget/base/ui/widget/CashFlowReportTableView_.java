/*
 * Creates the cash flow table view in code. build constructs it and drives onFinishInflate by
 * hand, and setupReport runs as the last step of binding.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

/**
 * Inflates the table layout into this view and binds webView and noDataLabel.
 */
public final class CashFlowReportTableView_ extends CashFlowReportTableView {

    private Context context;
    private boolean initialized = false;

    public CashFlowReportTableView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    private void bindViews() {
        webView = (WebView) findViewById(ViewIds.main_content);
        noDataLabel = (TextView) findViewById(ViewIds.no_data_label);
        // Placed after both assignments, so setupReport runs with webView and noDataLabel already
        // set. Because bindViews is reached only inside the guarded branch, setupReport runs once
        // per instance.
        setupReport();
    }

    @Override
    public void onFinishInflate() {
        // Keeps a repeat call from adding the table layout's children a second time and running
        // setupReport again.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.fragment_cash_flow_report_table_content, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static CashFlowReportTableView build(Context context) {
        CashFlowReportTableView_ view = new CashFlowReportTableView_(context);
        view.onFinishInflate();
        return view;
    }

}
