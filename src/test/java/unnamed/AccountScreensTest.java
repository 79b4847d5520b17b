/*
 * Robolectric tests of the account list, the account editor and the tabbed account screen, over
 * the data DefaultDataSeeder adds before each test; the expected strings show two seeded accounts,
 * Cash and Bank card, both at 0.00 USD. Helpers look accounts up by name through AccountsLoader,
 * add an expense in the first expense category, and read TextView text from a view tree or from an
 * activity's decor view. Each test drives the screens through clicks and dialog buttons, idles the
 * main looper so queued work finishes, then checks both what is shown and what the repository
 * holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.ui.activity.AccountActivity_;
import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;
import com.ralmetix.budget.base.ui.activity.MainActivity_;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

/** Accounts: the list with balances, the editor (add, edit, delete) and the account screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final NewProcess process = new NewProcess();

    @Before
    public void seed() {
        // Every lookup by "Cash" or "Bank card" in these tests depends on this seeding.
        BudgetRepository.injectInto(new DefaultDataSeeder()); // the first start's accounts and categories
    }

    /**
     * Returns the first account whose name matches exactly, or null if none does; the delete test
     * reads getDeleted on a deleted account through it, so the loader as built here still lists
     * deleted accounts.
     */
    private static DbAccount account(String name) {
        AccountsLoader loader = new AccountsLoader(true, true, true);
        BudgetRepository.injectInto(loader);
        for (DbAccount account : loader.getResult()) {
            if (account.getName().equals(name)) return account;
        }
        return null;
    }

    /**
     * Spends in the first expense category the loader lists, so callers need not create a
     * category.
     */
    private static void spend(DbAccount account, double amount) {
        CategoriesLoader expenses = new CategoriesLoader(false, true);
        BudgetRepository.injectInto(expenses);
        BudgetRepository.injectInto(new CreateExpenseOperationAction(new Date(), account.getId(), amount, null,
                expenses.getCategories().get(0).getId(), -1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * setup runs the activity through create, start and resume; idling afterwards lets queued
     * loading finish before the test reads any field.
     */
    private EditAccountActivity_ editor(EditAccountIntentBuilder intent) {
        EditAccountActivity_ activity = Robolectric.buildActivity(EditAccountActivity_.class, intent.getIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void newAccountWithStartBalanceIsListedWithIt() {
        EditAccountActivity_ editor = editor(EditAccountActivity_.intentBuilder(context).withTitle("New"));
        ((TextView) editor.findViewById(ViewIds.name)).setText("Savings");
        // The value shows as two decimals followed by the currency code, as asserted next.
        editor.onValue(250); // what the amount dialog hands back
        assertEquals("250.00 USD", text(editor, ViewIds.amount));
        editor.findViewById(ViewIds.ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result carries the new account's id under "accountId"; -1 comes back if the extra is
        // missing.
        assertEquals((long) account("Savings").getId(), shadowOf(editor).getResultIntent().getLongExtra("accountId", -1));

        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ host = controller.get();
        host.listView.performItemClick(null, 1, 1); // the drawer's accounts entry
        ShadowLooper.idleMainLooper();
        assertEquals("Accounts", host.getTitle());
        ViewGroup rows = (ViewGroup) host.findViewById(ViewIds.accounts_container);
        String balances = "";
        // Stops one child short because the container's last child is the grand-total row, read
        // separately below.
        for (int i = 0; i < rows.getChildCount() - 1; i++) {
            balances += text(rows.getChildAt(i), ViewIds.account_name) + "=" + text(rows.getChildAt(i), ViewIds.account_total) + ";";
        }
        // The two seeded accounts come first at 0, then the new Savings with its start balance.
        assertEquals("Cash=0.00 USD;Bank card=0.00 USD;Savings=250.00 USD;", balances);
        // Grand total 0 + 0 + 250 = 250.
        assertEquals("250.00 USD", text(rows.getChildAt(rows.getChildCount() - 1), ViewIds.total));
        controller.destroy();
    }

    @Test
    public void editRenamesAndChangesCurrencyThroughThePicker() {
        long id = account("Cash").getId();
        EditAccountActivity_ editor = editor(EditAccountActivity_.intentBuilder(context).withAccountId(id).withTitle("Cash"));
        assertEquals("Cash", text(editor, ViewIds.name));
        // When an existing account is edited, the start-amount group is hidden.
        assertEquals(View.GONE, editor.findViewById(ViewIds.amount_group).getVisibility());
        ((TextView) editor.findViewById(ViewIds.name)).setText("Wallet");

        editor.findViewById(ViewIds.currency_group).performClick();
        ShadowLooper.idleMainLooper();
        // The currency picker is the fragment added under the tag "dialog".
        ChooseCurrencyFragmentBase picker = (ChooseCurrencyFragmentBase) editor.getSupportFragmentManager().findFragmentByTag("dialog");
        ListView list = picker.listView;
        // The last index is taken before the click because that click replaces the adapter's
        // items.
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(null, last, last); // "more currencies" swaps in the long list
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Scans the long list for CHF; picking it sets the editor's currency label to the
            // currency's full name.
            if (((CurrencyItem) list.getAdapter().getItem(i)).item.code.equals("CHF")) list.performItemClick(null, i, i);
        }
        assertEquals("Swiss Franc", text(editor, ViewIds.currency));
        editor.findViewById(ViewIds.ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
        DbAccount account = account("Wallet");
        // Same id after saving, so the edit updated the existing row instead of adding a new
        // account.
        assertEquals(id, (long) account.getId());
        assertEquals("CHF", account.getCurrencyCode());
    }

    @Test
    public void anAccountHoldingMoneyIsKeptAndAnEmptyOneDeleted() {
        DbAccount cash = account("Cash");
        // Cash now has a −40 balance, which is what makes the editor refuse to delete it.
        spend(cash, 40);
        EditAccountActivity_ editor = editor(EditAccountActivity_.intentBuilder(context).withAccountId(cash.getId()).withTitle("Cash"));
        editor.findViewById(ViewIds.delete_btn).performClick();
        // Confirms the editor's delete question.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Instead of deleting, a second dialog asks to move the money out first, and the editor
        // stays open.
        assertEquals(context.getString(StringIds.transfer_money_before_deleting),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(editor.isFinishing());
        assertFalse(account("Cash").getDeleted());

        DbAccount card = account("Bank card");
        editor = editor(EditAccountActivity_.intentBuilder(context).withAccountId(card.getId()).withTitle("Bank card"));
        editor.findViewById(ViewIds.delete_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Bank card has no operations and a 0 balance, so it is deleted and the editor returns
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(account("Bank card").getDeleted());
    }

    @Test
    public void accountScreenOpensOnTheAccountsTabWithItsOperations() {
        DbAccount cash = account("Cash");
        spend(cash, 40);
        // A third account with a start balance of 75, which moves into Bank card's tab position
        // once Bank card is deleted.
        BudgetRepository.injectInto(new AccountCreateAction("Savings", "USD", 75, false));
        AccountActivity_ screen = Robolectric.buildActivity(AccountActivity_.class,
                AccountActivity_.createIntent(context).accountId(cash.getId()).get()).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) screen.findViewById(ViewIds.view_pager);
        AccountPagerAdapter tabs = (AccountPagerAdapter) pager.getAdapter();
        // The tab strip's first child holds one view per tab, in pager order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(ViewIds.tabs)).getChildAt(0);
        assertEquals("Bank card", ((TextView) strip.getChildAt(1)).getText().toString());
        // The screen opens on the tab of the account id it was given.
        assertEquals("Cash", tabs.getPageTitle(pager.getCurrentItem()));
        // tabs.tabs is indexed by pager position, and each entry's fragment view holds that
        // account's figures.
        View page = tabs.tabs.get(pager.getCurrentItem()).fragment.getView();
        // The expense shows as a positive 40, while the total is 0 − 40 = −40.
        assertEquals("40.00 USD", text(page, ViewIds.expense_value));
        assertEquals("-40.00 USD", text(page, ViewIds.total_value));
        // One row for Cash's single operation.
        assertEquals(1, ((ViewGroup) page.findViewById(ViewIds.last_transactions_container)).getChildCount());
        // Clicking the second tab moves the pager to Bank card, whose total is 0.
        strip.getChildAt(1).performClick();
        assertEquals("0.00 USD", text(tabs.tabs.get(pager.getCurrentItem()).fragment.getView(), ViewIds.total_value));
        // The shown account deleted in its editor: the screen reloads and its page goes too.
        BudgetRepository.injectInto(new AccountDeleteTask(account("Bank card").getId()));
        screen.onActivityResult(1012, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // After the reload Savings holds position 1 and shows its start balance of 75 as its
        // total.
        assertEquals("Savings", tabs.getPageTitle(1));
        assertEquals("75.00 USD", text(tabs.tabs.get(1).fragment.getView(), ViewIds.total_value));
    }
}
