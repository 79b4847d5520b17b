/*
 * Wires the balance report filter's views and moves its work onto the right threads. After the
 * view is created, bindViews finds the date labels and the account container, sets the click
 * handlers and calls reload. The base loadAccounts then runs on BackgroundExecutor. Its calls to
 * showAccounts or showError come back through the overrides here, which post them to the handler
 * so the views are touched on the handler's thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class BalanceReportFilterFragment extends BalanceReportFilterBase {
  private View rootView;

  /**
   * Bound to the looper of the thread that builds the fragment, which is where posted view updates
   * run.
   */
  private Handler handler = new Handler();

  private void prepareArguments(Bundle savedInstanceState) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    prepareArguments(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  private void bindViews() {
    toDateView = (TextView) findView(ViewIds.to_date);
    accountsContainer = (LinearLayout) findView(ViewIds.accounts_container);
    fromDateView = (TextView) findView(ViewIds.from_date);

    {
      View v = findView(ViewIds.cancel);
      if (v != null) {
        v.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            cancel();
          }
        });
      }
    }

    {
      View v = findView(ViewIds.generate_btn);
      if (v != null) {
        v.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            generate();
          }
        });
      }
    }

    {
      View v = findView(ViewIds.from_date_group);
      if (v != null) {
        v.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            pickFromDate();
          }
        });
      }
    }

    {
      View v = findView(ViewIds.to_date_group);
      if (v != null) {
        v.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            pickToDate();
          }
        });
      }
    }

    // Runs last so the label and container fields are set before updateDateLabels and showAccounts
    // use them.
    reload();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // attachToRoot is false because the fragment's container adds the returned view itself.
      rootView =
          inflater.inflate(LayoutIds.fragment_balance_report_filter, container, false);
    }

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews();
  }

  public View findView(int id) {
    // Returns null until onCreateView has stored the root view.
    return rootView == null ? null : rootView.findViewById(id);
  }

  public static BalanceReportFilterFactory newFactory() {
    return new BalanceReportFilterFactory();
  }

  @Override
  public void showAccounts(final List<String> accounts) {
    // The view may be gone by the time the runnable runs; the base method then sees stopped and
    // returns.
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          BalanceReportFilterFragment.super.showAccounts(accounts);
        } catch (RuntimeException e) {
          Log.e("BalanceReportFilterFragment_",
              "A runtime exception was thrown while executing code in a runnable", e);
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
          BalanceReportFilterFragment.super.showError(subtitle, title);
        } catch (RuntimeException e) {
          Log.e("BalanceReportFilterFragment_",
              "A runtime exception was thrown while executing code in a runnable", e);
        }
      }
    });
  }

  @Override
  public void loadAccounts() {
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          // Runs off the main thread, so the loader's work does not block the UI.
          BalanceReportFilterFragment.super.loadAccounts();
        } catch (RuntimeException e) {
          Log.e("BalanceReportFilterFragment_",
              "A runtime exception was thrown while executing code in a runnable", e);
        }
      }
    });
  }
}
