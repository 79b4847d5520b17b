/*
 * Supplies one BudgetItemView per ExportedAccount to a list. It reuses a recycled row view when
 * one is given and binds the item at each position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.BudgetItemView;

public class BudgetItemAdapter extends ArrayAdapter<ExportedAccount> {

  public BudgetItemAdapter(Context context) {
    // Resource id 0 is passed because getView here creates its rows itself rather than inflating
    // from this id.
    super(context, 0);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    BudgetItemView view;
    
    if (convertView != null) {
      // A non-null convertView is assumed to be a BudgetItemView made by this adapter; any other
      // view type throws ClassCastException.
      view = (BudgetItemView) convertView;
    } else {
      view = BudgetItemView.create(parent.getContext());
    }
    
    ExportedAccount item = getItem(position);
    view.bind(item);
    
    return view;
  }
}
