/*
 * Applies the sort order held in the shared one-element array when OK is pressed; it reads the
 * array only then, so the last radio choice wins.
 */
package unnamed;

import android.content.DialogInterface;

final class ChooseCategorySortOkListener implements DialogInterface.OnClickListener {
    final ChooseCategoryFragment fragment;
    final int[] sortIndex;

    ChooseCategorySortOkListener(ChooseCategoryFragment fragment, int[] sortIndex) {
        this.fragment = fragment;
        this.sortIndex = sortIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onSortChanged(sortIndex[0]);
    }
}
