/*
 * Widget provider that refreshes the small widget by starting SmallUpdateService on each update
 * broadcast. The first instance to receive onUpdate is stored in a static field and registered as
 * a repository listener. It is also given a main-thread Handler and the application context. When
 * a repository task finishes or is cancelled, it posts a SmallWidgetUpdater, and
 * callStartUpdateService gives that updater a static way to start the service again.
 */
package com.ralmetix.budget.base.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import unnamed.BudgetRepository;
import unnamed.SmallWidgetUpdater;
import unnamed.TaskListener;

public class SmallAppWidgetProvider extends AppWidgetProvider implements TaskListener {

    private android.os.Handler handler;
    private Context context;
    private static SmallAppWidgetProvider registeredProvider;

    public static void callStartUpdateService(SmallAppWidgetProvider provider) {
        provider.startUpdateService();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Later instances skip this block, so the listener is added once per process, and their
        // handler and context stay unset.
        if (registeredProvider == null) {
            registeredProvider = this;
            BudgetRepository.getInstance().addListener(this);
            handler = new Handler();
            this.context = context.getApplicationContext();
        }
        context.startService(new Intent(context, SmallUpdateService.class));
    }

    @Override
    public void onFinished() {
        scheduleUpdate();
    }

    private void scheduleUpdate() {
        handler.post(new SmallWidgetUpdater(this));
    }

    private void startUpdateService() {
        context.startService(new Intent(context, SmallUpdateService.class));
    }

    @Override
    public void onCancelled() {
        scheduleUpdate();
    }

}
