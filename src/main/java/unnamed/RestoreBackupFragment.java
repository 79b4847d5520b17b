/*
 * Concrete restore screen. It inflates fragment_restore_backup when the superclass gives no view,
 * binds path and the restore and path-row click targets, then calls setup. restoreFile is moved
 * onto BackgroundExecutor, while showSuccess and showError are posted through a Handler, so the
 * import runs off the calling thread and the UI updates run on the handler's looper. Each runnable
 * logs a RuntimeException instead of letting it escape.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.File;

public final class RestoreBackupFragment extends BaseRestoreFragment
{   
	public static RestoreBackupFragmentBuilder builder() {
		return new RestoreBackupFragmentBuilder();
	}

	/**
	 * Nothing is read from saved state, so a recreated screen recomputes its target in setup.
	 */
	private void restoreState(Bundle savedInstanceState) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		restoreState(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	private void setupViews() {
		// path is bound first because setup ends in updatePathText; buttons missing from the
		// layout are skipped by the null checks.
		path = ((TextView)findView(ViewIds.path));
		{
			View view = findView(ViewIds.restore_btn);
			if (view!= null) {
				view.setOnClickListener(new RestoreButtonListener(this));
			}
		}
		{
			View view = findView(ViewIds.path_group);
			if (view!= null) {
				view.setOnClickListener(new PathButtonListener(this));
			}
		}
		setup();
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view from the superclass wins; the layout is inflated only when it returns null.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(LayoutIds.fragment_restore_backup, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView has set rootView, which findView needs.
		setupViews();
	}

	public View findView(int id) {
		// Returns null before onCreateView.
		return ((rootView == null)?null:rootView.findViewById(id));
	}

	/**
	 * new Handler() binds to the looper of the thread constructing the fragment.
	 */
	private Handler handler = new Handler();

	@Override
	public void showSuccess(final String path) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					RestoreBackupFragment.super.showSuccess(path);
				} catch (RuntimeException e) {
					Log.e("RestoreBackupFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void showError(final String subtitle, final String title) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					RestoreBackupFragment.super.showError(subtitle, title);
				} catch (RuntimeException e) {
					Log.e("RestoreBackupFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void restoreFile(final File file) {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// super.restoreFile ends in showSuccess or showError, which post back to the
					// handler.
					RestoreBackupFragment.super.restoreFile(file);
				} catch (RuntimeException e) {
					Log.e("RestoreBackupFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}
}
