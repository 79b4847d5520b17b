/*
 * Click listener that sends every click on its view to openBackup on the settings fragment it was
 * built with.
 */
package unnamed;

import android.view.View;

class BackupClickListener implements View.OnClickListener {

  final SettingsFragment_ fragment;

  BackupClickListener(
      final SettingsFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    fragment.openBackup();
  }
}
