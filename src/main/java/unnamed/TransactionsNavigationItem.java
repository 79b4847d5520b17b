/*
 * Navigation entry for the transactions section with a note icon. Its title is looked up through
 * the stored Context on every getTitle call, so the Context must stay usable while shown.
 */
package unnamed;

import android.content.Context;

public class TransactionsNavigationItem extends AbstractNavigationItem {
    private final Context context;

    public TransactionsNavigationItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return DrawableIds.ic_note;
    }

    @Override
    public String getTitle() {
        return context.getString(StringIds.transactions_title);
    }

    @Override
    public NavigationSection getSection() {
        return NavigationSection.TRANSACTIONS;
    }
}
