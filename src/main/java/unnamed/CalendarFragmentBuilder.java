/*
 * Creates a CalendarFragment with the builder's argument Bundle, returned as CalendarFragmentBase.
 */
package unnamed;

import android.os.Bundle;

public class CalendarFragmentBuilder {
    private Bundle bundle = new Bundle();

    CalendarFragmentBuilder() {
    }

    public CalendarFragmentBase build() {
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
