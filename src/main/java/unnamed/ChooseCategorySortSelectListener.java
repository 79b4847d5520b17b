/*
 * Records the tapped radio position in the array shared with the OK listener; nothing is saved
 * until OK, so cancelling discards the choice.
 */
package unnamed;

import android.content.DialogInterface;

final class ChooseCategorySortSelectListener implements DialogInterface.OnClickListener {
    final ChooseCategoryFragment fragment;
    final int[] selectedSort;

    ChooseCategorySortSelectListener(ChooseCategoryFragment fragment, int[] selectedSort) {
        this.fragment = fragment;
        this.selectedSort = selectedSort;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selectedSort[0] = which;
    }
}
