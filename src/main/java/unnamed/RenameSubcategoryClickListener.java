/*
 * Reads the edited name when the rename dialog's OK is pressed and asks the fragment to rename the
 * subcategory.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralmetix.budget.base.data.model.DbSubcategory;

final class RenameSubcategoryClickListener implements DialogInterface.OnClickListener {
    final CategoryFragmentBase fragment;
    final EditText nameField;
    final DbSubcategory subcategory;

    RenameSubcategoryClickListener(CategoryFragmentBase fragment, EditText nameField, DbSubcategory subcategory) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.subcategory = subcategory;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Editable newName = nameField.getText();
        assert newName != null;
        if (!TextUtils.isEmpty(newName)) {
            // TextUtils.equals compares content, so submitting the current name unchanged, say
            // Food left as Food, sends no rename; an empty field is skipped as well.
            if (!TextUtils.equals(subcategory.getName(), newName)) {
                fragment.renameSubcategory(subcategory.getId(), newName.toString());
            }
        }
    }
}
