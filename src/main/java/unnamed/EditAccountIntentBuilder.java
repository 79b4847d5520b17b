/*
 * Fluent builder for an Intent aimed at EditAccountActivity_; each with-method adds one extra to
 * the same Intent and returns this, and getIntent returns that Intent as built so far.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountIntentBuilder
{

    public EditAccountIntentBuilder(Context context)
    {
        this.context = context;
        intent = new Intent(context, EditAccountActivity_.class);
    }

    public Intent getIntent()
    {
        return intent;
    }

    public EditAccountIntentBuilder withAccountId(long accountId)
    {
        // The id is stored as a long under this key, so the receiver must read it as a long extra.
        intent.putExtra("com.ralmetix.budget.android.accountId", accountId);
        return this;
    }

    public EditAccountIntentBuilder withTitle(String title)
    {
        intent.putExtra("com.ralmetix.budget.android.title", title);
        return this;
    }

    private Context context;
    private final Intent intent;
}
