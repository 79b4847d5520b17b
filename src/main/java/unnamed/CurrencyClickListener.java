/*
 * Click listener that calls currencyLabel on the settings fragment given at construction, for
 * every click.
 */
package unnamed;

import android.view.View;

class CurrencyClickListener implements View.OnClickListener {

  final SettingsFragment_ fragment;

  CurrencyClickListener(
      final SettingsFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.currencyLabel();
  }
}
