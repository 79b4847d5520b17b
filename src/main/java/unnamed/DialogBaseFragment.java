/*
 * A base fragment that tracks whether its view exists and can show an error dialog, optionally
 * reporting the error to Google Analytics as an exception.
 */
package unnamed;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import org.apache.commons.lang3.StringUtils;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;

public abstract class DialogBaseFragment extends SherlockFragment {

    /**
     * Written on the main thread and read from background work, hence volatile. It is true from
     * onDestroyView() until a new view is created.
     */
    public volatile boolean stopped;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stopped = false;
    }

    @Override
    public void onDestroyView() {
        // Set before super tears down the view, so background work that checks it stops first.
        stopped = true;
        super.onDestroyView();
    }

    protected void showErrorDialog(String text, String errorTrackingTag) {
        AlertDialog dlg = new AlertDialog.Builder(getActivity()).setTitle("Error")
                .setMessage(StringUtils.defaultString(text)).show();

        if (errorTrackingTag != null) {
            EasyTracker tracker = EasyTracker.getInstance((Context) getActivity());
            if (tracker != null) {
                // Sent as a non-fatal exception with the tag as its description, only when a tag
                // is given and a tracker exists.
                tracker.send(MapBuilder.createException(errorTrackingTag, false).build());
            }
        }
    }

}
