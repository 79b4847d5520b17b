/*
 * Creates an explicit Intent for ChooseRatesActivity_ at construction. build() returns that same
 * Intent without adding any extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity_;

public class ChooseRatesIntentBuilder {

    private Context context;
    private final Intent intent;

    public ChooseRatesIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, ChooseRatesActivity_.class);
    }

    public Intent build() {
        return intent;
    }

}
