package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralmetix.budget.base.ui.widget.BudgetExpensesView_;

public class BudgetExpensesItemClickListener implements AdapterView.OnItemClickListener {

  final BudgetExpensesView_ view;
  
  public BudgetExpensesItemClickListener(BudgetExpensesView_ view) {
    this.view = view;
  }
  
  @Override
  public void onItemClick(AdapterView arg0, View arg1, int position, long id) {
    // Every adapter item must be an ExportedAccount, or this cast throws ClassCastException.
    view.editItem((ExportedAccount) arg0.getAdapter().getItem(position));
  }
}
