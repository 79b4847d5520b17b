package unnamed;

import android.util.Log;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Handed to BackgroundExecutor.execute by loadTargets. It runs the inherited loadTargets and logs runtime exceptions.
 */
class LoadTargetsRunnable implements Runnable {

  final GoalsFragment fragment;

  LoadTargetsRunnable(
      final GoalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      fragment.superLoadTargets();
    } catch (final RuntimeException e) {
      Log.e("TargetsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
