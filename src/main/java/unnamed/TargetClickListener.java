/*
 * Item click listener for the goals list. It reads the clicked row's item from the list's adapter,
 * casts it to DbTarget and opens it through the fragment's openTarget.
 */
package unnamed;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.ralmetix.budget.base.data.model.DbTarget;

class TargetClickListener implements AdapterView.OnItemClickListener {

  final GoalsFragment fragment;

  TargetClickListener(
      final GoalsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(
      final AdapterView parent,
      final View v,
      final int position,
      final long id) {
    final Adapter adapter = parent.getAdapter();
    // getItem must return a DbTarget; in showTargets the adapter is filled only with DbTarget
    // values.
    final DbTarget t = (DbTarget)adapter.getItem(position);
    fragment.openTarget(t);
  }
}
