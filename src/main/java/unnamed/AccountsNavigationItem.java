/*
 * Navigation entry for the accounts section with a wallet icon. Its title is looked up through the
 * stored Context on every getTitle call, so the Context must stay usable while the item is shown.
 */
package unnamed;

import android.content.Context;

public class AccountsNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public AccountsNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_wallet;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.accounts_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.ACCOUNTS;
    }
}
