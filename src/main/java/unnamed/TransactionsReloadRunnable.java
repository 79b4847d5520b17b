package unnamed;

import android.util.Log;

/**
 * Runs fragment.superRefreshTransactions(); a RuntimeException is logged and swallowed instead of
 * propagating out of run().
 */
class TransactionsReloadRunnable implements Runnable {
  
  final TransactionsFragment fragment;
  
  TransactionsReloadRunnable(TransactionsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    try {
      fragment.superRefreshTransactions();
    } catch (RuntimeException e) {
      Log.e("TransactionsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
