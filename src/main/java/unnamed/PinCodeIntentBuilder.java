/*
 * Fluent builder for an Intent targeting PinCodeActivity_, with an edit-mode flag stored as a
 * boolean extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.PinCodeActivity_;

public class PinCodeIntentBuilder {
    private final Intent intent;
    private Context context;

    public PinCodeIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, PinCodeActivity_.class);
    }

    public Intent build() {
        // Returns the same Intent every time, so later setEditMode calls still change it.
        return intent;
    }

    public PinCodeIntentBuilder setEditMode(boolean editMode) {
        intent.putExtra("com.ralmetix.budget.android.editMode", editMode);

        return this;
    }
}
