/*
 * Runnable that showTransactions posts to the handler. It holds the list reference, the active
 * flag and the total given at posting time. When run, it passes them to superShowTransactions, so
 * the inherited display code runs on the handler's thread. Any RuntimeException is logged instead
 * of being thrown.
 */
package unnamed;

import android.util.Log;

import java.util.List;

class ShowTransactionsRunnable implements Runnable {

  final TransactionsFragment fragment;

  final List transactions;

  final boolean active;

  final double total;

  ShowTransactionsRunnable(
      final TransactionsFragment fragment,
      final List transactions,
      final boolean active,
      final double total) {
    this.fragment = fragment;
    this.transactions = transactions;
    this.active = active;
    this.total = total;
  }

  @Override
  public void run() {
    try {
      fragment.superShowTransactions(transactions, active, total);
    } catch (final RuntimeException e) {
      Log.e("TransactionsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
