/*
 * Implements a Runnable that, when run, passes the stored provider to
 * SmallAppWidgetProvider.callStartUpdateService, so that static call can be deferred to whatever
 * executes it.
 */
package unnamed;

import com.ralmetix.budget.base.appwidget.SmallAppWidgetProvider;

/**
 * Used for refreshing the widget's view
 */
public class SmallWidgetUpdater implements Runnable {

   final SmallAppWidgetProvider provider;

   public SmallWidgetUpdater(SmallAppWidgetProvider provider) {
      this.provider = provider;
   }

   @Override
   public void run() {
      SmallAppWidgetProvider.callStartUpdateService(provider);
   }

}
