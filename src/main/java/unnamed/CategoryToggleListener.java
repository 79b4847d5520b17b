/*
 * On a check change, passes the held category's id and the new state to
 * TransactionsFilterActivity.enableSubcategories for the held activity. The changed button itself
 * is ignored, so one listener serves one category.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity;

public class CategoryToggleListener implements CompoundButton.OnCheckedChangeListener {
  final TransactionsFilterActivity activity;
  final DbCategory category;

  public CategoryToggleListener(TransactionsFilterActivity activity,
      DbCategory category) {
    this.activity = activity;
    this.category = category;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    TransactionsFilterActivity.enableSubcategories(activity, category.getId(), checked);
  }
}
