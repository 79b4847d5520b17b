/*
 * Supplies one BudgetReportItemView per ReportEntry to a list. It creates a row only when no
 * recycled view is given, then binds the entry at that position into it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.BudgetReportItemView;

public class BudgetReportItemAdapter extends ArrayAdapter<ReportEntry> {

  public BudgetReportItemAdapter(Context context) {
    // Resource id 0 is passed because getView here builds its rows itself rather than inflating
    // from this id.
    super(context, 0);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    BudgetReportItemView view;
    
    if (convertView == null) {
      view = BudgetReportItemView.create(parent.getContext());
    } else {
      // A recycled view must be a BudgetReportItemView from this adapter, or the cast throws
      // ClassCastException.
      view = (BudgetReportItemView) convertView;
    }
    
    ReportEntry item = getItem(position);
    view.bind(item);
    
    return view;
  }
}
