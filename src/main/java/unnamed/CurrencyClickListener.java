package unnamed;

import android.view.View;

/**
 * Forwards taps on the currency group to the fragment's selectCurrency.
 */
class CurrencyClickListener implements View.OnClickListener {

  final SettingsFragment2 fragment;

  CurrencyClickListener(
      final SettingsFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.currencyLabel();
  }
}
