/*
 * Reads, checks and writes one string key of a SharedPreferences file, with a default fixed at
 * construction.
 */
package unnamed;

import android.content.SharedPreferences;

public final class StringPreference {

   private final SharedPreferences preferences;
   private final String key;
   private final String defaultValue;

   StringPreference(SharedPreferences preferences, String key, String defaultValue) {
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public String get() {
      // The no-argument form falls back to the default given at construction.
      return get(defaultValue);
   }

   public String get(String defaultValue) {
      return preferences.getString(key, defaultValue);
   }

   public boolean hasValue() {
      // True whenever the key is stored, even if the stored value equals the default, which get
      // alone cannot show.
      return preferences.contains(key);
   }

   public void set(String value) {
      preferences.edit().putString(key, value).apply();
   }
}
