/*
 * Fluent builder for an Intent targeting TransactionsActivity_, carrying a long date as an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.TransactionsActivity_;

public class TransactionsIntentBuilder {
    private final Intent intent;
    private Context context;

    public TransactionsIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, TransactionsActivity_.class);
    }

    public Intent build() {
        return intent;
    }

    public TransactionsIntentBuilder setDate(long date) {
        // A second setDate call overwrites the first value, since the extra key is the same.
        intent.putExtra("com.ralmetix.budget.android.date", date);

        return this;
    }
}
