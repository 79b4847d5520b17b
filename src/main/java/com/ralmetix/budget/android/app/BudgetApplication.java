package com.ralmetix.budget.android.app;

import com.ralmetix.budget.base.app.BaseBudgetApplication;

import unnamed.ApplicationModule;
import unnamed.AppComponent2;

public class BudgetApplication extends BaseBudgetApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent2.init(this, new ApplicationModule());
    }

    @Override
    public void onTerminate() {
        AppComponent2.release();
        super.onTerminate();
    }
}
