/*
 * Concrete account screen that ties the inflated layout's views and buttons to the fields and
 * actions of AccountFragmentBase, then moves that base class's work onto threads. showData,
 * showError and refreshIfNeeded are re-posted to a Handler made with the fragment, while
 * loadAccount and updateBalance go to BackgroundExecutor. The base's loading therefore runs off
 * the caller's thread and its results come back through the handler. Each wrapped call catches a
 * RuntimeException and logs it rather than letting it leave the runnable. The layout comes from
 * onCreateView, and initViews must run after it because findViewById searches rootView.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class AccountFragment extends AccountFragmentBase {
  private View rootView;

  /**
   * Bound to the looper of the thread that constructs the fragment; the UI-facing overrides post
   * to it, so view updates requested from a background load run there.
   */
  private Handler handler = new Handler();

  private void restoreState(Bundle savedInstanceState) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // restoreState has an empty body, so nothing is read from savedInstanceState before the
    // superclass is created.
    restoreState(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  /**
   * Fills the base class's view fields from rootView and hooks up the two buttons, then starts the
   * first load; if rootView were still null, every lookup would return null.
   */
  private void initViews() {
    totalValueView = (TextView) findViewById(ViewIds.total_value);
    expenseValueView = (TextView) findViewById(ViewIds.expense_value);
    initialValueView = (TextView) findViewById(ViewIds.initial_value);
    expensesContainer = (LinearLayout) findViewById(ViewIds.expenses_container);
    incomeValueView = (TextView) findViewById(ViewIds.income_value);
    incomesContainer = (LinearLayout) findViewById(ViewIds.incomes_container);
    lastTransactionsContainer = (LinearLayout) findViewById(ViewIds.last_transactions_container);
    transfersValueView = (TextView) findViewById(ViewIds.transfers_value);
    
    View addTransaction = findViewById(ViewIds.add_transaction_btn);
    // The button may be absent from the layout; a null lookup just leaves it without a listener.
    if (addTransaction != null) {
      addTransaction.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          startAddTransaction();
        }
      });
    }
    View changeBalance = findViewById(ViewIds.change_balance_btn);
    if (changeBalance != null) {
      changeBalance.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          showChangeBalanceDialog();
        }
      });
    }
    
    // Must come after the fields are assigned, because the load ends in showData, which writes
    // into them.
    reload();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Keeps a view the superclass returns; otherwise inflates fragment_account without attaching
    // it, since the framework adds the returned view to container itself.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(LayoutIds.fragment_account, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // super first: the base reads account_id from the arguments and registers with
    // BudgetRepository before initViews calls reload with that id.
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  /**
   * Lookup the id in the view that is inflated with onCreateView().
   *
   */
  public View findViewById(int id) {
    // Returns null before onCreateView has run, or if no view in the layout has the id.
    return (rootView == null ? null : rootView.findViewById(id));
  }

  public static AccountFragmentBuilder builder() {
    return new AccountFragmentBuilder();
  }

  @Override
  public void showData(final List<Pair<String, Double>> expensesPairs,
      final List<Pair<String, Double>> incomesPairs,
      final AccountSummary summary, final List<OperationItem> operations) {
    // The real update runs later on the handler's thread, not inside this call.
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          // Qualified super reaches the base implementation; a plain call would come back to this
          // override and post again without end.
          AccountFragment.super.showData(expensesPairs, incomesPairs,
              summary, operations);
        } catch (RuntimeException e) {
          Log.e("AccountFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void showError(final String subtitle, final String title) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          AccountFragment.super.showError(subtitle, title);
        } catch (RuntimeException e) {
          Log.e("AccountFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void updateBalance(final double amount, final long accountId) {
    // The base's work runs on a background thread: it applies CategoryAdjustTask and, if something
    // changed, calls refreshIfNeeded, which is posted back to the handler.
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          AccountFragment.super.updateBalance(amount, accountId);
        } catch (RuntimeException e) {
          Log.e("AccountFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void loadAccount(final long accountId) {
    // The four loaders run off the posting thread; their showData or showError calls come back
    // through the handler overrides below.
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          AccountFragment.super.loadAccount(accountId);
        } catch (RuntimeException e) {
          Log.e("AccountFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }


  @Override
  public void refreshIfNeeded() {
    // Once on the handler, the base checks stopped and calls refresh, which goes through
    // loadAccount and so back to BackgroundExecutor.
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          AccountFragment.super.refreshIfNeeded();
        } catch (RuntimeException e) {
          Log.e("AccountFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }
}
