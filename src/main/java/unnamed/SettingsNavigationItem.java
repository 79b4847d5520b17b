/*
 * Navigation entry for the settings section with a settings icon. Its title is looked up through
 * the stored Context on every getTitle call, so the Context must stay usable.
 */
package unnamed;

import android.content.Context;

public class SettingsNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public SettingsNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_settings;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.settings_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.SETTINGS;
    }
}
