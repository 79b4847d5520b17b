/*
 * Shows each OperationFilter as one line of text in the platform's simple list item layout, using
 * a placeholder label in italics for an entry whose name is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class FilterListAdapter extends ArrayAdapter {

	public FilterListAdapter(Context context) {
		super(context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		Context context = parent.getContext();
		if (convertView == null) {
			view = View.inflate(context, android.R.layout.simple_list_item_1, null);
		} else {
			view = convertView;
		}

		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		OperationFilter item = (OperationFilter) getItem(position);
		if (item.name == null) {
			textView.setText(StringIds.new_filter_item_name);
			// Both branches set the typeface because recycled rows keep the previous row's style.
			textView.setTypeface(null, Typeface.ITALIC);
		} else {
			textView.setText(item.name);
			textView.setTypeface(null, Typeface.NORMAL);
		}

		return view;
	}
}
