package unnamed;

import android.util.Log;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Handed to BackgroundExecutor.execute by resetData. It runs the inherited resetData and logs runtime exceptions.
 */
class RefreshBackgroundRunnable implements Runnable {

  final SettingsFragment_ fragment;

  RefreshBackgroundRunnable(
      final SettingsFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      fragment.superResetData();
    } catch (final RuntimeException e) {
      Log.e("SettingsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
