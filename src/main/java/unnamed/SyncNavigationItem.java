/*
 * Navigation entry for the sync section with a dropbox icon. Its title is looked up through the
 * stored Context on every getTitle call, so the Context must stay usable.
 */
package unnamed;

import android.content.Context;

public class SyncNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public SyncNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_dropbox;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.sync_label);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.SYNC;
    }
}
