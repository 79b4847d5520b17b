/*
 * Declares the cash flow graph container and its child view fields. The fields stay null until
 * CashFlowReportGraphView_ inflates its layout and binds them.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CashFlowReportGraphView extends LinearLayout {

    /**
     * Goes through the subclass's build, so the view returned is already inflated and bound. The
     * plain constructor leaves all six fields null.
     */
    public static CashFlowReportGraphView create(Context context) {
        return CashFlowReportGraphView_.build(context);
    }
    public View mainContent;
    public LinearLayout summaryTotalContainer;
    public TextView summaryTitle;
    public LinearLayout summaryIncomesContainer;
    public LinearLayout summaryExpensesContainer;
    public TextView noDataLabel;

    public CashFlowReportGraphView(Context context) {
        super(context);
    }
}
