package unnamed;

import android.util.Log;

/**
 * Runs fragment.superReloadTransactions(); a RuntimeException is logged and swallowed, so it never
 * escapes run().
 */
class TransactionsUpdateRunnable implements Runnable {
  
  final TransactionsFragment fragment;
  
  TransactionsUpdateRunnable(TransactionsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    try {
      fragment.superReloadTransactions();
    } catch (RuntimeException e) {
      Log.e("TransactionsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
