/*
 * Report row view that shows an entry in one of three forms: a title row, a summary block with one
 * value, or a content block with three values. bind chooses the form from the entry's flags, with
 * selected taking precedence over deleted, and each form hides the other two blocks.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DrawableIds;
import unnamed.ReportEntry;
import unnamed.MoneyFormatter;

public class BudgetReportItemView
    extends LinearLayout
{

    View titleRow;
    TextView titleText;
    View contentBlock;
    TextView contentTitle;
    TextView contentValue1;
    TextView contentValue2;
    TextView contentValue3;
    View summaryBlock;
    TextView summaryTitle;
    TextView summaryValue;

    public static BudgetReportItemView create(Context context) {
        return BudgetReportItemView_.build(context);
    }

    public BudgetReportItemView(Context context) {
        super(context);
    }

    public void bind(ReportEntry entry) {
        if (entry.selected) {
            bindHeader(entry);
        } else {
            if (entry.deleted) {
                bindSummary(entry);
            } else {
                bindPlain(entry);
            }
        }
    }

    private void bindPlain(ReportEntry entry) {
        // 8 is View.GONE and 0 is View.VISIBLE, so only the content block takes up space in the
        // layout.
        titleRow.setVisibility(8);
        summaryBlock.setVisibility(8);
        contentBlock.setVisibility(0);
        // The archived flag picks the background drawable; bindSummary uses the same rule.
        contentBlock.setBackgroundResource(((entry.archived) ? DrawableIds.bg_block_content_with_title : DrawableIds.bg_block_content_middle));
        contentTitle.setText(entry.currencyCode);
        // The three values are total, amount and balance, each formatted with entry.name as the
        // formatter's third argument.
        MoneyFormatter.format(contentValue1, entry.total, entry.name);
        MoneyFormatter.format(contentValue2, entry.amount, entry.name);
        MoneyFormatter.format(contentValue3, entry.balance, entry.name);
    }

    private void bindSummary(ReportEntry entry) {
        titleRow.setVisibility(8);
        summaryBlock.setVisibility(0);
        contentBlock.setVisibility(8);
        summaryBlock.setBackgroundResource(((entry.archived) ? DrawableIds.bg_block_content_with_title : DrawableIds.bg_block_content_middle));
        summaryTitle.setText(entry.currencyCode);
        MoneyFormatter.format(summaryValue, entry.amount, entry.name);
    }

    private void bindHeader(ReportEntry entry) {
        titleRow.setVisibility(0);
        summaryBlock.setVisibility(8);
        contentBlock.setVisibility(8);
        // Only the title row is shown, and its text is set from the entry's currencyCode.
        titleText.setText(entry.currencyCode);
    }
}
