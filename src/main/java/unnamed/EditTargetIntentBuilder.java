/*
 * Builder for an Intent aimed at EditTargetActivity_; targetId adds the id as a long extra and
 * returns this for chaining, and build returns the same Intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;

public class EditTargetIntentBuilder
{

    public EditTargetIntentBuilder(Context context)
    {
        this.context = context;
        intent = new Intent(context, EditTargetActivity_.class);
    }

    public Intent build()
    {
        return intent;
    }

    public EditTargetIntentBuilder targetId(long id)
    {
        // Calling targetId again overwrites the earlier value under this key.
        intent.putExtra("com.ralmetix.budget.android.targetId", id);
        return this;
    }

    private Context context;
    private final Intent intent;
}
