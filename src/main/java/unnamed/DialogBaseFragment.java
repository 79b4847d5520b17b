package unnamed;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import org.apache.commons.lang3.StringUtils;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class DialogBaseFragment extends gy {

    /**
     * Written on the main thread and read from background work, hence volatile. It is true from
     * g() until a new view is created.
     */
    public volatile boolean stopped;

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        stopped = false;
    }

    @Override
    public void g() {
        stopped = true;
        super.g();
    }

    /**
     * The title is always "Error". The second argument serves only as the analytics tag.
     */
    protected void showErrorDialog(String text, String errorTrackingTag) {
        AlertDialog dlg = new AlertDialog.Builder(i()).setTitle("Error")
                .setMessage(StringUtils.defaultString(text)).show();

        // A null tag still shows the dialog but records no analytics event.
        if (errorTrackingTag != null) {
            EasyTracker tracker = EasyTracker.getInstance((Context) i());
            if (tracker != null) {
                tracker.send(MapBuilder.createException(errorTrackingTag, false).build());
            }
        }
    }

}
