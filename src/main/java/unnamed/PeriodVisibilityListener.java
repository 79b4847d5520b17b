/*
 * Shows the period section only when position 4 is selected and hides it with GONE for every other
 * position, so unlike the other visibility listeners it reacts to every position. Clearing the
 * selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity;

public class PeriodVisibilityListener implements AdapterView.OnItemSelectedListener {
  final TransactionsFilterActivity activity;

  public PeriodVisibilityListener(
      TransactionsFilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
    switch (position) {
      case 4:
        activity.periodLayout.setVisibility(View.VISIBLE);
      break;
      default: 
        activity.periodLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onNothingSelected(AdapterView adapterView) {
  }
}
