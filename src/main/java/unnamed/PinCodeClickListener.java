/*
 * Click listener that forwards every click to openPinCode on the settings fragment it holds.
 */
package unnamed;

import android.view.View;

class PinCodeClickListener implements View.OnClickListener {

  final SettingsFragment_ fragment;

  PinCodeClickListener(
      final SettingsFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.openPinCode();
  }
}
