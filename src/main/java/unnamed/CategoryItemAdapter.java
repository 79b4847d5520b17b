/*
 * Supplies one CategoryItemView per CategoryAmount to a list. It reuses a recycled row view when
 * one is given and passes the item at each position to bindItem.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.CategoryItemView;

public class CategoryItemAdapter extends ArrayAdapter<CategoryAmount> {

  public CategoryItemAdapter(Context context) {
    // Resource id 0 is passed because getView here creates its rows itself rather than inflating
    // from this id.
    super(context, 0);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CategoryItemView view;
    
    if (convertView != null) {
      // A non-null convertView is assumed to be a CategoryItemView made by this adapter; any other
      // view type throws ClassCastException.
      view = (CategoryItemView) convertView;
    } else {
      view = CategoryItemView.create(parent.getContext());
    }

    CategoryAmount item = (CategoryAmount) getItem(position);
    view.bindItem(item);
    
    return view;
  }
}
