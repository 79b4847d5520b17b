/*
 * The shared logic of an operation editor: it keeps the account, date and amount being edited and
 * leaves the labels and error views to subclasses through abstract refresh and show methods.
 * initialize must be called with the account and category containers. With a null operation it
 * fills defaults for a new entry; otherwise it copies the date, account and amount from the
 * operation. The pickers and the amount dialog each change one field and then refresh its label,
 * and validate checks account and amount. The class is its own ValueCallback, so amounts typed in
 * AmountInputDialog arrive in onValue.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.NamedItemsContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class OperationEditorBase extends DialogBaseFragment implements
		ValueCallback {

    protected NamedItemsContainer accounts;
    protected NamedItemsContainer items;
    protected DbOperation operation;

    /**
     * Ids start at -1, the same value used as the default for the stored last account id.
     */
    protected volatile long operationId = -1;
    protected long accountId = -1;
    protected long preferredCategoryId = -1;
    protected long categoryId = -1;
    protected Calendar date ;
    public double amount = 0;

    protected DbAccount account;

	public DbAccount getAccount() {
		return account;
	}

	public void setAccount(DbAccount account) {
		this.account = account;
	}

	public Calendar getDate() {
		return date;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

    protected abstract void refreshAccountLabel();

    protected abstract void refreshDateLabel();

    protected abstract void refreshAmountLabel();

    protected abstract void showAmountError();

    protected abstract void showAccountError();

    protected void initialize(
            final NamedItemsContainer<DbAccount> accounts,
            final NamedItemsContainer<DbCategory> cfItems,
            final DbOperation operation) {

        this.operation = operation;
        this.accounts = accounts;
        this.items = cfItems;

        if (this.operation == null) {
            // A date set before initialize is kept; otherwise a new entry starts now.
            if (date == null){
         	   date = Calendar.getInstance();
            }
            refreshDateLabel();

            if (account == null) {
				BudgetApp app = BudgetApp.getInstance();
				long lastAccountId = app.getPreferences()
						.getLastAccountId().get(-1);
				// Looks up accountId and the stored last account id together. When that finds
				// nothing, the first non-deleted account is used, and accountId is updated only
				// when the lookup succeeds.
				account = (DbAccount) accounts.getFirstByIds(accountId,
						lastAccountId);
				if (account == null) {
					account = (DbAccount) accounts.findFirstNotDeleted();
				}
				else {
					accountId = account.getId();
				}
			}

            refreshAccountLabel();
            refreshAmountLabel();
        }
        else {
            // Editing an existing operation always replaces the date with the operation's own.
            date = Calendar.getInstance();
            date.setTime(this.operation.getDate());
            this.loadFromOperation(accounts);
            refreshDateLabel();
            refreshAccountLabel();
            refreshAmountLabel();
        }
    }

    protected void loadFromOperation(NamedItemsContainer accounts) {
        account = (DbAccount) accounts.getById(operation.getSourceAccountId());
        amount = operation.getAmount();
    }

    protected void showAccountPicker() {
        final List<DbAccount> list = new ArrayList<DbAccount>();
        // With no containers yet, the list is empty and the dialog shows no items.
        if (accounts != null) {
            list.addAll(accounts.filterDeleted());
        }
        // Names are built in list order, so the index the dialog reports maps straight back to the
        // list entry.
        CharSequence[] names = new CharSequence[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }

        AlertDialog dlg =
                new AlertDialog.Builder(getActivity()).setTitle(StringIds.choose_account)
                        .setItems(names, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setAccountAndRefresh(list.get(which));
                            }
                        }).show();
    }

    protected void showDatePicker() {
        // Does nothing while date is null.
        if (date != null) {
            DatePickerDialog dlg =
                    new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Only year, month and day change; the time of day is kept. If
                                    // the date now lies in the future, for example today with a
                                    // stored time later than the current time, it is clamped to
                                    // now with a toast.
                                    date.set(year, monthOfYear, dayOfMonth);
                                    long now = System.currentTimeMillis();
                                    if (date.getTimeInMillis() > now) {
                                        Toast.makeText(getActivity(),
                                                StringIds.invalid_date, Toast.LENGTH_SHORT).show();
                                        date.setTimeInMillis(now);
                                    }
                                    refreshDateLabel();
                                }
                            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                            date.get(Calendar.DAY_OF_MONTH));
            dlg.show();
        }
    }


	private void setAccountAndRefresh(DbAccount account) {
        this.account = account;
        refreshAccountLabel();
        refreshAmountLabel();
    }

    protected boolean validate() {
        // Checks stop at the first failure, so only one error is shown; an amount of 0 or below
        // fails.
        if (account == null) {
            showAccountError();
            Toast.makeText(getActivity(), StringIds.invalid_account, Toast.LENGTH_SHORT)
                    .show();
        } else if (amount <= 0) {
            showAmountError();
            Toast.makeText(getActivity(), StringIds.invalid_sum, Toast.LENGTH_SHORT)
                    .show();
        } else {
            return true;
        }

        return false;
    }

    protected void showAmountDialog() {
        AmountInputDialog.createDialog(this, amount).show(getFragmentManager(), "dialog");
    }

    @Override
    public void onValue(double value) {
        // Caps the value; for example, 2e9 becomes 1e9 with a toast.
        if (value > 1e9) {
            Toast.makeText(getActivity(), StringIds.amount_is_too_big, Toast.LENGTH_SHORT)
                    .show();
            value = 1e9;
        }

        // Without an account, the main currency decides the number of decimal digits passed to
        // MathUtils.round.
        String accRef =
                account != null ? account.getCurrencyCode() : CurrencyRepository
                        .getInstance().getMainCurrencyCode();
        CurrencyEntry c =
                CurrencyRepository.getInstance().findCurrency(accRef);

        amount = MathUtils.round(value, c.digits);
        refreshAmountLabel();
    }

    public void resetAmount() {
        amount = 0;
        refreshAmountLabel();
    }
}
