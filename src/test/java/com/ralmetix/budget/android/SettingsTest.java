/*
 * Drives the settings section of the main screen under Robolectric: each settings row must start
 * its screen or open the currency dialog, a PIN drawn on the PIN screen must be saved and then
 * asked for when the main screen resumes, cancelling that request must finish the main screen, and
 * the reset button must remove operations and added accounts. Each test builds its activities
 * itself, and every click is followed by idling the main looper so that posted work and fragment
 * transactions have run before anything is asserted.
 */
package com.ralmetix.budget.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.ui.activity.BackupActivity_;
import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity_;
import com.ralmetix.budget.base.ui.activity.HomeScreenManagerActivity_;
import com.ralmetix.budget.base.ui.activity.MainActivity_;
import com.ralmetix.budget.base.ui.activity.PinCodeActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import unnamed.AccountCreateAction;
import unnamed.BudgetApp;
import unnamed.BudgetRepository;
import unnamed.CreateExpenseOperationAction;
import unnamed.MainMenuAdapter;
import unnamed.NavigationSection;
import unnamed.NewProcess;
import unnamed.SettingsFragment_;
import unnamed.StringIds;
import unnamed.ViewIds;

/** Settings from the drawer: its rows, the PIN lock set there and asked for, the data reset. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final NewProcess process = new NewProcess();

    /**
     * Runs everything already queued on the main looper; clicks, fragment commits and results only
     * take effect after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the settings entry up by its section rather than by a fixed position, clicks it, and
     * checks the title has changed before returning the fragment placed in content_frame.
     */
    private static SettingsFragment_ openSettings(MainActivity_ main) {
        MainMenuAdapter menu = main.getNavigation();
        int position = 0;
        while (menu.getItem(position).getSection() != NavigationSection.SETTINGS) {
            position++;
        }
        shadowOf(main.listView).performItemClick(position);
        idle();
        assertEquals(main.getString(StringIds.settings_title), main.getTitle());
        return (SettingsFragment_) main.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
    }

    /** Drags a finger over the given pins of the PIN screen, then presses the button. */
    private static void draw(PinCodeActivity_ screen, int button, int... pins) {
        View container = screen.findViewById(ViewIds.pins_container);
        for (int k : pins) {
            // Relies on the pin view ids being consecutive from pin0, so pin k is found at pin0 +
            // k; for example, pins 0, 4, 8 read pin0, pin0 + 4 and pin0 + 8.
            View pin = screen.findViewById(ViewIds.pin0 + k);
            // The pin's left edge is measured within its row while the row's top is measured
            // within the container, so both the row and the pin are needed to place the touch in
            // the container's coordinates.
            View row = (View) pin.getParent();
            // Sends only ACTION_MOVE, with no down or up event, at the pin's horizontal centre and
            // the row's vertical centre; a pin with left 20 and width 40 gets x = 20 + 40 / 2 =
            // 40.
            container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                    pin.getLeft() + pin.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0));
        }
        screen.findViewById(button).performClick();
        idle();
    }

    /**
     * Builds the PIN activity from the given intent, so it runs in the same mode (edit or check)
     * that the main screen asked for.
     */
    private static PinCodeActivity_ pinScreen(Intent intent) {
        PinCodeActivity_ screen = Robolectric.buildActivity(PinCodeActivity_.class, intent).setup().get();
        idle();
        return screen;
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        SettingsFragment_ settings = openSettings(main);
        // Rows and expected screens are parallel arrays: the row at index i must start the
        // activity class at index i.
        int[] rows = {ViewIds.list_currencies, ViewIds.backup_group, ViewIds.home_group, ViewIds.pin_code_group};
        Class<?>[] screens = {ChooseRatesActivity_.class, BackupActivity_.class, HomeScreenManagerActivity_.class,
                PinCodeActivity_.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findView(rows[i]).performClick();
            // Each click must start its screen as the next started activity, which also takes that
            // intent off the queue before the next row is clicked.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The currency row starts no activity; it shows a dialog fragment tagged "dialog" once the
        // looper has run.
        settings.findView(ViewIds.currency_group).performClick();
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void pinSetInSettingsIsAskedForAndChecked() {
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ main = controller.get();
        SettingsFragment_ settings = openSettings(main);
        settings.findView(ViewIds.pin_code_group).performClick();
        // The PIN row starts the PIN screen for a result, and that same intent is used both to
        // build the screen and, later, to deliver its result back.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        // The main screen is paused while the PIN screen is up, as it would be under a real
        // activity on top.
        controller.pause();
        PinCodeActivity_ screen = pinScreen(edit);
        draw(screen, ViewIds.ok, 0, 4, 8);
        // Drawing pins 0, 4, 8 and then confirming the same pins finishes the edit with RESULT_OK
        // and stores "048", one digit per pin index.
        draw(screen, ViewIds.confirm, 0, 4, 8);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("048", BudgetApp.getInstance().getPreferences().getPin().get());
        // The result is handed back by hand, since the two activities are not linked in this test.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals(main.getString(StringIds.pin_code_selected),
                ((TextView) settings.findView(ViewIds.pin_code_label)).getText().toString());

        // Back on the main screen with a PIN saved and the lock not yet opened: the PIN is asked for.
        controller.resume();
        // Resuming with a saved PIN that has not been entered yet makes the main screen start the
        // PIN screen for a result, with request code 1010.
        IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1010, ask.requestCode);
        screen = pinScreen(ask.intent);
        // A wrong pattern, 2, 4, 6, leaves the screen open and shows the wrong-PIN toast.
        draw(screen, ViewIds.confirm, 2, 4, 6);
        assertFalse(screen.isFinishing());
        assertEquals(main.getString(StringIds.wrong_pin_code), ShadowToast.getTextOfLatestToast());
        draw(screen, ViewIds.confirm, 0, 4, 8);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null);
        // After the correct PIN has been reported, another pause and resume must not ask again and
        // must not finish the main screen.
        controller.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cancellingThePinScreenClosesTheApp() {
        // The PIN is stored before the main screen is built, so its first setup already asks for
        // it.
        BudgetApp.getInstance().getPreferences().getPin().set("13");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        PinCodeActivity_ screen = pinScreen(ask.intent);
        // No pins are drawn; only the cancel button is pressed.
        draw(screen, ViewIds.cancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        // A cancelled PIN request finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void resetEmptiesTheDataAndTheDefaultsComeBack() throws Exception {
        MainActivity_ main = StartTest.start();
        DaoSession session = BudgetRepository.getInstance().getDaoSession();
        // Counts taken right after the first-start seeding; the reset must return to exactly
        // these.
        long accounts = session.getDbAccountDao().count();
        long categories = session.getDbCategoryDao().count();
        // An extra account and one expense on the first account in its first category are added,
        // so that the reset has something beyond the defaults to remove.
        BudgetRepository.injectInto(new AccountCreateAction("Extra", "USD", 5, false));
        BudgetRepository.injectInto(new CreateExpenseOperationAction(new Date(),
                session.getDbAccountDao().loadAll().get(0).getId(), 50, null,
                session.getDbCategoryDao().loadAll().get(0).getId(), -1));

        // The reset only runs after its confirmation dialog's positive button is pressed.
        openSettings(main).findView(ViewIds.reset_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(main.getString(StringIds.data_were_reset), ShadowToast.getTextOfLatestToast());
        // The session is read from the repository again instead of reusing the earlier reference,
        // so the counts come from whatever session it holds after the reset.
        session = BudgetRepository.getInstance().getDaoSession();
        assertEquals(0, session.getDbOperationDao().count());
        // The account count returns to the seeded figure, which means the "Extra" account is gone
        // and the defaults are back.
        assertEquals(accounts, session.getDbAccountDao().count());
        assertEquals(categories, session.getDbCategoryDao().count());
    }
}
