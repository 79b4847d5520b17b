/*
 * Reads the name typed into the add-subcategory dialog when its positive button is pressed and
 * asks the fragment to add a subcategory with that name.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

final class AddSubcategoryClickListener implements DialogInterface.OnClickListener {
    final CategoryFragmentBase fragment;
    final EditText nameField;

    AddSubcategoryClickListener(CategoryFragmentBase fragment, EditText nameField) {
        this.fragment = fragment;
        this.nameField = nameField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Editable name = nameField.getText();
        assert name != null;
        // An empty field is ignored, so no add runs and the dialog just closes.
        if (!TextUtils.isEmpty(name)) {
            fragment.addSubcategory(name.toString());
        }
    }
}
