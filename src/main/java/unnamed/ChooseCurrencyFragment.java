/*
 * Concrete currency dialog: it inflates the currency layout when the superclass supplies no view,
 * then after view creation binds listView, routes item clicks to onCurrencySelected with the
 * clicked CurrencyItem, and fills the list through setupList.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ChooseCurrencyFragment extends ChooseCurrencyFragmentBase {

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

		// The same list view is looked up again as an AdapterView to attach the click listener;
		// nothing is attached when it is absent.
		AdapterView adapterView = (AdapterView) findViewById(ViewIds.list);
		if (adapterView != null) {
			adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					ChooseCurrencyFragment.this.onCurrencySelected((CurrencyItem)parent.getAdapter().getItem(position));
				}
			});
		}

		// Last, because setupList sets an adapter on listView, which must already be bound.
		setupList();
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflator, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflator.inflate(LayoutIds.fragment_choose_currency, container, false);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	/**
	 * Searches only rootView, so it returns null before onCreateView has run.
	 */
	public View findViewById(int id) {
		return rootView == null ? null : rootView.findViewById(id);
	}

	public static ChooseCurrencyFragmentBuilder newBuilder() {
		return new ChooseCurrencyFragmentBuilder();
	}
}
