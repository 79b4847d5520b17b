package unnamed;

import android.content.Context;

/**
 * A section fragment's title, which the main screen shows while the section is open.
 */
public interface TitleProvider {
    String getTitle(Context context);
}
