package unnamed;

import com.ralmetix.budget.android.ui.activity.SplashActivity;

import java.util.TimerTask;

/**
 * Fires once the splash has been shown long enough and opens the main screen on the UI thread.
 */
public class ImportFinishTimerTask extends TimerTask {
    final SplashActivity activity;

    public ImportFinishTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashActivity.callOpenMainScreen(activity);
            }
        });
    }
}
