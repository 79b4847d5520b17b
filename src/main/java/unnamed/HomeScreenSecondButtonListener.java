package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.HomeScreenManagerActivity_;

/**
 * A {@link View.OnClickListener OnClickListener} which delegates to the {@link HomeScreenManagerActivity_} activity.
 */
public class HomeScreenSecondButtonListener implements View.OnClickListener {
    final HomeScreenManagerActivity_ activity;

    public HomeScreenSecondButtonListener(HomeScreenManagerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every click goes to secondButtonClicked, whichever view was clicked. The view argument
        // is never read.
        activity.secondButtonClicked();
    }
}
