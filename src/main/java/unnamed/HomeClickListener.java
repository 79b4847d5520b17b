package unnamed;

import android.view.View;

/**
 * Forwards taps on the home group to the fragment's openHome.
 */
class HomeClickListener implements View.OnClickListener {

  final SettingsFragment2 fragment;

  HomeClickListener(
      final SettingsFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.openHome();
  }
}
