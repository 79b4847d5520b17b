/*
 * Creates ThreadedAddTransferFragment instances that carry this factory's arguments bundle, which
 * nothing here fills.
 */
package unnamed;

import android.os.Bundle;

public class AddTransferFragmentFactory {

    private Bundle args = new Bundle();

    AddTransferFragmentFactory() {
    }

    public AddTransferFragment build() {
        ThreadedAddTransferFragment fragment = new ThreadedAddTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
