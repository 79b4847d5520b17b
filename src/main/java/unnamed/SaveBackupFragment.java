/*
 * Concrete backup screen. It inflates fragment_save_backup when the superclass gives no view,
 * binds path and the path-row, save and send click targets, then calls setup. saveFile and
 * prepareShare run on BackgroundExecutor, and showError, showSuccess and shareFile are posted
 * through a Handler, so writing happens off the calling thread and UI work runs on the handler's
 * looper. Each runnable logs a RuntimeException instead of letting it escape. onActivityResult
 * sends the share chooser's return to onShared.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.File;

public final class SaveBackupFragment extends BaseBackupFragment
{   
	public static SaveBackupFragmentBuilder builder() {
		return new SaveBackupFragmentBuilder();
	}

	/**
	 * Nothing is restored from saved state; setup recomputes the target each time the view is
	 * created.
	 */
	private void restoreState(Bundle savedInstanceState) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		restoreState(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	private void setupViews() {
		// path is bound first because setup ends in updatePathText; targets missing from the
		// layout are skipped.
		path = ((TextView)findView(ViewIds.path));
		{
			View view = findView(ViewIds.path_group);
			if (view!= null) {
				view.setOnClickListener(new SavePathButtonListener(this));
			}
		}
		{
			View view = findView(ViewIds.save_btn);
			if (view!= null) {
				view.setOnClickListener(new SaveButtonListener(this));
			}
		}
		{
			View view = findView(ViewIds.send_btn);
			if (view!= null) {
				view.setOnClickListener(new SendButtonListener(this));
			}
		}
		setup();
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// The layout is inflated only when the superclass returns no view.
		if (rootView == null) {
			rootView = inflater.inflate(LayoutIds.fragment_save_backup, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after rootView is set, which findView relies on.
		setupViews();
	}

	public View findView(int id) {
		return ((rootView == null)?null:rootView.findViewById(id));
	}

	/**
	 * Bound to the looper of the thread that constructs the fragment; all posted UI work runs
	 * there.
	 */
	private Handler handler = new Handler();

	@Override
	public void showError(final String subtitle, final String title) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					SaveBackupFragment.super.showError(subtitle, title);
				} catch (RuntimeException e) {
					Log.e("SaveBackupFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void showSuccess(final String path) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					SaveBackupFragment.super.showSuccess(path);
				} catch (RuntimeException e) {
					Log.e("SaveBackupFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void shareFile(final File backupFile) {
		// prepareShare calls shareFile from the background thread, so posting here keeps
		// hideProgress and startActivityForResult on the handler's thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					SaveBackupFragment.super.shareFile(backupFile);
				} catch (RuntimeException e) {
					Log.e("SaveBackupFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void saveFile(final File file) {
		// The write runs off the calling thread; its result comes back through the posted
		// showSuccess or showError.
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					SaveBackupFragment.super.saveFile(file);
				} catch (RuntimeException e) {
					Log.e("SaveBackupFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void prepareShare() {
		// Picking the share file name and writing it both run in the background before shareFile
		// is posted.
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					SaveBackupFragment.super.prepareShare();
				} catch (RuntimeException e) {
					Log.e("SaveBackupFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// onShared runs for any result code on 1019, so the temporary file is deleted even if the
		// share was cancelled.
		switch (requestCode) {
			// share chooser started in shareFile
			case 1019:
				onShared();
				break;
		}
	}
}
