/*
 * List view of income budget items hosted by a BudgetTabsFragment. create builds the generated
 * subclass, which inflates the layout and calls initList, and then assigns the host. reloadItems
 * clears the adapter and calls fetchItems, which loads the income items and passes them to
 * showItems, or to showError on failure. Adding and editing open NewBudgetItemActivity from the
 * host with request code 1006 and the flag false, and a successful delete reloads the list.
 */
package com.ralmetix.budget.base.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralmetix.budget.base.ui.activity.NewBudgetItemActivity;

import java.util.List;

import unnamed.ArrayIds;
import com.google.analytics.tracking.android.EasyTracker;
import unnamed.BudgetItemAdapter;
import unnamed.BudgetItemList;
import unnamed.BudgetItemDeleteTask;
import unnamed.BudgetRepository;
import unnamed.BudgetTabsFragment;
import unnamed.BudgetIncomeDialogListener;
import com.google.analytics.tracking.android.MapBuilder;
import unnamed.ExportedAccount;
import org.apache.commons.lang3.StringUtils;

public class BudgetIncomeView
    extends LinearLayout
{

    ListView listView;

    /**
     * Assigned only by create; as long as it is null, reloadItems has no effect.
     */
    private BudgetTabsFragment host;

    // Entry point for the dialog listener to open the editor.
    public static void callOpenEditor(BudgetIncomeView view, ExportedAccount item) {
        view.openEditor(item);
    }

    public static BudgetIncomeView create(BudgetTabsFragment budgetTabsFragment) {
        BudgetIncomeView v = BudgetIncomeView_.create(budgetTabsFragment.getActivity());
        v.host = budgetTabsFragment;
        return v;
    }

    public BudgetIncomeView(Context context) {
        super(context);
    }

    protected void initList() {
        BudgetItemAdapter adapter = new BudgetItemAdapter(getContext());
        listView.setAdapter(adapter);
        reloadItems();
    }

    protected void reloadItems() {
        // Does nothing until create has set the host, and nothing while the host reports stopped.
        if (host != null && !host.stopped) {
            BudgetItemAdapter adapter = (BudgetItemAdapter) listView.getAdapter();
            adapter.setNotifyOnChange(false);
            adapter.clear();
            fetchItems();
        }
    }

    protected void fetchItems() {
        // false selects the income item list. On failure, the loader's subtitle is shown as the
        // message and its title is what goes to analytics.
        BudgetItemList budgetItemLoader = new BudgetItemList(false);
        BudgetRepository.injectInto(budgetItemLoader);
        if (budgetItemLoader.isValid()) {
            showItems(budgetItemLoader.getItems());
        } else {
            showError(budgetItemLoader.getSubtitle(), budgetItemLoader.getTitle());
        }
    }

    protected void showItems(List items) {
        // Notification is disabled during the clear and the adds, so the list refreshes a single
        // time at notifyDataSetChanged rather than after every item.
        if (getContext() != null) {
            BudgetItemAdapter adapter = (BudgetItemAdapter) listView.getAdapter();
            adapter.setNotifyOnChange(false);
            adapter.clear();
            for (Object o: items) {
                ExportedAccount item = (ExportedAccount) o;
                adapter.add(item);
            }

            adapter.notifyDataSetChanged();
        }
    }

    public void addItem() {
        // -1L stands for a new item without an id; request code 1006 identifies the editor's
        // result at the host.
        NewBudgetItemActivity.startFromFragment(host, 1006, false, -1L);
    }

    public void editItem(ExportedAccount item) {
        openEditor(item);
    }

    public void showActions(ExportedAccount item) {
        (new AlertDialog.Builder(getContext()))
            .setTitle(item.title)
            .setItems(ArrayIds.budget_category_actions, new BudgetIncomeDialogListener(this, item))
            .show();
    }

    private void openEditor(ExportedAccount item) {
        NewBudgetItemActivity.startFromFragment(host, 1006, false, item.id);
    }

    public void deleteItem(ExportedAccount item) {
        // Removes the item by its id, and reloads the list only if the task reports success.
        BudgetItemDeleteTask deleter = new BudgetItemDeleteTask(item.id);
        BudgetRepository.injectInto(deleter);
        if (deleter.isValid()) {
            reloadItems();
        } else {
            showError(deleter.getSubtitle(), deleter.getTitle());
        }
    }

    protected void showError(String message, String stackTrace) {
        // Shows an alert with an empty message when message is null. A non-null second argument is
        // also reported to the analytics tracker as a non-fatal exception.
        Context context = getContext();
        if (context != null) {
            (new AlertDialog.Builder(context))
                .setTitle("Error")
                .setMessage(StringUtils.defaultString(message))
                .show();
            if (stackTrace != null) {
                EasyTracker tracker = EasyTracker.getInstance(context);
                if (tracker != null) {
                    tracker.send(MapBuilder.createException(stackTrace, Boolean.valueOf(false)).build());
                }
            }
        }
    }

    public void refresh() {
        reloadItems();
    }
}
