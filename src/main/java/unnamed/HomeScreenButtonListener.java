package unnamed;

import android.view.View;

import com.ralmetix.budget.base.ui.activity.HomeScreenManagerActivity_;

/**
 * A {@link View.OnClickListener OnClickListener} which delegates to the {@link HomeScreenManagerActivity_} activity.
 */
public class HomeScreenButtonListener implements View.OnClickListener {
    /**
     * Forwards every click to buttonClicked. The clicked view is ignored, so one instance can
     * serve several buttons.
     */
    final HomeScreenManagerActivity_ activity;

    public HomeScreenButtonListener(HomeScreenManagerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonClicked();
    }
}
