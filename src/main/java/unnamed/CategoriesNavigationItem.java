/*
 * Navigation entry for the categories section with a shop icon. Its title is looked up through the
 * stored Context on every getTitle call, so the Context must stay usable while shown.
 */
package unnamed;

import android.content.Context;

public class CategoriesNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public CategoriesNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_shop;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.categories_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.CATEGORIES;
    }
}
