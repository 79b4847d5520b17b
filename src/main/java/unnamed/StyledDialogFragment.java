/*
 * A dialog base that picks a light theme by API level, plain Theme_Light below Honeycomb and the
 * Holo light dialog theme above, and sets stopped while it has no view.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

public abstract class StyledDialogFragment extends DialogFragment {

    protected volatile boolean stopped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            theme = android.R.style.Theme_Light;
        } else {
            theme = android.R.style.Theme_Holo_Light_Dialog;
        }
        // Style 0 is STYLE_NORMAL, so only the theme changes.
        setStyle(0, theme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stopped = false;
    }

    @Override
    public void onDestroyView() {
        stopped = true;
        super.onDestroyView();
    }
}
