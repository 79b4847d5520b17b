/*
 * Wraps the accounts screen of AccountsFragmentBase with view binding and thread hops.
 * loadAccounts and deleteAccount are sent to BackgroundExecutor, while the six methods that touch
 * views or start a refresh are posted to a Handler. Each wrapper calls the base method from its
 * Runnable and logs any RuntimeException. Setup runs in order: onCreate enables the options menu,
 * onCreateView supplies rootView, then onViewCreated binds the containers and the add button and
 * starts the first load. Results from started activities are routed by request code to the base
 * refresh hooks.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.base.data.model.DbAccount;

import java.util.List;
import java.util.Map;

public final class AccountsFragment extends AccountsFragmentBase {
  private View rootView;

  /**
   * Created when the fragment is constructed, so it posts to the Looper of that thread; every
   * posted view update below runs there.
   */
  private Handler handler = new Handler();

  private void enableOptionsMenu(final Bundle savedInstanceState) {
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Requested before super.onCreate so the menu flag is already set when the base setup runs.
    enableOptionsMenu(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @SuppressWarnings("unchecked")
  private void bindViews() {
    // These fields are declared in AccountsFragmentBase and must be bound before any posted
    // showAccounts or showBalances runs. That holds because reload below only starts a background
    // load.
    balancesContainer = (LinearLayout) findViewById(R.id.balances_container);
    accountsContainer = (LinearLayout) findViewById(R.id.accounts_container);
    {
      final View view = findViewById(R.id.add_transaction_btn);
      // The button is optional in the layout; when it is absent no listener is attached.
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View view) {
            openAddTransaction();
          }
        });
      }
    }
    // First load of the screen; by now the base onViewCreated has registered this fragment as a
    // repository listener.
    reload();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // A view from the base class is kept; only when it returns null is fragment_accounts inflated,
    // unattached, for the container.
    if ((rootView == null)) {
      rootView = inflater.inflate(R.layout.fragment_accounts, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews();
  }

  public View findViewById(final int id) {
    // Returns null until onCreateView has set rootView, so bindViews must not run before that.
    return (rootView == null ? null : rootView.findViewById(id));
  }

  public static AccountsFragmentFactory newFactory() {
    return new AccountsFragmentFactory();
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu,
      final MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_accounts, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    boolean result = false;

    // The base class gets the first chance; menu_add is handled here only when the base declines.
    result = super.onOptionsItemSelected(item);
    if (!result) {
      switch (item.getItemId()) {
      case R.id.menu_add:
        openNewAccount();
        result = true;
        break;
      default:
        break;
      }
    }
    return result;
  }

  @Override
  public void showBalances(final AmountPair balances) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Runs on the handler's thread; a RuntimeException from the base method is logged rather
        // than escaping the posted task.
        try {
          AccountsFragment.super.showBalances(balances);
        } catch (final RuntimeException e) {
          Log.e("AccountsFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void reloadAfterChange() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          // Posting here means the reload chain (refreshAll, reload, loadAccounts) starts on the
          // handler thread, and loadAccounts then moves to the background.
          AccountsFragment.super.reloadAfterChange();
        } catch (final RuntimeException e) {
          Log.e("AccountsFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @SuppressWarnings("unchecked")
  public void showAccounts(final List accounts, final Map balances,
      final double total) {
    // Called from loadAccounts on a background thread; the view rebuild is deferred to the
    // handler.
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          AccountsFragment.super.showAccounts(accounts, balances, total);
        } catch (final RuntimeException e) {
          Log.e("AccountsFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void showLastAccountError(final String name) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          AccountsFragment.super.showLastAccountError(name);
        } catch (final RuntimeException e) {
          Log.e("AccountsFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void showError(final String top, final String buttom) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          AccountsFragment.super.showError(top, buttom);
        } catch (final RuntimeException e) {
          Log.e("AccountsFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void showTransferError(final String name) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          AccountsFragment.super.showTransferError(name);
        } catch (final RuntimeException e) {
          Log.e("AccountsFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void deleteAccount(final DbAccount account) {
    // The delete task and its checks run off the handler thread; the resulting dialogs and reload
    // come back through the posted overrides above.
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          AccountsFragment.super.deleteAccount(account);
        } catch (final RuntimeException e) {
          Log.e("AccountsFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void loadAccounts() {
    // Loading runs on a background thread; the showAccounts, showBalances and showError calls it
    // makes are the posted overrides in this class.
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          AccountsFragment.super.loadAccounts();
        } catch (final RuntimeException e) {
          Log.e("AccountsFragment_",
              "A runtime exception was thrown while executing code in a runnable",
              e);
        }
      }
    });
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode,
      final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Codes match the ones used when starting activities: 1004 from openAccount, 1008 from
    // openAddTransaction, 1012 from openNewAccount and editAccount. 1004 and 1005 refresh whatever
    // the result code is, while 1008 and 1012 refresh only on RESULT_OK.
    switch (requestCode) {
    case 1004:
      onTransactionDeleted();
      break;
    case 1005:
      onTransactionSaved();
      break;
    case 1008:
      onAddTransactionResult(resultCode);
      break;
    case 1012:
      onNewAccountResult(resultCode);
      break;
    default:
      break;
    }
  }
}
