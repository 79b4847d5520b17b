/*
 * Navigation entry for the budget section with a data icon. Its title is looked up through the
 * stored Context on every getTitle call, so the Context must stay usable.
 */
package unnamed;

import android.content.Context;

public class BudgetNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public BudgetNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_data;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.budget_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.BUDGET;
    }
}
