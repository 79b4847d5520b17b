/*
 * Carries three lists to TransactionsFilterActivity_.callSuperShowFilterOptions so the call can be
 * queued for later. A RuntimeException from it is logged under the TransactionsFilterActivity_ tag
 * and not rethrown. The lists are held as given.
 */
package unnamed;

import android.util.Log;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

import java.util.List;

public class ActivityListsRunnable implements Runnable {
  private final TransactionsFilterActivity_ activity;
  private final List items;
  private final List extras;
  private final List others;
  public ActivityListsRunnable(TransactionsFilterActivity_ activity, List items, List extras, List others) {
    this.activity = activity;
    this.items = items;
    this.extras = extras;
    this.others = others;
  }

  public void run() {
    try {
      TransactionsFilterActivity_.callSuperShowFilterOptions(activity, items, extras, others);
    } catch (RuntimeException e) {
      Log.e("TransactionsFilterActivity_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
