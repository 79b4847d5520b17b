/*
 * Receives the category picker's result, an ExportedTransaction, and writes it into
 * OperationEditFragment. Its id and name become the category, its date becomes the subcategory id,
 * and its note becomes the subcategory label. A negative date hides the subcategory view.
 */
package unnamed;

import android.view.View;

class CategoryPickerCallback implements ResultCallback {
    final OperationEditFragment fragment;

    CategoryPickerCallback(OperationEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        onCategoryPicked((ExportedTransaction) result);
    }

    public void onCategoryPicked(ExportedTransaction category) {
        fragment.categoryId = category.id;

        fragment.categoryView.setText(category.name);

        fragment.subcategoryId = category.date;
        if (fragment.subcategoryId >= 0) {
            fragment.subcategoryView.setVisibility(View.VISIBLE);
            fragment.subcategoryView.setText(category.note);
        } else {
            fragment.subcategoryView.setVisibility(View.GONE);
        }
    }
}
