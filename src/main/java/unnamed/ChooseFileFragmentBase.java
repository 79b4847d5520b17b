/*
 * File chooser dialog logic over a current directory. newInstance stores a title and a starting
 * folder, falling back to external storage. setupDialog installs the adapter, and refreshList
 * fills it with an up entry followed by the directory's contents. Choosing the up entry moves to
 * the parent, a directory opens it, and a file goes to the callback; onOk instead reports a File
 * built from the current directory and the typed name.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.app.Dialog;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class ChooseFileFragmentBase extends StyledDialogFragment {

	EditText fileNameEdit;
	ListView listView;
	TextView pathView;

	private ResultCallback callback;
	private File currentDir;
	private String title;

	public static ChooseFileFragmentBase newInstance(String title, File initialFolder) {
		ChooseFileFragmentBase fragment = ChooseFileFragment.newBuilder().build();
		fragment.title = title;
		fragment.currentDir = (initialFolder == null) ? Environment.getExternalStorageDirectory() : initialFolder;
		return fragment;
	}
	
	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

	protected void setupDialog() {
		Dialog dialog = getDialog();
		dialog.setTitle(StringIds.choose_file_title);

		Window window = dialog.getWindow();
		// Keeps the on-screen keyboard hidden when the dialog opens, even though the dialog
		// contains a text field.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		fileNameEdit.setText(StringUtils.defaultString(title));
		
		FileInfoAdapter adapter = new FileInfoAdapter(getContext());
		listView.setAdapter(adapter);
		refreshList();
	}

	private static final Comparator FILE_COMPARATOR = new FileComparator();
	private void refreshList() {
		pathView.setText((currentDir != null) ? currentDir.getPath() : "");
		FileInfoAdapter adapter = (FileInfoAdapter) listView.getAdapter();
		adapter.clear();
		// Always added first, with a null file, before any listing; onFileSelected treats it as
		// the move to the parent.
		adapter.add(new FileOption(null, true));
		File[] list = currentDir.listFiles();
		// listFiles returns null when the directory cannot be read, which leaves just the up
		// entry.
		if (list != null) {
			// Directories sort before files, and each group is ordered by name.
			Arrays.sort(list, FILE_COMPARATOR);
			adapter.setNotifyOnChange(false);
			for (File file : list) {
				adapter.add(new FileOption(file));
			}
			adapter.notifyDataSetChanged();
		}
	}

	protected void onFileSelected(FileOption item) {
		if (item.allowCreate) {
			goUp();
		} else {
			if (item.file.isFile()) {
				if (callback != null) {
					callback.onResult(item.file);
				}
				dismiss();
			} else if (item.file.isDirectory()) {
				currentDir = item.file;
				refreshList();
			}
		}
	}

	private void goUp() {
		File upDir = currentDir.getParentFile();
		if (upDir == null) {
			String text = getString(StringIds.dir_cannot_be_openned, "null");
			Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
		} else {
			File[] list = upDir.listFiles();
			// A parent that cannot be listed or lists nothing is refused with a toast, and the
			// current directory stays.
			if (list == null || list.length == 0) {
				String text = getString(StringIds.dir_cannot_be_openned, upDir.getPath());
				Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
			} else {
				currentDir = upDir;
				refreshList();				
			}
		}
	}

	protected void onCancel() {
		dismiss();
	}

	protected void onOk() {
		File file = new File(currentDir, fileNameEdit.getText().toString());
		if (callback != null) {
			callback.onResult(file);
		}
		dismiss();
	}
}
