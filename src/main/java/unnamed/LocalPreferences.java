/*
 * Provides nullable string views of dataDirectory and mainCurrencyCode over the store
 * BudgetPreferences uses. The package-private constructor confines creation to this package, as in
 * getLocalPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class LocalPreferences extends PreferenceBase {

   LocalPreferences(SharedPreferences preferences) {
      super(preferences);
   }

   public NullableStringPreference getDataDirectory() {
      return this.getNullableStringPreference("dataDirectory");
   }

   public NullableStringPreference getMainCurrencyCode() {
      return this.getNullableStringPreference("mainCurrencyCode");
   }

}
