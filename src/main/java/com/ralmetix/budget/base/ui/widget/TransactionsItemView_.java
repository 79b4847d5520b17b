/*
 * Creates TransactionsItemView rows that inflate their own layout in onFinishInflate and look up
 * every field the binders touch, so a row returned by build can be bound at once. A click listener
 * goes on the ad_content view, which is the same view stored in adContentView.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.TransactionsItemViewClickListener;

public final class TransactionsItemView_
        extends TransactionsItemView {

    private Context context_;
    /**
     * Stops a later onFinishInflate from the framework, after build has already called it, from
     * inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    public TransactionsItemView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        context_ = getContext();
        if (context_ instanceof Activity) {
            Activity activity = ((Activity) context_);
        }
    }

    private void bindViews() {
        itemView = findViewById(ViewIds.item);
        amountView = ((TextView) findViewById(ViewIds.amount));
        commentView = ((TextView) findViewById(ViewIds.comment));
        destAccountView = ((TextView) findViewById(ViewIds.dest_account));
        accountView = ((TextView) findViewById(ViewIds.account));
        dateView = ((TextView) findViewById(ViewIds.date));
        destAmountView = ((TextView) findViewById(ViewIds.dest_amount));
        adContentView = findViewById(ViewIds.ad_content);
        categoryView = ((TextView) findViewById(ViewIds.category));
        iconView = ((ImageView) findViewById(ViewIds.icon));
        subcategoryView = ((TextView) findViewById(ViewIds.subcategory));
        {
            View view = findViewById(ViewIds.ad_content);
            if (view != null) {
                view
                        .setOnClickListener(new TransactionsItemViewClickListener(this));
            }
        }
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutIds.fragment_transactions_item, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    /**
     * Calls onFinishInflate directly because a view created in code gets no inflation callback.
     */
    public static TransactionsItemView build(Context context) {
        TransactionsItemView_ viewgroup_ = new TransactionsItemView_(context);
        viewgroup_.onFinishInflate();
        return viewgroup_;
    }
}
