package com.ralmetix.budget.base.app;

import android.app.Application;

import java.util.concurrent.Executors;

import unnamed.ThreadUtils;

public abstract class BaseBudgetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ThreadUtils.setExecutor(Executors.newSingleThreadExecutor());
    }

}
