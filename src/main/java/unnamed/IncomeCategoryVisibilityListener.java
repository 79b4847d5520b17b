/*
 * Shows or hides the income-category section on a selection change: position 0 sets it GONE,
 * position 1 VISIBLE, and any other position leaves it untouched. Clearing the selection changes
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity;

public class IncomeCategoryVisibilityListener implements AdapterView.OnItemSelectedListener {
  final TransactionsFilterActivity activity;

  public IncomeCategoryVisibilityListener(
      TransactionsFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
    switch (position) {
      case 0:
        activity.incomeCategoryLayout.setVisibility(View.GONE);
      break;
      case 1:
        activity.incomeCategoryLayout.setVisibility(View.VISIBLE);
      break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView adapterView) {
  }
}
