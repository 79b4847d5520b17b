/*
 * Runnable posted by showResetSuccess. It runs the inherited showResetSuccess through
 * superShowResetSuccess and logs any RuntimeException instead of throwing it.
 */
package unnamed;

import android.util.Log;

class RefreshUiRunnable implements Runnable {

  final SettingsFragment_ fragment;

  RefreshUiRunnable(
      final SettingsFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      fragment.superShowResetSuccess();
    } catch (final RuntimeException e) {
      Log.e("SettingsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
