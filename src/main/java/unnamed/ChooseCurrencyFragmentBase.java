/*
 * Currency picker dialog logic. newInstance builds the concrete subclass and stores the callback
 * and the selected code. setupList shows the short currency list followed by one extra item, and
 * onCurrencySelected either expands to the long list or reports the chosen entry and closes.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ListView;

import java.util.List;

public class ChooseCurrencyFragmentBase extends StyledDialogFragment {
	ListView listView;

	private String selectedCode;
	private ResultCallback callback;

	public static ChooseCurrencyFragmentBase newInstance(ResultCallback callback, String selectedCurrency) {
		ChooseCurrencyFragmentBase fragment = ChooseCurrencyFragment.newBuilder().build();
		fragment.callback = callback;
		fragment.selectedCode = selectedCurrency;
		return fragment;
	}
	
	protected void setupList() {
		getDialog().setTitle(StringIds.choose_currency);
		CurrencyAdapter adapter = new CurrencyAdapter(getContext());
		for (CurrencyEntry entry : (List<CurrencyEntry>) CurrencyRepository.getInstance().getShortCurrencies()) {
			// TextUtils.equals tolerates null on either side, so a null selectedCode causes no
			// exception.
			boolean selected = TextUtils.equals(entry.code, selectedCode);
			CurrencyItem item = new CurrencyItem(entry, false, selected);
			adapter.add(item);
		}
		adapter.add(new CurrencyItem(null, true, false));
		listView.setAdapter(adapter);		
	}
	
	protected void onCurrencySelected(CurrencyItem item) {
		if (item.enabled) {
			CurrencyAdapter adapter = (CurrencyAdapter) listView.getAdapter();
			// Notification is suspended while the long list is added and sent once at the end;
			// notifyDataSetChanged also turns automatic notification back on.
			adapter.setNotifyOnChange(false);
			adapter.clear();
			for (CurrencyEntry entry : (List<CurrencyEntry>) CurrencyRepository.getInstance().getLongCurrencies()) {
				boolean selected = TextUtils.equals(entry.code, selectedCode);
				CurrencyItem item2 = new CurrencyItem(entry, false, selected);
				adapter.add(item2);
			}
			adapter.notifyDataSetChanged();
		} else {
			if (callback != null) {
				callback.onResult(item.item);
			}
			dismiss();
		}
	}
}
