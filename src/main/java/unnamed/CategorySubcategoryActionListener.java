/*
 * Handles a pick in a subcategory's action list by position: item 0 opens the rename dialog and
 * item 1 deletes the subcategory by its id. Any other position does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.data.model.DbSubcategory;

final class CategorySubcategoryActionListener implements DialogInterface.OnClickListener {
    final CategoryFragmentBase fragment;
    final DbSubcategory subcategory;

    CategorySubcategoryActionListener(CategoryFragmentBase fragment, DbSubcategory subcategory) {
        this.fragment = fragment;
        this.subcategory = subcategory;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                fragment.showRenameDialog(subcategory);
                break;
            case 1:
                // Deletes at once, with no confirmation step.
                fragment.deleteSubcategory(subcategory.getId());
                break;
        }
    }
}
