/*
 * Supplies one CategoryTextItemView per ExportedTransaction to a list. It reuses a recycled row
 * view when one is given and binds the transaction at each position into it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.CategoryTextItemView;

public class CategoryTextItemAdapter extends ArrayAdapter<ExportedTransaction> {

  public CategoryTextItemAdapter(Context context) {
    // Resource id 0 is passed because getView here creates its rows itself rather than inflating
    // from this id.
    super(context, 0);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CategoryTextItemView view;
    
    if (convertView != null) {
      // A non-null convertView is assumed to be a CategoryTextItemView made by this adapter; any
      // other view type throws ClassCastException.
      view = (CategoryTextItemView) convertView;
    } else {
      view = CategoryTextItemView.create(parent.getContext());
    }
    
    ExportedTransaction item = getItem(position);
    view.bind(item);
    
    return view;
  }
}
