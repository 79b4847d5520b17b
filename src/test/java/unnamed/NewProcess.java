package unnamed;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.ralmetix.budget.base.appwidget.SimpleAppWidgetProvider;
import com.ralmetix.budget.base.appwidget.SmallAppWidgetProvider;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Robolectric keeps one class loader for many tests, so the app's singletons would outlive the
 * Application they were made for. Each test starts as a fresh process: no singletons yet,
 * background work runs inline, and the rate server is looked for on this machine only.
 */
public class NewProcess extends ExternalResource {

    @Override
    public void before() throws Exception {
        reset(BudgetRepository.class, "instance");
        reset(CurrencyRepository.class, "instance");
        reset(FilterManager.class, "instance");
        reset(LockTimer.class, "instance");
        reset(SimpleAppWidgetProvider.class, "registeredProvider");
        reset(SmallAppWidgetProvider.class, "registeredProvider");
        BackgroundExecutor.setExecutor(Runnable::run);
        // No rate server on this machine unless a test starts the stand-in: fetches fall back.
        BudgetApp.getInstance().getPreferences().getRateServerUrl().set("http://127.0.0.1:9");
    }

    private static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        if (field.getType() == AtomicReference.class) {
            ((AtomicReference<?>) field.get(null)).set(null);
        } else {
            field.set(null, null);
        }
    }
}
