/*
 * Lists FileOption entries as FileInfoView rows in an adapter that starts empty. getView creates
 * the rows itself, so the layout id 0 given to super is never inflated.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralmetix.budget.base.ui.widget.FileInfoView;

public class FileInfoAdapter extends ArrayAdapter<FileOption> {

    public FileInfoAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileInfoView view;
        if (convertView == null) {
            view = FileInfoView.create(parent.getContext());
        } else {
            // This cast assumes the recycled row came from FileInfoView.create, otherwise it
            // throws ClassCastException.
            view = (FileInfoView) convertView;
        }

        FileOption option = getItem(position);
        view.bind(option);

        return view;
    }
}
