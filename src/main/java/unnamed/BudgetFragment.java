/*
 * The concrete budget screen: it inflates the budget layout and builds the expense and income tabs
 * once the view exists. It adds an options menu whose add item creates an entry in the current
 * tab, and it passes results for request code 1006 to onEditResult.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public final class BudgetFragment extends BudgetTabsFragment {

    private View rootView;

    private void setOptionsMenuEnabled(Bundle savedInstanceState) {
        // Set in onCreate so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setOptionsMenuEnabled(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void bindTabs() {
          tabHost = (TabHost) findView(android.R.id.tabhost);
          setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(LayoutIds.fragment_budget, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, so the base clears stopped first and tabHost is looked up from the
        // freshly created view.
        bindTabs();
    }

    public View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static BudgetFragmentFactory newFactory() {
      return new BudgetFragmentFactory();
    }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(AltLayoutIds.fragment_budget, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The superclass gets the first chance. When it returns false, only menu_add is handled here,
    // and any other item returns false.
    if (!super.onOptionsItemSelected(item)) {
        if (item.getItemId() == ViewIds.menu_add) {
          addEntry();
       } else {
            return false;
       }
       return true;
    }
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Other request codes are ignored after the superclass has seen them.
      case 1006:
        onEditResult(resultCode);
        break;
      default:
        break;
    }
  }
}
