/*
 * Concrete filter chooser dialog: it uses the superclass view or inflates the filter layout and
 * binds listView after view creation. Taps go to onFilterSelected with the tapped OperationFilter
 * and long presses go to onItemLongPressed with the position, and the list is then filled through
 * setupList.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ChooseFilterFragment extends ChooseFilterFragmentBase {

	private View rootView;

	private void onCreateArguments(Bundle arguments) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreateArguments(savedInstanceState);

		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		listView = (ListView) findViewById(ViewIds.list);

		AdapterView adapterView = (AdapterView) findViewById(ViewIds.list);
		if (adapterView != null) {
			adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					ChooseFilterFragment.this.onFilterSelected((OperationFilter)parent.getAdapter().getItem(position));
				}
			});
		}

		// Looked up a second time to attach the long-press listener separately from the tap
		// listener.
		adapterView = (AdapterView) findViewById(ViewIds.list);
		if (adapterView != null) {
			adapterView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
					ChooseFilterFragment.this.onItemLongPressed(position);
					// Returning true consumes the long press, so the tap handler does not also
					// fire for that gesture.
					return true;
				}
			});
		}

		// Called last so listView is already bound when setupList gives it an adapter.
		setupList();
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflator, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflator.inflate(LayoutIds.fragment_choose_filter, container, false);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	/**
	 * Returns null until onCreateView has stored rootView.
	 */
	public View findViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	public static ChooseFilterFragmentBuilder newBuilder() {
		return new ChooseFilterFragmentBuilder();
	}
}
