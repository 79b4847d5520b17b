/*
 * Click listener that forwards every click to confirmReset on the settings fragment it holds.
 */
package unnamed;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

  final SettingsFragment_ fragment;

  ResetClickListener(
      final SettingsFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.confirmReset();
  }
}
