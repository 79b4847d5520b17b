/*
 * Shows or hides the filter screen's account section when the selection changes: position 0 sets
 * it GONE, position 1 VISIBLE, and any other position leaves it as it was. Clearing the selection
 * changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity;

public class AccountVisibilityListener implements AdapterView.OnItemSelectedListener {
  final TransactionsFilterActivity activity;

  public AccountVisibilityListener(
      TransactionsFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
    switch (position) {
      case 0:
        activity.accountLayout.setVisibility(View.GONE);
      break;
      case 1:
        activity.accountLayout.setVisibility(View.VISIBLE);
      break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView adapterView) {
  }
}
