/*
 * Runnable that passes key, then value, to TransactionsFilterActivity_.callSuperShowError for its
 * activity. Any RuntimeException is logged under the TransactionsFilterActivity_ tag and
 * swallowed, so it never reaches the thread that runs it.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

public class ActivityStringRunnable implements Runnable {
  private final TransactionsFilterActivity_ activity;
  private final String value;
  private final String key;
  public ActivityStringRunnable(TransactionsFilterActivity_ activity, String key, String value) {
    this.activity = activity;
    this.key = key;
    this.value = value;
  }

  public void run() {
    try {
      TransactionsFilterActivity_.callSuperShowError(activity, key, value);
    } catch (RuntimeException e) {
      Log.e("TransactionsFilterActivity_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
