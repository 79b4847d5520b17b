/*
 * When a category's check box changes, passes that category's id and the new checked state to
 * TransactionsFilterActivity.enableSubcategories. The category is fixed at construction, and the
 * button argument is not used.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity;

public class CategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final TransactionsFilterActivity activity;
  final DbCategory category;

  public CategoryCheckedListener(TransactionsFilterActivity activity,
      DbCategory category) {
    this.activity = activity;
    this.category = category;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    TransactionsFilterActivity.enableSubcategories(activity, category.getId(), checked);
  }
}
