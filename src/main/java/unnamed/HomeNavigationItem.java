/*
 * Navigation entry for the home section with a home icon. Its title is looked up through the
 * stored Context on every getTitle call, so the Context must stay usable.
 */
package unnamed;

import android.content.Context;

public class HomeNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public HomeNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_home;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.home_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.HOME;
    }
}
