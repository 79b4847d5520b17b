/*
 * Settings screen that shows the main currency and whether a PIN is set, and opens the PIN,
 * backup, home-screen and rates screens. Picking a different currency calls clearItem on the
 * repository, refreshes the label and runs an ItemAmountConverter from the old code to the new
 * one, reporting only a failure. Reset asks for confirmation and then runs ResetDataTask.
 * onPinResult and onBackupResult refresh both labels only on RESULT_OK, and the error and reset
 * messages are skipped once stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.ui.activity.BackupActivity;
import com.ralmetix.budget.base.ui.activity.ChooseRatesActivity;
import com.ralmetix.budget.base.ui.activity.HomeScreenManagerActivity;
import com.ralmetix.budget.base.ui.activity.PinCodeActivity;

public class SettingsFragment extends DialogBaseFragment implements TitleProvider {

    /**
     * Bound before setup runs; refreshPinStatus and refreshCurrency write to these directly.
     */
    TextView pinStatus;
    TextView currentLabel;

    public static SettingsFragment create() {
        // The instance comes from SettingsFragment_'s builder.
        return SettingsFragment_.builder().build();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(StringIds.settings_title);
    }

    protected void setup() {
        refreshCurrency();
        refreshPinStatus();
    }

    private void refreshPinStatus() {
        final BudgetPreferences settings = BudgetApp.getInstance().getPreferences();
        final String pinCode = settings.getPin().get();
        // A null or empty PIN leaves the label blank; any stored value shows the pin-selected
        // text.
        pinStatus.setText(TextUtils.isEmpty(pinCode) ? "" : getString(StringIds.pin_code_selected));
    }

    private void refreshCurrency() {
        CurrencyRepository repository = CurrencyRepository.getInstance();
        // The label shows the name of the entry found for the current main currency code, re-read
        // on every refresh.
        CurrencyEntry entry = repository.findCurrency(repository.getMainCurrencyCode());
        currentLabel.setText(entry.name);
    }

    protected void openPinCode() {
        // Request codes 1010 here and 1009 in openBackup identify which screen returned.
        PinCodeActivity.startFromFragment(this, 1010);
    }

    protected void openBackup() {
        BackupActivity.startFromFragment(this, 1009);
    }

    /**
     * Any result other than RESULT_OK leaves the labels as they are.
     */
    protected void onBackupResult(int result) {
        if (result == Activity.RESULT_OK) {
            refreshAll();
        }
    }

    protected void onPinResult(int result) {
        if (result == Activity.RESULT_OK) {
            refreshAll();
        }
    }

    private void refreshAll() {
        refreshCurrency();
        refreshPinStatus();
    }

    protected void currencyLabel() {
        String code = CurrencyRepository.getInstance().getMainCurrencyCode();
        // The chooser is given the current main code and reports the pick through
        // CurrencySelectCallback.
        ChooseCurrencyFragmentBase dialog = ChooseCurrencyFragmentBase.newInstance(new CurrencySelectCallback(), code);
        dialog.show(getFragmentManager(), "dialog");
    }

    private class CurrencySelectCallback implements ResultCallback<CurrencyEntry> {
        @Override
        public void onResult(CurrencyEntry entry) {
            SettingsFragment.this.onCurrencySelected(entry);
        }
    }

    private void onCurrencySelected(CurrencyEntry entry) {
        CurrencyRepository repository = CurrencyRepository.getInstance();
        // The old code is read before clearItem and refreshCurrency so the converter gets the pair
        // that was in effect, for example USD to EUR.
        final String oldCurrency = repository.getMainCurrencyCode();
        // Picking the code already in use does nothing.
        if (!TextUtils.equals(oldCurrency, entry.code)) {
            repository.clearItem(entry.code);
            refreshCurrency();
            checkCurrencyResult(oldCurrency, entry.code);
        }
    }

    protected void checkCurrencyResult(String from, String to) {
        // Outcome read from isValid after BudgetRepository.injectInto(task); success is silent and
        // only a failure shows a dialog.
        ItemAmountConverter task = new ItemAmountConverter(from, to);
        BudgetRepository.injectInto(task);
        if (!task.isValid()) {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    protected void showError(String subtitle, String title) {
        // Once stopped, the error is not shown.
        if (stopped) {
            return;
        }
        showErrorDialog(subtitle, title);
    }

    protected void confirmReset() {
        new AlertDialog.Builder(getActivity())
                .setTitle(StringIds.continue_question)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(StringIds.all_current_data_will_be_deleted)
                .setPositiveButton(android.R.string.yes, new ResetConfirmListener())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    protected void resetData() {
        // Same pattern as the currency converter; a failed reset shows the task's own title and
        // subtitle.
        final ResetDataTask task = new ResetDataTask();
        BudgetRepository.injectInto(task);
        if (task.isValid()) {
            showResetSuccess();
        } else {
            showError(task.getSubtitle(), task.getTitle());
        }
    }

    protected void showResetSuccess() {
        if (stopped) {
            return;
        }
        Toast.makeText(getActivity(), StringIds.data_were_reset, Toast.LENGTH_SHORT).show();
    }

    protected void openHome() {
        HomeScreenManagerActivity.start(getActivity());
    }

    /**
     * Yes button of the reset prompt; No on that dialog does nothing.
     */
    private class ResetConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            resetData();
        }
    }

    protected void openRates() {
        // Started with request code 1005.
        ChooseRatesActivity.startForResult(this, 1005);
    }
}
