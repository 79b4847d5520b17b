/*
 * Robolectric tests that place the simple and the small widget on a shadow AppWidgetManager host,
 * over one account with a 40 expense and a 100 income, then check the net balance each widget
 * shows and where its add button leads. The shared setup keeps a fixed order: it swaps the
 * manager's widget service for a proxy first, creates the data through tasks checked by run,
 * creates both widgets, and only then drains the started update services so their RemoteViews
 * reach the host. After a later repository change the test idles the main looper before draining
 * the services again.
 */
package com.ralmetix.budget.base.appwidget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.android.internal.appwidget.IAppWidgetService;

import com.ralmetix.budget.base.ui.activity.AddTransactionActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Date;

import unnamed.AccountCreateAction;
import unnamed.BaseTask;
import unnamed.BudgetRepository;
import unnamed.CategoriesLoader;
import unnamed.CreateCategoryAction;
import unnamed.CreateExpenseOperationAction;
import unnamed.CreateIncomeOperationAction;
import unnamed.CurrencyRepository;
import unnamed.LayoutIds;
import unnamed.MoneyFormatter;
import unnamed.NewProcess;
import unnamed.ViewIds;

/** The two home-screen widgets, placed on a host through Robolectric's AppWidgetManager. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Rule
    public final NewProcess process = new NewProcess();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the same AppWidgetManager instance that routeProviderUpdates patches, so
     * createWidget and getViewFor work on the views the proxy forwards.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * Set by the shared setup: the account and expense category ids, then the two widget ids that
     * createWidget returns.
     */
    private long account;
    private long food;
    private int simple;
    private int small;

    /**
     * Injects the repository into the task, fails the test with the task's subtitle as the message
     * if it is not valid, and returns the task so callers can read its results.
     */
    private static <T extends BaseTask> T run(T task) {
        BudgetRepository.injectInto(task);
        assertTrue(task.getSubtitle(), task.isValid());
        return task;
    }

    /**
     * Creates the category, then returns the id of the first category the loader lists for that
     * kind, which the tests take to be the one just made.
     */
    private static long category(String name, boolean expense) {
        run(new CreateCategoryAction(name, 1, expense));
        return run(new CategoriesLoader(false, expense)).getCategories().get(0).getId();
    }

    /** Runs each update service that was started, as the system would. */
    @SuppressWarnings("unchecked")
    private void runStartedServices() throws Exception {
        // Each getNextStartedService call pops one intent, so the loop ends when the queue is
        // empty, including services started while earlier ones ran.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type =
                    (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Builds the service class named by the intent's component, then runs create and one
            // startCommand with flags 0 and start id 1.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Robolectric's AppWidgetManager has no widget service, so the services' provider-wide update
     * would be dropped; it goes to that provider's widgets, as the system's widget service does.
     */
    private void routeProviderUpdates() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The manager's private mService field is replaced by a dynamic proxy that implements
        // IAppWidgetService.
        Field service = AppWidgetManager.class.getDeclaredField("mService");
        service.setAccessible(true);
        service.set(manager, Proxy.newProxyInstance(IAppWidgetService.class.getClassLoader(),
                new Class<?>[] {IAppWidgetService.class}, (proxy, method, args) -> {
                    // Only updateAppWidgetProvider is handled; every other method of the proxy
                    // does nothing and returns null.
                    if (method.getName().equals("updateAppWidgetProvider")) {
                        // args[0] is the provider's component and args[1] its views; passing them
                        // to updateAppWidget with that provider's ids lands the views on each of
                        // its widgets in the shadow host.
                        manager.updateAppWidget(manager.getAppWidgetIds((ComponentName) args[0]), (RemoteViews) args[1]);
                    }
                    return null;
                }));
    }

    /**
     * Reads the total_value text from the view the host currently holds for that widget id.
     */
    private String total(int widget) {
        return ((TextView) host.getViewFor(widget).findViewById(ViewIds.total_value)).getText().toString();
    }

    private void placeWidgetsOverAccountWithOperations() throws Exception {
        routeProviderUpdates();
        // Start balance 0 in the main currency, so each widget's total comes only from the
        // operations below.
        account = run(new AccountCreateAction("Wallet", CurrencyRepository.getInstance().getMainCurrencyCode(), 0, false)).getAccountId();
        food = category("Food", true);
        run(new CreateExpenseOperationAction(new Date(), account, 40, null, food, -1));
        run(new CreateIncomeOperationAction(new Date(), account, 100, null, category("Salary", false), -1));
        // The widgets are created after the data exists, and the update services they start are
        // drained at the end.
        simple = host.createWidget(SimpleAppWidgetProvider.class, LayoutIds.appwidget_provider);
        small = host.createWidget(SmallAppWidgetProvider.class, LayoutIds.small_appwidget_provider);
        runStartedServices();
    }

    /**
     * Formats through the app's own formatter and main currency, so the expected text matches what
     * the widgets show.
     */
    private static String money(double amount) {
        return MoneyFormatter.format(amount, CurrencyRepository.getInstance().getMainCurrencyCode());
    }

    @Test
    public void eachWidgetShowsTheNetBalanceAndFollowsTheRepository() throws Exception {
        placeWidgetsOverAccountWithOperations();
        // 100 income − 40 expense = 60.
        assertEquals(money(60), total(simple));
        assertEquals(money(60), total(small));

        // A new operation reaches both widgets through the providers' repository listeners.
        run(new CreateExpenseOperationAction(new Date(), account, 25, null, food, -1));
        // Lets work queued on the main looper by the new operation run, so any update services it
        // starts are queued before they are drained.
        shadowOf(getMainLooper()).idle();
        runStartedServices();
        // 60 − 25 = 35.
        assertEquals(money(35), total(simple));
        assertEquals(money(35), total(small));
    }

    @Test
    public void eachAddButtonOpensTheAddTransactionScreen() throws Exception {
        placeWidgetsOverAccountWithOperations();
        // getNextStartedActivity pops, so each pass of the loop sees only the activity its own
        // click started.
        for (int widget : new int[] {simple, small}) {
            View button = host.getViewFor(widget).findViewById(ViewIds.add_transaction_btn);
            // performClick returns true only if the view has a click listener, here the one the
            // RemoteViews set up.
            assertTrue(button.performClick());
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(AddTransactionActivity_.class.getName(), started.getComponent().getClassName());
        }
        // The services' PendingIntents carry no mutability flag, which a target SDK from S on refuses.
        assertTrue(app.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S);
    }
}
