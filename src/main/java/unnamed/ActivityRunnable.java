/*
 * Runnable that calls TransactionsFilterActivity_.callSuperLoadFilterData for its activity and
 * logs any RuntimeException instead of letting it reach the running thread.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

public class ActivityRunnable implements Runnable {
  private final TransactionsFilterActivity_ activity;
  public ActivityRunnable(TransactionsFilterActivity_ activity) {
    this.activity = activity;
  }

  public void run() {
    try {
      TransactionsFilterActivity_.callSuperLoadFilterData(activity);
    } catch (RuntimeException e) {
      Log.e("TransactionsFilterActivity_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
