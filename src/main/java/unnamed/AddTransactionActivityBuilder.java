/*
 * Each setter stores one long, int or double extra under its key on the single intent made in the
 * constructor, and returns this for chaining. get hands out that same intent. Extras never set are
 * absent from the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.AddTransactionActivity_;

/**
 * Builds the intent that starts AddTransactionActivity_, with the extras it reads.
 */
public class AddTransactionActivityBuilder {
    private final Intent intent;

    public AddTransactionActivityBuilder(Context context) {
        intent = new Intent(context, AddTransactionActivity_.class);
    }

    public AddTransactionActivityBuilder accountId(long accountId) {
        intent.putExtra("com.ralmetix.budget.android.accountId", accountId);
        return this;
    }

    public AddTransactionActivityBuilder targetAccountId(long targetAccountId) {
        // The target account is stored under the destAccountId key, not under a key named after
        // the setter.
        intent.putExtra("com.ralmetix.budget.android.destAccountId", targetAccountId);
        return this;
    }

    public AddTransactionActivityBuilder categoryId(long categoryId) {
        intent.putExtra("com.ralmetix.budget.android.categoryId", categoryId);
        return this;
    }

    public AddTransactionActivityBuilder navigationIndex(int navigationIndex) {
        // The index is stored as an int extra under the type key.
        intent.putExtra("com.ralmetix.budget.android.type", navigationIndex);
        return this;
    }

    public AddTransactionActivityBuilder amount(double amount) {
        intent.putExtra("com.ralmetix.budget.android.initAmount", amount);
        return this;
    }

    public AddTransactionActivityBuilder timestamp(long timestamp) {
        // The timestamp is stored as a long under the dateTime key.
        intent.putExtra("com.ralmetix.budget.android.dateTime", timestamp);
        return this;
    }

    public Intent get() {
        return intent;
    }
}
