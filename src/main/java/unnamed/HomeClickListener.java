/*
 * Click listener that calls openHome on the settings fragment given at construction, for every
 * click.
 */
package unnamed;

import android.view.View;

class HomeClickListener implements View.OnClickListener {

  final SettingsFragment_ fragment;

  HomeClickListener(
      final SettingsFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.openHome();
  }
}
