/*
 * Application subclass that, after the base setup, initializes the shared BudgetApp with an
 * ApplicationModule and releases it when the application terminates.
 */
package com.ralmetix.budget.android.app;

import com.ralmetix.budget.base.app.BaseBudgetApplication;

import unnamed.ApplicationModule;
import unnamed.BudgetApp;

public class BudgetApplication extends BaseBudgetApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the single-thread BackgroundExecutor is already installed.
        BudgetApp.init(this, new ApplicationModule());
    }

    @Override
    public void onTerminate() {
        BudgetApp.release();
        super.onTerminate();
    }
}
