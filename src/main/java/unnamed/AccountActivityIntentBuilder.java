/*
 * Builds an explicit intent that starts AccountActivity_, optionally carrying the account id as a
 * long extra. get() returns the same instance each time, so later setter calls still change it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.AccountActivity_;

public class AccountActivityIntentBuilder {
    private final Intent intent;

    public AccountActivityIntentBuilder(Context context) {
        intent = new Intent(context, AccountActivity_.class);
    }

    public AccountActivityIntentBuilder accountId(long accountId) {
        intent.putExtra("com.ralmetix.budget.android.accountId", accountId);
        return this;
    }

    public Intent get() {
        return intent;
    }
}
