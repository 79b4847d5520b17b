/*
 * Subclass that moves the backup work off the UI thread and brings its outcomes back onto it.
 * Setting the content view triggers redirectIfNeeded. The overridden runBackup queues a
 * BackupFileTask on the BackgroundExecutor. The overridden finishWithPath and showBackupError post
 * a ShowPathTask or ReportErrorTask to a main-thread Handler. The static callSuper methods give
 * those task objects a way to run the base implementations, bypassing these overrides and their
 * thread hops.
 */
package com.ralmetix.budget.android.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import com.ralmetix.budget.android.R;

import java.io.File;

import unnamed.BackupFileTask;
import unnamed.ReportErrorTask;
import unnamed.ShowPathTask;

public final class MakeBackupActivity_ extends MakeBackupActivity {

    /**
     * Created while the activity is constructed on the main thread, so posted tasks run on the
     * main thread.
     */
    private Handler uiHandler = new Handler();

    // Entry points for the posted tasks to run the base implementations.
    public static void callSuperRunBackup(MakeBackupActivity_ activity, File outputFile) {
        activity.superRunBackup(outputFile);
    }

    public static void callSuperFinishWithPath(MakeBackupActivity_ activity, String path) {
        activity.superFinishWithPath(path);
    }

    public static void callSuperShowBackupError(MakeBackupActivity_ activity, String subtitle, String title) {
        activity.superShowBackupError(subtitle, title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Each setContentView overload calls onLayoutReady, so this line starts the backup;
        // restoreState and super.onCreate have to come first.
        setContentView(R.layout.activity_make_backup);
    }

    private void restoreState(Bundle savedInstanceState) {
    }

    private void onLayoutReady() {
        redirectIfNeeded();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onLayoutReady();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onLayoutReady();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onLayoutReady();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below ECLAIR, a first, non-repeated back key press is forwarded to
        // onBackPressed, and default key handling still follows.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showBackupError(String subtitle, String title) {
        uiHandler.post(new ReportErrorTask(this, subtitle, title));
    }

    @Override
    public void finishWithPath(String path) {
        uiHandler.post(new ShowPathTask(this,
                path));
    }

    @Override
    public void runBackup(File outputFile) {
        // Returns at once; the backup runs on the single executor thread installed by
        // BaseBudgetApplication.
        BackgroundExecutor.execute(new BackupFileTask(this, outputFile));
    }

    private void superRunBackup(File outputFile) {
        super.runBackup(outputFile);
    }

    private void superFinishWithPath(String path) {
        super.finishWithPath(path);
    }

    private void superShowBackupError(String subtitle, String title) {
        super.showBackupError(subtitle, title);
    }

}
