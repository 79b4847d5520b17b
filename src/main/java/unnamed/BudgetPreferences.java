/*
 * Provides typed accessors over one SharedPreferences file named from the context's class plus
 * "_BudgetPref". Each getter wraps a fixed key and default in a preference object from
 * PreferencesWrapper. getLocalPreferences wraps the same store with nullable views of
 * dataDirectory and mainCurrencyCode, which have empty-string defaults here.
 */
package unnamed;

import android.content.Context;

public final class BudgetPreferences extends PreferencesWrapper {

   public BudgetPreferences(Context context) {
      super(context.getSharedPreferences(getPreferencesName(context) + "_BudgetPref", 0));
   }

   /**
    * Strips the package prefix and its dot from the context class name. With package "a.b" and
    * class "a.b.Main" the result is "Main", so the file is "Main_BudgetPref". Class "a.bc.Main"
    * fails the dot check and keeps its full name, so Contexts of different classes use different
    * files.
    */
   private static String getPreferencesName(Context c) {
      String packageName = c.getPackageName();
      String className = c.getClass().getName();
      int prefixLength = packageName.length();
      return className.startsWith(packageName) && className.length() > prefixLength && className.charAt(prefixLength) == '.'?className.substring(prefixLength + 1):className;
   }

   public LocalPreferences getLocalPreferences() {
      return new LocalPreferences(this.getSharedPreferences());
   }

   public StringPreference getDataDirectory() {
      return this.getStringPreference("dataDirectory", "");
   }

   public StringPreference getMainCurrencyCode() {
      return this.getStringPreference("mainCurrencyCode", "");
   }

   public LongPreference getLastExpenseCategoryId() {
      return this.getLongPreference("lastExpenseCategoryId", 0L);
   }

   public LongPreference getLastIncomeCategoryId() {
      return this.getLongPreference("lastIncomeCategoryId", 0L);
   }

   public LongPreference getLastAccountId() {
      return this.getLongPreference("lastAccountId", 0L);
   }

   public StringPreference getPin() {
      return this.getStringPreference("pin", "");
   }

   public StringPreference getHomeScreenUnits() {
      return this.getStringPreference("homeScreenUnits", "");
   }

   public IntPreference getCategorySortType() {
      return this.getIntPreference("categorySortType", 0);
   }

   /**
    * BudgetRepository.createNextPeriodItems reads this and, after copying budget items, stores the
    * current time in milliseconds.
    */
   public LongPreference getLastBudgetItemsUpdated() {
      return this.getLongPreference("lastBudgetItemsUpdated", 0L);
   }

   public BooleanPreference getCanUseTargets() {
      return this.getBooleanPreference("canUseTargets", false);
   }

   public BooleanPreference getFirstStart() {
      return this.getBooleanPreference("firstStart", false);
   }

   public StringPreference getBackupPath() {
      return this.getStringPreference("backupPath", "");
   }

   /** Base address of the exchange-rate server that ExchangeRateFetcher asks. */
   public StringPreference getRateServerUrl() {
      return this.getStringPreference("rateServerUrl", "https://rate-exchange.appspot.com");
   }
}
