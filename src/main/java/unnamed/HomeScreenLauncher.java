package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.HomeScreenManagerActivity_;

/**
 * Launcher for the HomeScreenManagerActivity activity.
 */
public class HomeScreenLauncher {
    private final Intent intent;
    private Context context;

    public HomeScreenLauncher(Context context) {
        this.context = context;
        // The intent is built once, so every start() call reuses this same intent, which has no
        // flags or extras.
        intent = new Intent(context, HomeScreenManagerActivity_.class);
    }

    /**
     * Start a new instance of the activity.
     */
    public void start() {
        context.startActivity(intent);
    }
}
