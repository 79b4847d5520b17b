/*
 * Opens the action list for the subcategory of a long-pressed row; returning true marks the long
 * press as consumed, so no click fires with it.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.data.model.DbSubcategory;

final class CategorySubcategoryLongClickListener implements View.OnLongClickListener {
    final CategoryFragmentBase fragment;
    final DbSubcategory subcategory;

    CategorySubcategoryLongClickListener(CategoryFragmentBase fragment, DbSubcategory subcategory) {
        this.fragment = fragment;
        this.subcategory = subcategory;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.showSubcategoryActions(subcategory);
        return true;
    }
}
