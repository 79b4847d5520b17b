package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

/**
 * Dialog fragment that picks a light theme by API level and tracks whether its view is stopped.
 */
public abstract class StyledDialogFragment extends gx {

    protected volatile boolean stopped;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        int theme;
        // The Holo dialog theme exists only from Honeycomb on. Older devices get the plain light
        // theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            theme = android.R.style.Theme_Light;
        } else {
            theme = android.R.style.Theme_Holo_Light_Dialog;
        }
        a(0, theme);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        stopped = false;
    }

    @Override
    public void g() {
        // The flag is raised before the superclass call, so pending work sees it at once.
        stopped = true;
        super.g();
    }
}
