/*
 * Base application that installs a single-thread executor into BackgroundExecutor, so tasks given
 * to it run one at a time in the order they were submitted.
 */
package com.ralmetix.budget.base.app;

import android.app.Application;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.concurrent.Executors;

public abstract class BaseBudgetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BackgroundExecutor.setExecutor(Executors.newSingleThreadExecutor());
    }

}
