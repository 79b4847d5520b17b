/*
 * Click listener that forwards every click to openRates on the settings fragment it holds.
 */
package unnamed;

import android.view.View;

class ListCurrenciesClickListener implements View.OnClickListener {

  final SettingsFragment_ fragment;

  ListCurrenciesClickListener(
      final SettingsFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.openRates();
  }
}
