/*
 * Subclass that binds the splash layout and splits the startup steps across threads. Setting the
 * content view binds the two splash views and calls updateScreen. checkFreeVersionImport,
 * importBackupFile and checkDatabase are queued on the BackgroundExecutor, while finishSplash and
 * showError are posted to a main-thread Handler. The static callSuper methods let the task objects
 * run the base implementations without looping back into these overrides. The backup activity's
 * result arrives through onActivityResult.
 */
package com.ralmetix.budget.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.android.R;

import unnamed.CheckFreeVersionTask;
import unnamed.CheckStartupTask;
import unnamed.FinishImportTask;
import unnamed.ImportFileTask;
import unnamed.ShowImportErrorTask;

public final class SplashActivity_ extends SplashActivity {

    /**
     * Bound to the thread that constructs the activity, the main thread, so posted tasks can
     * safely touch views and show dialogs.
     */
    private Handler uiHandler = new Handler();

    // Entry points for the posted tasks to run the base implementations.
    public static void callSuperCheckFreeVersionImport(SplashActivity_ activity) {
        activity.superCheckFreeVersionImport();
    }

    public static void callSuperImportBackupFile(SplashActivity_ activity, String path) {
        activity.superImportBackupFile(path);
    }

    public static void callSuperShowError(SplashActivity_ activity, String subtitle, String title) {
        activity.superShowError(subtitle, title);
    }

    public static void callSuperFinishSplash(SplashActivity_ activity, boolean success) {
        activity.superFinishSplash(success);
    }

    public static void callSuperCheckDatabase(SplashActivity_ activity) {
        activity.superCheckDatabase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Triggers bindViews through the overridden setContentView, so startup logic begins here,
        // after super.onCreate has cleared the destroyed flag.
        setContentView(R.layout.activity_splash);
    }

    private void restoreState(Bundle savedInstanceState) {
    }

    /**
     * The views have to be assigned before updateScreen, which changes their visibility.
     */
    private void bindViews() {
        celebrationSplash = findViewById(R.id.celebration_splash);
        regularSplash = findViewById(R.id.regular_splash);
        updateScreen();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void finishSplash(boolean success) {
        uiHandler.post(new FinishImportTask(this,
                success));
    }

    @Override
    public void showError(String subtitle, String title) {
        uiHandler.post(new ShowImportErrorTask(this, subtitle, title));
    }

    @Override
    public void checkFreeVersionImport() {
        // Background steps share the single-thread executor from BaseBudgetApplication, so they
        // run one after another in the order they were queued.
        BackgroundExecutor.execute(new CheckFreeVersionTask(this));
    }

    @Override
    public void importBackupFile(String path) {
        BackgroundExecutor.execute(new ImportFileTask(this, path));
    }

    @Override
    public void checkDatabase() {
        BackgroundExecutor.execute(new CheckStartupTask(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1014, the backup request, is handled; any other code is ignored here
        // after the base call.
        switch (requestCode) {
            case 1014:
                onBackupResult(resultCode, data);
                break;
        }
    }

    private void superCheckFreeVersionImport() {
        super.checkFreeVersionImport();
    }

    private void superImportBackupFile(String path) {
        super.importBackupFile(path);
    }

    private void superShowError(String subtitle, String title) {
        super.showError(subtitle, title);
    }

    private void superFinishSplash(boolean success) {
        super.finishSplash(success);
    }

    private void superCheckDatabase() {
        super.checkDatabase();
    }

}
