/*
 * Navigation entry for the reports section with a news icon. Its title is looked up through the
 * stored Context on every getTitle call, so the Context must stay usable.
 */
package unnamed;

import android.content.Context;

public class ReportsNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public ReportsNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_news;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.reports_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.REPORTS;
    }
}
