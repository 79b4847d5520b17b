/*
 * ArrayAdapter whose rows are TargetsItemView instances bound to DbTarget items; getView builds
 * and binds each row itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.data.model.DbTarget;
import com.ralmetix.budget.base.ui.widget.TargetsItemView;

class TargetsAdapter extends ArrayAdapter {

  public TargetsAdapter(
      final Context context) {
    super(context, 0);
  }

  @Override
  public View getView(
      final int position,
      final View convertView,
      final ViewGroup parent) {
    // A recycled row is rebound and reused, and a new TargetsItemView is created only when
    // convertView is null. The cast requires recycled views to be TargetsItemView.
    TargetsItemView item = (TargetsItemView)convertView;
    if(item == null) {
      item = TargetsItemView.create(parent.getContext());
    }

    item.bind((DbTarget)getItem(position));
    return item;
  }
}
