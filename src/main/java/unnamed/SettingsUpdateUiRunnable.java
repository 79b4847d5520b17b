/*
 * Runnable that showError posts to the handler. It stores the command and cause strings as key and
 * value and passes them, in that order, to superShowError. Any RuntimeException is logged instead
 * of being rethrown.
 */
package unnamed;

import android.util.Log;

class SettingsUpdateUiRunnable implements Runnable {

  final SettingsFragment_ fragment;

  final String key;

  final String value;

  SettingsUpdateUiRunnable(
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
      fragment.superShowError(key, value);
    } catch (final RuntimeException e) {
      Log.e("SettingsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
