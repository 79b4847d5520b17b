/*
 * Icon chooser dialog logic: newInstance records the current icon index and a callback. setupGrid
 * lists every icon from CategoryIcons, marking the one with a matching index as selected, and a
 * tap reports that icon's index and closes the dialog.
 */
package unnamed;

import android.widget.GridView;

import java.util.List;

public class ChooseIconFragmentBase extends StyledDialogFragment {

	GridView gridView;

	private int iconIndex;
	private ResultCallback callback;

	public static ChooseIconFragmentBase newInstance(int iconIndex, ResultCallback callback) {
		ChooseIconFragmentBase fragment = ChooseIconFragment.newBuilder().build();
		fragment.iconIndex = iconIndex;
		fragment.callback = callback;
		return fragment;
	}
	
	protected void setupGrid() {
		getDialog().setTitle(StringIds.choose_icon_title);
		ChooseIconAdapter adapter = new ChooseIconAdapter(getContext());
		for (IconItem iconItem : (List<IconItem>) CategoryIcons.getInstance().listIcons()) {
			// Only sets the flag; an item that does not match keeps whatever selected value it
			// already had.
			if (iconItem.index == iconIndex) {
				iconItem.selected = true;
			}
			adapter.add(iconItem);
		}

		gridView.setAdapter(adapter);
	}

	protected void onIconSelected(IconItem iconItem) {
		if (callback != null) {
			callback.onResult(iconItem.index);
		}
		dismiss();
	}
}
