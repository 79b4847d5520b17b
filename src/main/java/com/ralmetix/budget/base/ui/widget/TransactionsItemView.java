/*
 * Draws one row of a transaction list as an expense, an income or a transfer, or swaps the whole
 * row for adContentView when the item is marked. The factory used sets the grouping mode after
 * build. The transactions list hides the date, an account list hides the account name, and a
 * category list hides the category name. bind picks the visible part, bindDetails applies the
 * mode, and item.type chooses which type binder fills the fields.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import unnamed.MoneyFormatter;
import org.apache.commons.lang3.time.DateUtils;
import unnamed.CategoryIcons;
import unnamed.GroupingMode;
import unnamed.OperationItem;
import unnamed.StringIds;

public class TransactionsItemView extends LinearLayout {

    View itemView;

    TextView amountView;

    TextView commentView;

    TextView destAccountView;

    TextView accountView;

    TextView dateView;

    TextView destAmountView;

    View adContentView;

    TextView categoryView;

    ImageView iconView;

    TextView subcategoryView;

    /**
     * Stays TRANSACTIONS for create; createForAccount and createForCategory replace it once the
     * view is built and before any bind.
     */
    private GroupingMode mode = GroupingMode.TRANSACTIONS;

    public TransactionsItemView(Context context) {
        super(context);
    }

    public static TransactionsItemView create(Context context) {
        return TransactionsItemView_.build(context);
    }

    public static TransactionsItemView createForAccount(Context context) {
        TransactionsItemView view = TransactionsItemView_.build(context);
        view.mode = GroupingMode.ACCOUNT;
        return view;
    }

    public static TransactionsItemView createForCategory(Context context) {
        TransactionsItemView view = TransactionsItemView_.build(context);
        view.mode = GroupingMode.CATEGORY;
        return view;
    }

    public void bind(OperationItem item) {
        // Marked items skip bindDetails entirely, so their detail fields keep whatever an earlier
        // bind left in them.
        if (item.marked) {
            itemView.setVisibility(View.GONE);
            adContentView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            adContentView.setVisibility(View.GONE);

            bindDetails(item);
        }
    }

    /**
     * Starts an ACTION_VIEW intent for a fixed web address from the view's context, letting
     * whichever app handles it open the page.
     */
    public void openPlayStore() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralmetix.note4fit.app_free"));
        getContext().startActivity(browserIntent);
    }

    private void bindDetails(OperationItem item) {
        if (mode == GroupingMode.TRANSACTIONS) {
            dateView.setVisibility(GONE);
        } else {
            // Outside transactions mode, the date reads as the today label when it falls on the
            // current calendar day and otherwise uses the device's short date format. item.date
            // must not be null here, because isSameDay rejects null.
            String dateText = DateUtils.isSameDay(item.date, new Date())
                    ? getContext().getString(StringIds.today_label)
                    : DateFormat.getDateFormat(getContext()).format(item.date);
            dateView.setVisibility(VISIBLE);
            dateView.setText(dateText);
        }
        accountView.setVisibility(mode != GroupingMode.ACCOUNT ? VISIBLE : GONE);

        // Type 0 binds an expense, 1 an income and 2 a transfer. Any other value binds none of
        // them, which leaves the amount, icon and category fields as they were.
        switch (item.type) {
            case 0:
                bindExpense(item);
                break;
            case 1:
                bindIncome(item);
                break;
            case 2:
                bindTransfer(item);
                break;
        }
    }

    /**
     * A transfer names both accounts and uses the fallback icon. It shows the destination amount
     * only when the two currency codes differ, and TextUtils.equals counts two nulls as equal.
     */
    private void bindTransfer(OperationItem item) {
        categoryView.setVisibility(GONE);
        subcategoryView.setVisibility(GONE);
        destAccountView.setVisibility(VISIBLE);

        accountView.setText(item.sourceAccountName);
        destAccountView.setText(item.destAccountName);

        iconView.setImageResource(CategoryIcons.fallbackIconRes);
        MoneyFormatter.format(amountView, item.amount, item.sourceCurrency);
        if (TextUtils.equals(item.sourceCurrency, item.destCurrency)) {
            destAmountView.setVisibility(GONE);
        } else {
            destAmountView.setVisibility(VISIBLE);
            MoneyFormatter.format(destAmountView, item.destAmount, item.destCurrency);
        }

        // Empty covers both a null comment and a zero-length one, and either hides the line.
        if (TextUtils.isEmpty(item.comment)) {
            commentView.setVisibility(GONE);
        } else {
            commentView.setVisibility(VISIBLE);
            commentView.setText(item.comment);
        }
    }

    /**
     * Every view a transfer might have shown is set again here, so a view previously bound to a
     * transfer does not keep its destination fields.
     */
    private void bindIncome(OperationItem item) {
        destAccountView.setVisibility(GONE);
        destAmountView.setVisibility(GONE);
        categoryView.setVisibility(mode != GroupingMode.CATEGORY ? VISIBLE : GONE);

        accountView.setText(item.sourceAccountName);
        categoryView.setText(item.categoryName);
        if (TextUtils.isEmpty(item.subcategoryName)) {
            subcategoryView.setVisibility(GONE);
        } else {
            subcategoryView.setVisibility(VISIBLE);
            subcategoryView.setText(item.subcategoryName);
        }

        int iconRes = CategoryIcons.getInstance().iconForIndex(item.iconIndex);
        iconView.setImageResource(iconRes);
        MoneyFormatter.format(amountView, item.amount, item.sourceCurrency);

        if (TextUtils.isEmpty(item.comment)) {
            commentView.setVisibility(GONE);
        } else {
            commentView.setVisibility(VISIBLE);
            commentView.setText(item.comment);
        }
    }

    /**
     * Uses the same layout as income, except for the sign of the amount.
     */
    private void bindExpense(OperationItem item) {
        destAccountView.setVisibility(GONE);
        destAmountView.setVisibility(GONE);
        categoryView.setVisibility(mode != GroupingMode.CATEGORY ? VISIBLE : GONE);

        accountView.setText(item.sourceAccountName);
        categoryView.setText(item.categoryName);
        if (TextUtils.isEmpty(item.subcategoryName)) {
            subcategoryView.setVisibility(GONE);
        } else {
            subcategoryView.setVisibility(VISIBLE);
            subcategoryView.setText(item.subcategoryName);
        }

        int iconRes = CategoryIcons.getInstance().iconForIndex(item.iconIndex);
        iconView.setImageResource(iconRes);
        // The amount is negated before formatting, so an amount of 25.0 is shown as -25.0.
        MoneyFormatter.format(amountView, -1.0 * item.amount, item.sourceCurrency);

        if (TextUtils.isEmpty(item.comment)) {
            commentView.setVisibility(GONE);
        } else {
            commentView.setVisibility(VISIBLE);
            commentView.setText(item.comment);
        }
    }

}
