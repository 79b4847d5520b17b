package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.widget.BudgetIncomeView_;

public class BudgetIncomeItemClickListener implements AdapterView.OnItemClickListener {

  final BudgetIncomeView_ view;
  
  public BudgetIncomeItemClickListener(BudgetIncomeView_ view) {
    this.view = view;
  }
  
  @Override
  public void onItemClick(AdapterView arg0, View arg1, int position, long id) {
    // Every adapter item must be an ExportedAccount, or this cast throws ClassCastException.
    view.editItem((ExportedAccount) arg0.getAdapter().getItem(position));
  }
}
