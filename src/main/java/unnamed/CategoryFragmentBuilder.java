/*
 * Creates the concrete category fragment with an empty argument bundle; callers then set its
 * fields directly.
 */
package unnamed;

import android.os.Bundle;

public class CategoryFragmentBuilder {
    private Bundle arguments = new Bundle();

    CategoryFragmentBuilder() {
    }

    public CategoryFragmentBase build() {
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
