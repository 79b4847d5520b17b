/*
 * Concrete file chooser dialog: it uses the superclass view or inflates the file layout. After
 * view creation it binds the path label, list and file-name field, wires the cancel and ok buttons
 * to onCancel and onOk, and routes list clicks to onFileSelected with the clicked FileOption. It
 * finishes with setupDialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

public final class ChooseFileFragment extends ChooseFileFragmentBase {

	private View rootView;

	private void onCreateArguments(Bundle arguments) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreateArguments(savedInstanceState);

		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		pathView = (TextView) findViewById(ViewIds.path);
		listView = (ListView) findViewById(ViewIds.list);
		fileNameEdit = (EditText) findViewById(ViewIds.file_edit);
		// Each button lookup is null-checked, so a layout without that button simply gets no
		// listener.
		View cancelButton = findViewById(ViewIds.cancel);
		if (cancelButton != null) {
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ChooseFileFragment.this.onCancel();
				}
			});
		}

		View okButton = findViewById(ViewIds.ok);
		if (okButton != null) {
			okButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ChooseFileFragment.this.onOk();
				}
			});
		}

		AdapterView adapterView = (AdapterView) findViewById(ViewIds.list);
		if (adapterView != null) {
			adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					ChooseFileFragment.this.onFileSelected((FileOption)parent.getAdapter().getItem(position));
				}
			});
		}

		// Must come after the three field assignments above, since setupDialog writes the title
		// into fileNameEdit and refreshList fills listView and pathView.
		setupDialog();
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
		// Assigned before onViewCreated runs, because every lookup in initViews goes through
		// findViewById on this view.
		rootView = super.onCreateView(inflator, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflator.inflate(LayoutIds.fragment_choose_file, container, false);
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

	public static ChooseFileFragmentBuilder newBuilder() {
		return new ChooseFileFragmentBuilder();
	}
}
