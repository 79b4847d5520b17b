/*
 * Edits a transfer between two accounts: a new one, or an existing operation when operationId is
 * non-negative. initialize() creates the exchange-rate presenter and calls loadData, which loads
 * the accounts (and, when editing, the operation) and passes them through onListsLoaded to
 * initialize(containers); that method picks the destination account and refreshes it. Every change
 * of source or destination account goes through updateCurrencies, which sets the presenter's
 * currency codes. For a new transfer between accounts of different currencies it also starts an
 * exchange-rate fetch, whose result comes back through onRateReady. Saving runs validate, then
 * saveOperation, which builds a create or update item and finishes the activity when that item is
 * valid.
 */
package unnamed;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.NamedItemsContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The package-private view fields and shakeAnimation are assigned by ThreadedAddTransferFragment
 * in bindViews and onCreate; methods here assume they are already set.
 */
public class AddTransferFragment extends OperationEditorBase {

    TextView sumText;
    TextView dateText;
    TextView accountText;

    TextView destAccountText;
    View destSumGroup;
    TextView destSumText;
    EditText nameEdit;

    ProgressBar progressBar;

    /**
     * Receives currency codes and rates from this fragment; it is created in initialize() before
     * loading starts, so later data callbacks find it in place.
     */
    private ExchangeRateEditor presenter;

    Animation shakeAnimation;

    private DbAccount destAccount;
    /**
     * The newest rate request; each new fetch replaces it and flags the previous one cancelled, so
     * that request's result is dropped.
     */
    private ExchangeRateFetcher exchangeRateRequest;

    /**
     * Amount for the destination account in its own currency; set by setDestAmount and
     * loadFromOperation, and zeroed by resetAmount.
     */
    public double destAmount = 0;

    /**
     * For a new transfer, initialize later looks categoryId up among the accounts as the
     * preselected destination. The ids go into fields, not the arguments bundle, and the returned
     * object is a ThreadedAddTransferFragment.
     */
    public static AddTransferFragment newInstance(long accountId, long categoryId) {
        AddTransferFragment fragment = ThreadedAddTransferFragment.builder().build();
        fragment.accountId = accountId;
        fragment.categoryId = categoryId;
        return fragment;
    }

    /**
     * operationId selects the operation that loadData loads; a non-negative value also makes
     * saveOperation build an update instead of a new transfer.
     */
    public static AddTransferFragment newEditInstance(long accountId, long operationId) {
        AddTransferFragment fragment = ThreadedAddTransferFragment.builder().build();
        fragment.accountId = accountId;
        fragment.operationId = operationId;
        return fragment;
    }

    /**
     * Skipped once the fragment is stopped, and while the current request has its cancelled flag
     * set.
     */
    protected void onRateReady(final Double rate, final Double inverseRate) {
        if (!stopped) {
            // The bar is hidden before the cancelled check, so it disappears even when the rates
            // are discarded.
            progressBar.setVisibility(View.GONE);
            if (!exchangeRateRequest.cancelled) {
                presenter.setRate(rate);
                presenter.setInverseRate(inverseRate);
                presenter.refresh(false);
            }
        }
    }

    /**
     * Does nothing once the fragment is stopped, so no dialog appears after the screen has gone
     * away.
     */
    protected void showError(String message, String title) {
        if (!stopped) {
            showErrorDialog(message, title);
        }
    }

    /**
     * Needs the views to be bound already, since the load callbacks write to them; the presenter
     * must exist before loadData runs.
     */
    protected void initialize() {
        presenter = new ExchangeRateEditor(this);

        loadData();
    }

    /**
     * Both loaders run synchronously here; an invalid result from either one shows its title and
     * subtitle as an error and stops the load. Transfers load no categories, so onListsLoaded
     * receives null for them.
     */
    protected void loadData() {
        final AccountsLoader accountsLoader = new AccountsLoader(true, true, true);
        BudgetRepository.injectInto(accountsLoader);

        if (!accountsLoader.isValid()) {
            showError(accountsLoader.getSubtitle(), accountsLoader.getTitle());
        } else {
            DbOperation operation = null;
            // A non-negative operationId means an existing transfer is being edited.
            if (operationId >= 0) {
                final OperationLoader operationLoader = new OperationLoader(operationId);
                BudgetRepository.injectInto(operationLoader);

                if (!operationLoader.isValid()) {
                    showError(operationLoader.getSubtitle(), operationLoader.getTitle());
                    return;
                }

                operation = operationLoader.getOperation();
            }

            onListsLoaded(accountsLoader.getResult(), null, operation);
        }
    }

    /**
     * Skipped when the fragment is stopped; otherwise both lists, including the null categories,
     * are wrapped in containers for the container-based initialize.
     */
    protected void onListsLoaded(final List accounts, final List categories, final DbOperation operation) {
        if (!stopped) {
            initialize(new NamedItemsContainer(accounts), new NamedItemsContainer(categories), operation);
        }
    }

    @Override
    protected void initialize(NamedItemsContainer accounts, NamedItemsContainer categories, DbOperation operation) {
        super.initialize(accounts, categories, operation);

        // Checks the field after the base initialize has run; in edit mode this method only
        // restores the comment.
        if (this.operation != null) {
            nameEdit.setText(StringUtils.defaultString(operation.getComment()));
        } else {
            // For a new transfer categoryId is used as an account id. If no account matches, the
            // result of findFirstNotDeleted is used; a destination that is still null is rejected
            // later by validate.
            this.destAccount = (DbAccount) accounts.getFirstByIds(categoryId);
            if (this.destAccount == null) {
                this.destAccount = (DbAccount) accounts.findFirstNotDeleted();
            }
        }

        // Runs in both modes, so the label and currency codes match whichever destination was
        // chosen.
        refreshDestAccount();
    }

    /**
     * Adds the destination side of the stored transfer: its amount, and the account found in the
     * container by the stored destination id.
     */
    @Override
    protected void loadFromOperation(NamedItemsContainer accountsContainer) {
        super.loadFromOperation(accountsContainer);

        destAmount = operation.getDestAmount();

        this.destAccount = (DbAccount) accountsContainer.getById(operation.getDestAccountId());
    }

    /**
     * With either account missing, both codes are cleared. A fetch starts only for a new transfer
     * whose accounts differ in currency code, for example USD to EUR; a USD-to-USD pair or an
     * edited operation starts none.
     */
    private void updateCurrencies() {
        if (this.account == null || this.destAccount == null) {
            this.presenter.setSourceCode("");
            this.presenter.setDestCode("");
        } else {
            this.presenter.setSourceCode(account.getCurrencyCode());
            this.presenter.setDestCode(destAccount.getCurrencyCode());
            if (!TextUtils.equals(account.getCurrencyCode(), destAccount.getCurrencyCode()) && operation == null) {
                progressBar.setVisibility(View.VISIBLE);
                // the result of a request still running is ignored once a new one starts
                if (exchangeRateRequest != null) {
                    exchangeRateRequest.cancelled = true;
                }
                exchangeRateRequest = new ExchangeRateFetcher(account.getCurrencyCode(), destAccount.getCurrencyCode());
                // In the threaded subclass this returns at once, and the rate arrives later.
                fetchExchangeRate();
            }
        }

        // Rates are reset to 1:1 on each call; in the threaded subclass a fetch started above
        // posts its rates later, and they replace these.
        presenter.setRate(1.0);
        presenter.setInverseRate(1.0);

        if (operation == null) {
            presenter.refresh(false);
        } else {
            presenter.refreshFromRates();
        }
    }

    /**
     * Any exception from the fetch or from the stored-rate queries is shown as an error, with its
     * message used as both text and title.
     */
    protected void fetchExchangeRate() {
        try {
            applyExchangeRate();
        } catch (Exception e) {
            showError(e.getMessage(), e.getMessage());
        }
    }

    /**
     * Produces a (rate, inverse rate) pair for the request that was current when this method was
     * called.
     */
    private void applyExchangeRate() {
        // Kept in a local so that the cancelled check below tests this request, even if
        // updateCurrencies has replaced the field in the meantime.
        final ExchangeRateFetcher request = exchangeRateRequest;
        Pair<Double, Double> result = request.fetchRate();
        CurrencyRepository repository = CurrencyRepository.getInstance();

        // fall back to stored rates, then to a 1:1 rate
        if (result == null) {
            result = repository.queryRate(request.fromCode, request.toCode, true);
        }
        if (result == null) {
            result = repository.queryRate(request.fromCode, request.toCode, false);
        }
        if (result == null) {
            // Example: if fetchRate and the first query both return null and the second query
            // finds a pair, that pair is used; if all three return nothing, 1.0 and 1.0 are
            // reported.
            result = new Pair<Double, Double>(1.0, 1.0);
        }

        // A request that has been superseded reports nothing, which leaves the newer request to
        // deliver its own rates.
        if (!request.cancelled) {
            onRateReady(result.first, result.second);
        }
    }

    /**
     * A change of source account also recomputes the currencies, just as a change of destination
     * does.
     */
    @Override
    protected void refreshAccountLabel() {
        accountText.setText(account == null ? "" : account.getName());
        updateCurrencies();
    }

    /**
     * Clamps first, then rounds: 2,500,000,000 shows the too-big toast and becomes 1,000,000,000
     * before being rounded to the source currency's digits. account must be set, because its
     * currency code is looked up.
     */
    @Override
    public void onValue(double value) {
        if (value > 1_000_000_000) {
            Toast.makeText(getActivity(), StringIds.amount_is_too_big, Toast.LENGTH_SHORT).show();
            value = 1_000_000_000;
        }
        this.amount = MathUtils.round(value, CurrencyRepository.getInstance().findCurrency(account.getCurrencyCode()).digits);
        presenter.updateSource();
        refreshAmountLabel();
    }

    @Override
    public void refreshAmountLabel() {
        // With no source account, the main currency code is used for formatting.
        String code = account == null ? CurrencyRepository.getInstance().getMainCurrencyCode() : account.getCurrencyCode();
        MoneyFormatter.format(sumText, amount, code);

        // The destination amount is shown only when both accounts exist and their codes differ;
        // same-currency transfers hide it.
        if (account != null && destAccount != null && !TextUtils.equals(this.account.getCurrencyCode(), this.destAccount.getCurrencyCode())) {
            destSumGroup.setVisibility(View.VISIBLE);

            final String destCode = destAccount.getCurrencyCode();
            MoneyFormatter.format(destSumText, destAmount, destCode);
        } else {
            destSumGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshDateLabel() {
        // Formats date with the device's date format; date must be set.
        dateText.setText(DateFormat.getDateFormat(getActivity()).format(this.date.getTime()));
    }

    protected void onDateClicked() {
        this.showDatePicker();
    }

    protected void onSumClicked() {
        this.showAmountDialog();
    }

    protected void onAccountGroupClicked() {
        this.showAccountPicker();
    }

    /**
     * Shows an empty label when no destination is chosen; the currencies are recomputed either
     * way.
     */
    private void refreshDestAccount() {
        destAccountText.setText(destAccount == null ? "" : destAccount.getName());
        updateCurrencies();
    }

    /**
     * Offers the accounts returned by filterDeleted, or none when accounts is null. The names and
     * the list share one order, so the tapped index picks the matching account.
     */
    protected void showDestAccountPicker() {
        final List<DbAccount> list = new ArrayList<>();
        if (accounts != null) {
            list.addAll(accounts.filterDeleted());
        }
        final CharSequence[] items = new CharSequence[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.get(i).getName();
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(StringIds.choose_account)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        AddTransferFragment.this.setAccountAndRefresh(list.get(item));
                    }
                })
                .show();
    }

    /**
     * Only the destination account changes here; the source account is left as it is.
     */
    private void setAccountAndRefresh(DbAccount account) {
        this.destAccount = account;
        refreshDestAccount();
    }

    /**
     * The base checks run first. After that a destination is required and must differ from the
     * source by id; otherwise the affected labels shake and a toast explains why, and false is
     * returned.
     */
    @Override
    protected boolean validate() {
        boolean valid = false;
        if (super.validate()) {
            if (destAccount == null) {
                destAccountText.startAnimation(shakeAnimation);
                Toast.makeText(getActivity(), StringIds.invalid_account, Toast.LENGTH_SHORT).show();
            } else if (ObjectUtils.equals(account.getId(), destAccount.getId())) {
                accountText.startAnimation(shakeAnimation);
                destAccountText.startAnimation(shakeAnimation);
                Toast.makeText(getActivity(), StringIds.accounts_must_be_different, Toast.LENGTH_SHORT).show();
            } else {
                valid = true;
            }
        }
        return valid;
    }

    @Override
    protected void showAmountError() {
        sumText.startAnimation(shakeAnimation);
    }

    @Override
    protected void showAccountError() {
        accountText.startAnimation(shakeAnimation);
    }

    /**
     * Opens the amount dialog seeded with the current destAmount; the value entered goes to
     * setDestAmount.
     */
    protected void showDestAmountDialog() {
        final AmountInputDialog fragment = AmountInputDialog.createDialog(new ValueCallback() {
            @Override
            public void onValue(double value) {
                setDestAmount(value);
            }
        }, destAmount);
        fragment.show(getFragmentManager(), "dialog");
    }

    /**
     * Passes true to refresh here, whereas changes on the source side pass false.
     */
    private void setDestAmount(double value) {
        destAmount = value;
        presenter.refresh(true);
    }

    /**
     * An operationId below 0 creates a TransferOperation; otherwise a TransferUpdateTask is built
     * for that id. Both carry the date, the source account and amount, the comment, and the
     * destination account and amount. After injection, isValid decides between showing an error
     * and finishing.
     */
    protected void saveOperation() {
        final String firstName = nameEdit.getText().toString();

        final SelectableItem selectableItem;
        if (operationId < 0) {
            selectableItem = new TransferOperation(date.getTime(), account.getId(), amount, firstName, destAccount.getId(), destAmount);
        } else {
            selectableItem = new TransferUpdateTask(date.getTime(), account.getId(), amount, firstName, operationId, destAccount.getId(), destAmount);
        }
        BudgetRepository.injectInto(selectableItem);

        if (!selectableItem.isValid()) {
            showError(selectableItem.getSubtitle(), selectableItem.getTitle());
        } else {
            finishWithResult();
        }

        // saveRate runs whether or not the save succeeded, and any exception it throws is only
        // printed.
        try {
            presenter.saveRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports RESULT_OK with the source account id under "accountId", then closes the activity.
     */
    protected void finishWithResult() {
        final FragmentActivity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("accountId", account.getId()));
        activity.finish();
    }

    /**
     * An activity that implements ItemSelectionCallback is asked to refresh and stays open; any
     * other activity is finished with RESULT_CANCELED.
     */
    protected void onCancel() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof ItemSelectionCallback) {
            ((ItemSelectionCallback) activity).refresh();
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    /**
     * Saving starts only when validate passes.
     */
    protected void onSaveClicked() {
        if (validate()) {
            saveOperation();
        }
    }

    /**
     * Clears the destination amount and the comment along with the base reset.
     */
    @Override
    public void resetAmount() {
        destAmount = 0;
        super.resetAmount();
        nameEdit.setText("");
    }
}
