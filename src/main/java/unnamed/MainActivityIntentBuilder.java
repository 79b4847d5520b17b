package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.MainActivity_;

/**
 * Builder for the MainActivity activity.
 */
public class MainActivityIntentBuilder {
    private final Intent intent;
    private Context context;

    public MainActivityIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, MainActivity_.class);
    }

    /**
     * Replaces all flags rather than adding to them, so a second call discards the first. Returns
     * this for chaining.
     */
    public MainActivityIntentBuilder setFlags(int flags) {
        intent.setFlags(flags);

        return this;
    }

    /**
     * Start a new instance of the activity with the specified intent.
     */
    public void start() {
        // Starts the activity with whatever flags were set last.
        context.startActivity(intent);
    }
}
