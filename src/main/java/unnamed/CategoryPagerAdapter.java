/*
 * Supplies a view pager with one page per category tab. addTab appends a CategoryTab and notifies
 * the pager, and getCount and getPageTitle read that list. getItem creates a tab's fragment lazily
 * using the activity's expenseMode and caches it in the tab.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ralmetix.budget.base.ui.activity.CategoryActivity;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    final CategoryActivity activity;

    /**
     * Holds CategoryTab objects in the order they were added. The list index is the page position
     * that every override reads, so removing or reordering entries shifts every page.
     */
    public final ArrayList fragments = new ArrayList();

    public CategoryPagerAdapter(CategoryActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    /**
     * selectOnAdd is only stored in the tab here. notifyDataSetChanged makes the pager re-read the
     * count and the positions.
     */
    public void addTab(long categoryId, String title, boolean selectOnAdd) {
        CategoryTab tab = new CategoryTab(categoryId, title, selectOnAdd);
        this.fragments.add(tab);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CategoryTab tab = (CategoryTab) this.fragments.get(position);
        return tab.title;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryTab tab = (CategoryTab) this.fragments.get(position);
        if (tab.fragment == null) {
            // expenseMode is read only when a tab's fragment is first made, so later changes to it
            // do not reach pages that are already cached.
            tab.fragment = CategoryFragmentBase.newInstance(tab.categoryId, activity.expenseMode);
        }
        return tab.fragment;
    }

    /** Pages are kept per category, so a reload that re-adds the tabs finds each one's page. */
    @Override
    public long getItemId(int position) {
        return ((CategoryTab) this.fragments.get(position)).categoryId;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes each notifyDataSetChanged drop and
        // re-instantiate all pages. The per-category ids from getItemId let the existing fragments
        // be found again.
        return POSITION_NONE;
    }

    /** The pager reuses a page it already holds without asking getItem; the tab records it. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        ((CategoryTab) this.fragments.get(position)).fragment = (CategoryFragmentBase) fragment;
        return fragment;
    }
}
