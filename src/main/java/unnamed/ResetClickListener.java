package unnamed;

import android.view.View;

/**
 * Forwards taps on the reset button to the fragment's confirmReset.
 */
class ResetClickListener implements View.OnClickListener {

  final SettingsFragment2 fragment;

  ResetClickListener(
      final SettingsFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.confirmReset();
  }
}
