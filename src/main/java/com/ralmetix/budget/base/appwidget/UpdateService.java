/*
 * Service that rebuilds the regular widget each time it is started. onStartCommand builds
 * RemoteViews showing the net balance in the main currency, plus a button that opens the
 * add-transaction screen. It then pushes them through AppWidgetManager to every
 * SimpleAppWidgetProvider instance. formatTotal computes the balance synchronously with a
 * NetBalance task that has the repository injected, and leaves the text empty if the task is
 * invalid.
 */
package com.ralmetix.budget.base.appwidget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.ralmetix.budget.base.ui.activity.AddTransactionActivity;

import unnamed.BudgetRepository;
import unnamed.CurrencyRepository;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.MoneyFormatter;
import unnamed.NetBalance;

public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RemoteViews updateViews = buildRemoteViews(this);
        ComponentName widgetComponent = new ComponentName(this, SimpleAppWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        // Java assertions are normally disabled on Android, so this check does not run in regular
        // builds.
        assert manager != null;
        manager.updateAppWidget(widgetComponent, updateViews);
        // Returns the base Service's default restart mode; nothing here stops the service after
        // the update.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public RemoteViews buildRemoteViews(Context context) {
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), LayoutIds.appwidget_provider);

        String total = formatTotal();

        // Set values on widget
        updateViews.setTextViewText(ViewIds.total_value, total);

        Intent intent = AddTransactionActivity.createIntent(context);
        // With request code 0 and flags 0, an existing matching PendingIntent is returned
        // unchanged rather than replaced.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, 0);
        updateViews.setOnClickPendingIntent(ViewIds.add_transaction_btn, pIntent);

        return updateViews;
    }

    private String formatTotal() {
        NetBalance task = new NetBalance();
        BudgetRepository.injectInto(task);
        // An invalid task yields an empty string, so the widget shows a blank total rather than an
        // error.
        String total = task.isValid()
                ? MoneyFormatter.format(task.getBalance(), CurrencyRepository.getInstance().getMainCurrencyCode())
                : "";
        return total;
    }

}
