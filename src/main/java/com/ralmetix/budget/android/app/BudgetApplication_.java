/*
 * Final subclass whose onCreate runs an empty preparation hook before the inherited onCreate.
 */
package com.ralmetix.budget.android.app;

public final class BudgetApplication_ extends BudgetApplication {

    @Override
    public void onCreate() {
        prepareCreate();
        super.onCreate();
    }

    private void prepareCreate() {
    }

}
