/*
 * Fluent builder for an Intent targeting TargetActivity_, carrying a title string and a target id
 * as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.TargetActivity_;

public class TargetIntentBuilder {
    private final Intent intent;
    private Context context;

    public TargetIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, TargetActivity_.class);
    }

    public Intent build() {
        // The same Intent is returned each time, and repeating a setter replaces the earlier value
        // of that extra.
        return intent;
    }

    public TargetIntentBuilder setTitle(String title) {
        intent.putExtra("com.ralmetix.budget.android.title", title);

        return this;
    }

    public TargetIntentBuilder setTargetId(long targetId) {
        intent.putExtra("com.ralmetix.budget.android.targetId", targetId);

        return this;
    }
}
