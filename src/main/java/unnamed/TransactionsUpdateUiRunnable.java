/*
 * Runnable that onUpdate posts to the handler. It stores the obj and cause strings as key and
 * value and passes them, in that order, to superOnUpdate. Any RuntimeException is logged instead
 * of escaping the runnable.
 */
package unnamed;

import android.util.Log;

class TransactionsUpdateUiRunnable implements Runnable {

  final TransactionsFragment fragment;

  final String key;

  final String value;

  TransactionsUpdateUiRunnable(
      final TransactionsFragment fragment,
      final String key,
      final String value) {
    this.fragment = fragment;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run() {
    try {
      fragment.superOnUpdate(key, value);
    } catch (final RuntimeException e) {
      Log.e("TransactionsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
