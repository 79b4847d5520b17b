/*
 * Creates the cash flow graph view in code. build constructs it and calls onFinishInflate, which
 * inflates the graph content layout under this view and then binds the six public fields declared
 * by CashFlowReportGraphView. The initialized flag limits inflation and binding to the first call.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;

public final class CashFlowReportGraphView_ extends CashFlowReportGraphView {

    private Context context;
    private boolean initialized = false;

    public CashFlowReportGraphView_(Context context) {
        super(context);
        initContext();
    }

    private void initContext() {
        context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    /**
     * Runs only after inflation, and each lookup searches this view's new children. A layout
     * without one of these ids leaves that field null, and a view of another type under the id
     * fails the cast.
     */
    private void bindViews() {
        summaryTotalContainer = (LinearLayout) findViewById(ViewIds.summary_total_container);
        noDataLabel = (TextView) findViewById(ViewIds.no_data_label);
        summaryExpensesContainer = (LinearLayout) findViewById(ViewIds.summary_expenses_container);
        summaryIncomesContainer = (LinearLayout) findViewById(ViewIds.summary_incomes_container);
        mainContent = findViewById(ViewIds.main_content);
        summaryTitle = (TextView) findViewById(ViewIds.summary_title);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), LayoutIds.fragment_cash_flow_report_graph_content, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    public static CashFlowReportGraphView build(Context context) {
        CashFlowReportGraphView_ view = new CashFlowReportGraphView_(context);
        view.onFinishInflate();
        return view;
    }

}
