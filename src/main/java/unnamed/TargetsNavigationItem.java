/*
 * Navigation entry for the targets section, titled from the goals string. The title is looked up
 * through the stored Context on every getTitle call, so the Context must stay usable.
 */
package unnamed;

import android.content.Context;

public class TargetsNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public TargetsNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_targets;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.goals_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.TARGETS;
    }
}
