/*
 * Runnable that showTargets posts to the handler. It passes the target list reference to
 * superShowTargets, so the inherited refill runs when the handler runs the runnable. Any
 * RuntimeException is logged.
 */
package unnamed;

import android.util.Log;

import java.util.List;

class ShowTargetsRunnable implements Runnable {

  final GoalsFragment fragment;

  final List targets;

  ShowTargetsRunnable(
      final GoalsFragment fragment,
      final List targets) {
    this.fragment = fragment;
    this.targets = targets;
  }

  @Override
  public void run() {
    try {
      fragment.superShowTargets(targets);
    } catch (final RuntimeException e) {
      Log.e("TargetsFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
