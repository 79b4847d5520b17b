/*
 * Implements a Runnable that, when run, passes the stored provider to
 * SimpleAppWidgetProvider.callStartUpdateService, so that static call can be deferred to whatever
 * executes it.
 */
package unnamed;

import com.ralmetix.budget.base.appwidget.SimpleAppWidgetProvider;

/**
 * Used for refreshing the widget's view
 */
public class SimpleWidgetUpdater implements Runnable {

   final SimpleAppWidgetProvider provider;

   public SimpleWidgetUpdater(SimpleAppWidgetProvider provider) {
      this.provider = provider;
   }

   @Override
   public void run() {
      SimpleAppWidgetProvider.callStartUpdateService(provider);
   }

}
