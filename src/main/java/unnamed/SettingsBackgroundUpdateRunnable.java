/*
 * Runnable that checkCurrencyResult hands to BackgroundExecutor. It carries the command and cause
 * strings as key and value and passes them, in that order, to superCheckCurrencyResult. Any
 * RuntimeException is logged instead of escaping the runnable.
 */
package unnamed;

import android.util.Log;

class SettingsBackgroundUpdateRunnable implements Runnable {

  final SettingsFragment_ fragment;

  final String key;

  final String value;

  SettingsBackgroundUpdateRunnable(
      final SettingsFragment_ fragment,
      final String key,
      final String value) {
    this.fragment = fragment;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run() {
    try {
      fragment.superCheckCurrencyResult(key, value);
    } catch (final RuntimeException e) {
      Log.e("SettingsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
