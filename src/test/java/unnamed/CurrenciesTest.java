/*
 * Tests exchange rates against a local rate server that is started before each test on a rates
 * file and whose URL is written to the preferences the app fetches from. Conversions, stored rates
 * and the rates screen are checked with the server up, after it is stopped, and after a restart.
 * The server field is shared by setup, teardown and the restart in one test, so teardown always
 * stops the server that is running at that point.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity_;
import com.ralmetix.budget.base.ui.activity.MainActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Date;

import rateserver.RateServer;

/** Exchange rates: fetched from the rate-server stand-in on 127.0.0.1, stored, edited. */
@RunWith(RobolectricTestRunner.class)
public class CurrenciesTest {

    @Rule
    public final NewProcess process = new NewProcess();

    private RateServer server;

    @Before
    public void startRateServer() throws Exception {
        server = startServer();
    }

    @After
    public void stopRateServer() {
        server.stop();
    }

    private static RateServer startServer() throws Exception {
        // Started before its URL is read, and the URL goes into the preferences the app reads, so
        // later fetches reach this server.
        RateServer server = new RateServer(Paths.get("stubs/rates.txt"), 0);
        server.start();
        BudgetApp.getInstance().getPreferences().getRateServerUrl().set(server.getUrl());
        return server;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Date yesterday() {
        // 86,400,000 ms is 24 hours, so a rate stored with this date is a day old.
        return new Date(System.currentTimeMillis() - 86400000L);
    }

    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        return task;
    }

    private static void openSection(MainActivity_ main, NavigationSection section) {
        // Searches the drawer by section instead of using a fixed position. The section must be
        // present.
        int position = 0;
        while (main.getNavigation().getItem(position).getSection() != section) {
            position++;
        }
        shadowOf(main.listView).performItemClick(position);
        idle();
    }

    private static String total(MainActivity_ main) {
        return ((TextView) main.findViewById(ViewIds.main_total_value)).getText().toString();
    }

    @Test
    public void choosingAMainCurrencyInSettingsChangesTheDashboardTotalsCurrency() {
        CurrencyRepository.getInstance().clearItem("USD");
        run(new CreateCategoryAction("Salary", 0, false));
        // Salary is the only income category, so index 0 is its id.
        long salary = run(new CategoriesLoader(false, false)).getCategories().get(0).getId();
        long wallet = run(new AccountCreateAction("Wallet", "USD", 0, false)).getAccountId();
        run(new CreateIncomeOperationAction(new Date(), wallet, 100, null, salary, -1));
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle();
        // The only money is the 100 income in a USD wallet, so the total shows in dollars.
        assertEquals("100.00 USD", total(main));

        openSection(main, NavigationSection.SETTINGS);
        main.findViewById(ViewIds.currency_group).performClick();
        idle();
        ChooseCurrencyFragmentBase dialog = (ChooseCurrencyFragmentBase) main.getSupportFragmentManager().findFragmentByTag("dialog");
        // Finds the position of EUR in the currency dialog's list by its code.
        int eur = 0;
        while (!((CurrencyItem) dialog.listView.getAdapter().getItem(eur)).item.code.equals("EUR")) {
            eur++;
        }
        dialog.listView.performItemClick(null, eur, 0);
        idle();
        assertEquals("Euro", ((TextView) main.findViewById(ViewIds.currency)).getText().toString());

        openSection(main, NavigationSection.HOME);
        // 100 USD at the table's 0.92 gives 92.00 EUR.
        assertEquals("92.00 EUR", total(main));
    }

    @Test
    public void fetchedRateIsStoredAndUsedToConvert() {
        // The table gives 0.92 EUR a dollar; a rate below 1 is asked the other way round.
        assertEquals(9.2, CurrencyConverter.convertByCodes(10, "USD", "EUR"), 1e-9);
        // With the server down, the reverse conversion can only come from what the first call
        // stored: 10 / 0.92 ≈ 10.87.
        server.stop();
        assertEquals(10 / 0.92, CurrencyConverter.convertByCodes(10, "EUR", "USD"), 1e-9);
        // Only the one fetched pair is stored. The reverse conversion is derived from it and not
        // stored again.
        assertEquals(1, CurrencyRepository.getInstance().getStoredRates().size());
    }

    @Test
    public void staleRateIsFetchedAnewAndServerDownFallsBackToStoredRate() throws Exception {
        // A day-old rate with the server down is still returned as the fallback.
        CurrencyRepository.getInstance().insertRate(yesterday(), "GBP", "USD", 1.5);
        server.stop();
        Pair<?, ?> rate = new ExchangeRateFetcher("GBP", "USD").fetchRate();
        assertEquals(1.5, (Double) rate.second, 0);

        server = startServer();
        rate = new ExchangeRateFetcher("GBP", "USD").fetchRate();
        // Once the server is back the rate is fetched again. The expected value is the reciprocal
        // of 0.79, about 1.266, not the stored 1.5.
        assertEquals(1 / 0.79, (Double) rate.second, 1e-12);
    }

    @Test
    public void editingARateOnTheRatesScreenChangesAConversion() {
        // With the server stopped, the rates screen lists only the one stored rate.
        server.stop();
        CurrencyRepository.getInstance().insertRate(yesterday(), "EUR", "USD", 1.1);
        ChooseRatesActivity_ activity = Robolectric.buildActivity(ChooseRatesActivity_.class).setup().get();
        idle();
        ListView list = (ListView) activity.findViewById(ViewIds.list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();

        ChooseRatesFragment dialog = (ChooseRatesFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("1.1", dialog.secondRateEdit.getText().toString());
        dialog.secondRateEdit.setText("1.25");
        dialog.getView().findViewById(ViewIds.ok).performClick();
        idle();

        TextView shown = (TextView) list.getAdapter().getView(0, null, list).findViewById(ViewIds.dest_currency_value);
        assertEquals("1.25", shown.getText().toString());
        // The edited rate 1.25 works both ways: 10 EUR is 12.5 USD, and 10 USD is 10 / 1.25 = 8
        // EUR.
        assertEquals(12.5, CurrencyConverter.convertByCodes(10, "EUR", "USD"), 1e-9);
        assertEquals(8, CurrencyConverter.convertByCodes(10, "USD", "EUR"), 1e-9);
    }
}
