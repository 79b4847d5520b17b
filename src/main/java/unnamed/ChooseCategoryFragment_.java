/*
 * Extends ChooseCategoryFragment with view binding and thread dispatch. onCreateView keeps the
 * superclass view or inflates the category layout, and onViewCreated then binds the list, the sort
 * button and item clicks before calling loadData. showMessage and showCategories are re-posted
 * through a Handler to the looper of the thread that built the fragment, while loadCategories and
 * onSortChanged run their superclass code on BackgroundExecutor. Each wrapper logs a
 * RuntimeException instead of letting it escape.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class ChooseCategoryFragment_ extends ChooseCategoryFragment {

	/**
	 * Created with the fragment, so it posts to the looper of the constructing thread.
	 */
	private Handler handler = new Handler();
	private View iconView;

	private void onCreateArguments(Bundle arguments) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreateArguments(savedInstanceState);

		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		listView = (ListView) findViewById(ViewIds.list);
		View btn = findViewById(ViewIds.sort_btn);
		// A view missing from the layout gets no listener instead of causing a null dereference.
		if (btn != null) {
			btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ChooseCategoryFragment_.this.showSortDialog();
				}
			});
		}

		AdapterView adapterView = (AdapterView) findViewById(ViewIds.list);
		if (adapterView != null) {
			adapterView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView parent, View view, int position, long id) {
					ChooseCategoryFragment_.this.onCategorySelected((ExportedTransaction)parent.getAdapter().getItem(position));
				}
			});
		}

		// Runs only after listView and both listeners are set up.
		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
		// Must be stored before onViewCreated, because findViewById below searches only this view
		// and returns null while it is unset.
		iconView = super.onCreateView(inflator, container, savedInstanceState);
		if (iconView == null) {
			iconView = inflator.inflate(LayoutIds.fragment_choose_category, container, false);
		}

		return iconView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	public View findViewById(int id) {
		return iconView == null ? null : iconView.findViewById(id);
	}

	public static ChooseCategoryFragmentBuilder newBuilder() {
		return new ChooseCategoryFragmentBuilder();
	}

	@Override
	public void showMessage(final String message) {
		// The superclass call runs later on the handler's thread, so this method returns at once
		// and the caller never sees its exceptions.
		handler.post(new Runnable() {
			public void run() {
				try {
					ChooseCategoryFragment_.super.showMessage(message);
				} catch (RuntimeException e) {
					Log.e("ChooseCategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void showCategories(final List list) {
		handler.post(new Runnable() {
			public void run() {
				try {
					ChooseCategoryFragment_.super.showCategories(list);
				} catch (RuntimeException e) {
					Log.e("ChooseCategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void loadCategories() {
		// The superclass work runs off the calling thread; a RuntimeException there is logged
		// under the class tag and dropped.
		BackgroundExecutor.execute(new Runnable() {
			public void run() {
				try {
					ChooseCategoryFragment_.super.loadCategories();
				} catch (RuntimeException e) {
					Log.e("ChooseCategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void onSortChanged(final int sortType) {
		BackgroundExecutor.execute(new Runnable() {
			public void run() {
				try {
					ChooseCategoryFragment_.super.onSortChanged(sortType);
				} catch (RuntimeException e) {
					Log.e("ChooseCategoryFragment_", "A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}
}
