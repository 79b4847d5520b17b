/*
 * A view click calls the activity's pickCurrency; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.EditAccountActivity_;

public class EditAccountClickListener implements View.OnClickListener {
    final EditAccountActivity_ activity;

    public EditAccountClickListener(EditAccountActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickCurrency();
    }
}
