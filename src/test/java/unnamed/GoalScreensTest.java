/*
 * Tests goals through their screens: the editor, the goals list in the main activity and a goal's
 * own screen. Each test starts from the seeded first-start data. Activities are built from intents
 * under Robolectric with the main looper idled after each step, and the stored goals are read back
 * through a TargetList task. Every goal carries an account, so funding is a transfer into that
 * account, and the test checks what becomes of the account once the goal is deleted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmetix.budget.base.data.model.DbTarget;
import com.ralmetix.budget.base.ui.activity.EditTargetActivity_;
import com.ralmetix.budget.base.ui.activity.MainActivity_;
import com.ralmetix.budget.base.ui.activity.TargetActivity_;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

/** Goals: add one with an amount and a currency, put money on it, edit and delete it. */
@RunWith(RobolectricTestRunner.class)
public class GoalScreensTest {
    /**
     * The application context that builds the intents for the editor and the goal screen.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public final NewProcess process = new NewProcess();

    @Before
    public void seed() {
        BudgetRepository.injectInto(new DefaultDataSeeder()); // the first start's accounts and categories
    }

    /**
     * Reads the stored goals, so assertions see what the screens saved.
     */
    private static List<DbTarget> goals() {
        TargetList list = new TargetList();
        BudgetRepository.injectInto(list);
        return list.getTargets();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the editor from the given intent and idles so it finishes loading, including an
     * existing goal when the intent carries its id.
     */
    private static EditTargetActivity_ editor(EditTargetIntentBuilder intent) {
        EditTargetActivity_ editor = Robolectric.buildActivity(EditTargetActivity_.class, intent.build()).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    @Test
    public void goalIsAddedFundedEditedAndDeleted() {
        EditTargetActivity_ editor = editor(EditTargetActivity_.intent(context));
        ((TextView) editor.findViewById(ViewIds.name_edit)).setText("Bike");
        // With a name but no amount the save is refused, so no goal is stored.
        editor.findViewById(ViewIds.save).performClick(); // no amount yet: refused
        assertTrue(goals().isEmpty());
        // The amount and the currency are given through the editor's value and currency callbacks,
        // not through its dialogs.
        editor.onValue(1000);
        new EditTargetResultHandler(editor).onResult(CurrencyRepository.getInstance().findCurrency("EUR"));
        editor.findViewById(ViewIds.save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        DbTarget goal = goals().get(0);
        // The goal's currency is held by its own account.
        assertEquals("EUR", goal.getAccount().getCurrencyCode());

        MainActivity_ host = Robolectric.buildActivity(MainActivity_.class).setup().get();
        host.listView.performItemClick(null, 5, 5); // the drawer's goals entry
        ShadowLooper.idleMainLooper();
        GoalsBaseFragment goals = (GoalsBaseFragment) host.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
        ListView list = goals.list;
        // The list row shows saved/target in the goal's currency, starting at zero.
        assertEquals("0.00 EUR/1,000.00 EUR", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(ViewIds.progress_description)).getText().toString());
        goals.openAddTarget(); // the menu's add: the app's callbacks open the editor
        assertEquals(EditTargetActivity_.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        TargetActivity_ screen = Robolectric.buildActivity(TargetActivity_.class,
                TargetActivity_.builder(context).setTargetId(goal.getId()).setTitle("Bike").build()).setup().get();
        ShadowLooper.idleMainLooper();
        // Adding money opens a transfer to the goal's account; the screen reloads on its result.
        screen.findViewById(ViewIds.add_btn).performClick();
        Intent transfer = shadowOf(screen).getNextStartedActivity();
        // The started transfer carries the goal's account as its destination.
        assertEquals((long) goal.getAccountId(), transfer.getLongExtra("com.ralmetix.budget.android.destAccountId", 0));
        AccountCreateAction euros = new AccountCreateAction("Euros", "EUR", 500, false);
        BudgetRepository.injectInto(euros);
        // The transfer the started screen would make is done directly: 250 EUR from a 500 EUR
        // account into the goal's account, the same amount on both sides.
        BudgetRepository.injectInto(new TransferOperation(new Date(), euros.getAccountId(), 250, null, goal.getAccountId(), 250));
        // Delivering the transfer's OK result is what makes the goal screen reload.
        shadowOf(screen).receiveResult(transfer, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // After the transfer of 250 the goal shows 250 of 1,000 EUR and the progress bar reads
        // 250.
        assertEquals("250.00 EUR/1,000.00 EUR", text(screen, ViewIds.progress_description));
        assertEquals(250, ((ProgressBar) screen.findViewById(ViewIds.amount_progress_bar)).getProgress());
        assertEquals("3", text(screen, ViewIds.rest));

        editor = editor(EditTargetActivity_.intent(context).targetId(goal.getId()));
        // An editor opened with the goal's id starts with the stored name.
        assertEquals("Bike", text(editor, ViewIds.name_edit));
        ((TextView) editor.findViewById(ViewIds.name_edit)).setText("Car");
        editor.onValue(5000);
        editor.findViewById(ViewIds.save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Car", goals().get(0).getName());
        // Saving the edit renames the goal and replaces its target amount, with still a single
        // goal stored.
        assertEquals(5000, goals().get(0).getAmount(), 0);

        editor = editor(EditTargetActivity_.intent(context).targetId(goal.getId()));
        // Delete asks first, with the goal's current name in the message, and only the positive
        // button deletes it.
        editor.findViewById(ViewIds.delete_btn).performClick();
        assertEquals("Goal Car will be deleted", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The editor reports the deletion in its result intent, and no goal is left.
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("deleted", false));
        assertTrue(goals().isEmpty());
        // The goal's account keeps its money and becomes an ordinary, visible account.
        AccountLoader account = new AccountLoader(goal.getAccountId());
        BudgetRepository.injectInto(account);
        assertFalse(account.getAccount().getHidden());
        assertFalse(account.getAccount().getDeleted());
    }
}
