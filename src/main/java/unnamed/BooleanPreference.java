/*
 * Reads and writes one boolean under a fixed key in the given SharedPreferences, and each get call
 * names its own default. set saves with apply(), which updates memory at once and writes to disk
 * in the background.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {

   private final SharedPreferences preferences;
   private final String key;

   BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
      this.preferences = preferences;
      this.key = key;
   }

   public boolean get(boolean defaultValue) {
      return preferences.getBoolean(key, defaultValue);
   }

   public void set(boolean value) {
      preferences.edit().putBoolean(key, value).apply();
   }
}
