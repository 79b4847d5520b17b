/*
 * Filter chooser dialog logic backed by FilterManager. The list shows the stored filters in
 * FilterManager order, followed by one freshly constructed OperationFilter. Callback codes are -2
 * for a null-named entry, -1 after a stored filter becomes current, and the position itself, zero
 * or more, for the first long-press action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import java.util.List;

public class ChooseFilterFragmentBase extends StyledDialogFragment {

	ListView listView;
	private ResultCallback callback;

	public static ChooseFilterFragmentBase newInstance(ResultCallback callback) {
		ChooseFilterFragmentBase fragment = ChooseFilterFragment.newBuilder().build();
		fragment.callback = callback;
		return fragment;
	}

	protected void setupList() {
		getDialog().setTitle(StringIds.choose_filter_title);
		FilterListAdapter adapter = new FilterListAdapter(getContext());
		listView.setAdapter(adapter);
		refreshList();
	}

	private void refreshList() {
		FilterListAdapter adapter = (FilterListAdapter) listView.getAdapter();
		adapter.clear();
		List<OperationFilter> filters = FilterManager.getInstance().getFilters();
		// Notification is turned off while adding, so the list is redrawn once at the end.
		adapter.setNotifyOnChange(false);
		for (OperationFilter filter : filters) {
			adapter.add(filter);
		}
		adapter.add(new OperationFilter());
		adapter.notifyDataSetChanged();		
	}

	protected void onFilterSelected(OperationFilter operationFilter) {
		FilterManager manager = FilterManager.getInstance();
		// A null name is reported as -2 without changing the current filter.
		if (operationFilter.name == null) {
			if (callback != null) {
				callback.onResult(-2);
			}
		} else {
			manager.setCurrentFilter(operationFilter);
			if (callback != null) {
				callback.onResult(-1);
			}
		}
		dismiss();
	}

	protected void onItemLongPressed(final int position) {
		List<OperationFilter> filters = FilterManager.getInstance().getFilters();
		// Positions at or past the stored count, such as the appended last entry, get no menu;
		// adapter positions match getFilters indices because refreshList adds the filters in that
		// order.
		if (position < filters.size()) {
			OperationFilter filter = filters.get(position);
			new AlertDialog.Builder(getContext())
					.setTitle(filter.name)
					.setItems(ArrayIds.filter_choose_actions, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
								case 0:
									applyAction(position);
									break;
								case 1:
									deleteFilter(position);
									break;
								default:
							}
						}
					})
					.show();
		}
	}

	private void deleteFilter(int position) {
		FilterManager.getInstance().removeFilter(position);
		refreshList();
	}

	private void applyAction(int position) {
		if (callback != null) {
			callback.onResult(position);
		}
		dismiss();
	}
}
