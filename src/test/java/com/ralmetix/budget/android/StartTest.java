/*
 * Covers the start sequence under Robolectric, with the NewProcess rule applied to each test. The
 * static start helper runs the splash screen until it finishes, checks that it started the main
 * screen, and builds that main screen from the splash's own intent; the other test classes reuse
 * this helper. The tests then check the seeded accounts and categories on a first start, that a
 * second start over the same data adds nothing, that a free-version data file and its operations
 * are imported and the data file deleted, and that a drawer entry swaps the content fragment and
 * the title.
 */
package com.ralmetix.budget.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralmetix.budget.android.ui.activity.SplashActivity_;
import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.ui.activity.MainActivity_;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import unnamed.BudgetRepository;
import unnamed.BudgetTabsFragment;
import unnamed.MainMenuAdapter;
import unnamed.NavigationSection;
import unnamed.NewProcess;
import unnamed.StringIds;
import unnamed.ViewIds;

/** The app's start: splash, first-start seeding or the free version's import, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final NewProcess process = new NewProcess();

    /** Starts the launcher and follows it to the main screen. */
    static MainActivity_ start() throws Exception {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // The splash stays up for a second on a timer before it hands over.
        for (int i = 0; i < 60 && !splash.isFinishing(); i++) {
            // Up to 60 rounds of 50 ms gives the splash about three seconds of wall-clock time;
            // each round also idles the main looper so that work posted in the meantime runs.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("splash did not finish", splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the exact intent the splash started, so any extras it set
        // are kept.
        return Robolectric.buildActivity(MainActivity_.class, next).setup().get();
    }

    private static DaoSession session() {
        return BudgetRepository.getInstance().getDaoSession();
    }

    private static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    @Test
    public void firstStartSeedsDefaultsAndOpensMainScreen() throws Exception {
        MainActivity_ main = start();
        List<DbAccount> accounts = session().getDbAccountDao().loadAll();
        // The accounts must match the initial_accounts resource array, both in number and in the
        // name of the first one.
        assertEquals(array(R.array.initial_accounts).length, accounts.size());
        assertEquals(array(R.array.initial_accounts)[0], accounts.get(0).getName());
        // Special categories are left out; type 0 is counted as an expense and any other type as
        // an income, and each count must equal its resource array's length.
        int expenses = 0, incomes = 0;
        for (DbCategory category : session().getDbCategoryDao().loadAll()) {
            if (!category.getSpecial()) {
                if (category.getType() == 0) expenses++; else incomes++;
            }
        }
        assertEquals(array(R.array.initial_expenses).length, expenses);
        assertEquals(array(R.array.initial_incomes).length, incomes);
        // The drawer list is expected to hold 10 entries.
        assertEquals(10, main.listView.getAdapter().getCount());
    }

    @Test
    public void secondStartSkipsSeeding() throws Exception {
        start();
        long categories = session().getDbCategoryDao().count();
        // Calls the rule's before() again in the middle of the test, so the second start runs over
        // the data the first start left behind.
        process.before();
        start();
        // The counts stay the same, so the second start did not seed the defaults again.
        assertEquals(array(R.array.initial_accounts).length, session().getDbAccountDao().count());
        assertEquals(categories, session().getDbCategoryDao().count());
    }

    @Test
    public void freeVersionDataIsImportedAtStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // permanent_data in the app's files directory holds the accounts, expenses and incomes,
        // each with its own id.
        File data = context.getFileStreamPath("permanent_data");
        FileUtils.writeStringToFile(data, "{\"accounts\":[{\"id\":7,\"name\":\"Wallet\",\"currencyCode\":\"EUR\"}],"
                + "\"expenses\":[{\"id\":3,\"name\":\"Food\"}],\"incomes\":[{\"id\":4,\"name\":\"Salary\"}]}", "UTF-8");
        // A separate file under content/2014/0 holds one expense whose accountId 7 and expenseId 3
        // refer to the ids in permanent_data.
        FileUtils.writeStringToFile(new File(context.getFilesDir(), "content/2014/0"), "{\"operations\":[{\"accountId\":7,"
                + "\"dateTime\":1389355200000,\"sum\":12.5,\"type\":\"EXPENSE\",\"expenseId\":3}]}", "UTF-8");
        start();
        List<DbAccount> accounts = session().getDbAccountDao().loadAll();
        // Only the imported account is present, so the default accounts are not seeded when an
        // import takes place.
        assertEquals(1, accounts.size());
        assertEquals("Wallet", accounts.get(0).getName());
        List<DbOperation> operations = session().getDbOperationDao().loadAll();
        assertEquals(1, operations.size());
        assertEquals(12.5, operations.get(0).getAmount(), 0);
        // The operation's category is resolved through its stored categoryId, and it must lead to
        // the imported "Food".
        assertEquals("Food", session().getDbCategoryDao().load(operations.get(0).getCategoryId()).getName());
        // The import deletes the permanent_data file.
        assertFalse(data.exists());
    }

    @Test
    public void choosingDrawerEntryShowsItsSection() throws Exception {
        MainActivity_ main = start();
        MainMenuAdapter menu = main.getNavigation();
        int position = 0;
        // The entry is looked up by section rather than by position; the selected flag on that
        // entry is checked at the end.
        while (menu.getItem(position).getSection() != NavigationSection.BUDGET) {
            position++;
        }
        shadowOf(main.listView).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) instanceof BudgetTabsFragment);
        assertEquals(main.getString(StringIds.budget_title), main.getTitle());
        assertTrue(menu.getItem(position).getSelected());
    }
}
