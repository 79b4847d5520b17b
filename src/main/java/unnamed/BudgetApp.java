/*
 * Holds the Context, the host callbacks and a BudgetPreferences built from that Context for the
 * whole process. init replaces the single instance and release clears it, so getInstance returns
 * null before init or after release. Callers that dereference it, such as BudgetRepository, then
 * throw NullPointerException.
 */
package unnamed;

import android.content.Context;

public class BudgetApp {

   private static BudgetApp instance;

   public static void init(Context context, AppCallbacks callbacks) {
      instance = new BudgetApp(context, callbacks);
   }

   public static void release() {
      instance = null;
   }

   public static BudgetApp getInstance() {
      return instance;
   }

   private final Context context;
   private final BudgetPreferences preferences;
   private final AppCallbacks callbacks;

   public BudgetApp(Context context, AppCallbacks callbacks) {
      this.context = context;
      this.callbacks = callbacks;
      preferences = new BudgetPreferences(context);
   }

   public Context getContext() {
      return context;
   }

   public BudgetPreferences getPreferences() {
      return preferences;
   }

   public AppCallbacks getCallbacks() {
      return callbacks;
   }

}
