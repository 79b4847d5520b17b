/*
 * Concrete icon chooser dialog: it uses the superclass view or inflates the icon layout and binds
 * gridView after view creation. Item taps go to onIconSelected with the tapped IconItem, and the
 * grid is filled through setupGrid.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

public final class ChooseIconFragment extends ChooseIconFragmentBase {

	private View rootView;

	private void onCreateArguments(Bundle arguments) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreateArguments(savedInstanceState);

		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		gridView = (GridView) findViewById(ViewIds.gridView);

		// The grid is fetched again as an AdapterView for the tap listener; a missing view gets no
		// listener.
		AdapterView adapterView = (AdapterView) findViewById(ViewIds.gridView);
		if (adapterView != null) {
			adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					ChooseIconFragment.this.onIconSelected((IconItem)parent.getAdapter().getItem(position));
				}
			});
		}

		// Last, since setupGrid sets the adapter on the gridView bound above.
		setupGrid();
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
		// Stored before onViewCreated, as findViewById searches only this view.
		rootView = super.onCreateView(inflator, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflator.inflate(LayoutIds.fragment_choose_icon, container, false);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	public View findViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	public static ChooseIconFragmentBuilder newBuilder() {
		return new ChooseIconFragmentBuilder();
	}
}
