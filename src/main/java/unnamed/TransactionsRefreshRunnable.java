package unnamed;

import android.util.Log;

/**
 * Runs fragment.superLoadTransactions(); a RuntimeException is logged and swallowed instead of
 * propagating out of run().
 */
class TransactionsRefreshRunnable implements Runnable {
  
  final TransactionsFragment fragment;
  
  TransactionsRefreshRunnable(TransactionsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    try {
      fragment.superLoadTransactions();
    } catch (RuntimeException e) {
      Log.e("TransactionsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
