/*
 * Card that needs no data: load() always succeeds, and render() inflates the add-transaction
 * button once, appends it to the fragment's container and wires its click listener; later renders
 * leave it untouched.
 */
package unnamed;

import android.view.View;

public class AddTransactionSection implements HomeCard {

    private View buttonView;

    public AddTransactionSection() {
    }

    @Override
    public boolean load(HomeFragment fragment) {
        return true;
    }

    @Override
    public void render(HomeFragment fragment) {
        if (buttonView == null) {
            buttonView = View.inflate(fragment.getContext(), LayoutIds.view_add_transaction_button, null);
            fragment.container.addView(buttonView);
            buttonView.findViewById(ViewIds.add_transaction_btn).setOnClickListener(new AddTransactionClickListener(this, fragment));
        }
    }
}
