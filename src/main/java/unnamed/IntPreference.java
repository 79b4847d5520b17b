/*
 * Reads and writes one int key of a SharedPreferences file. get falls back to the caller's default
 * when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

public final class IntPreference {

   private final SharedPreferences preferences;
   private final String key;

   IntPreference(SharedPreferences preferences, String key, int defaultValue) {
      this.preferences = preferences;
      this.key = key;
   }

   public int get(int defaultValue) {
      return preferences.getInt(key, defaultValue);
   }

   public void set(int value) {
      // apply updates the in-memory values at once and writes to disk in the background, so set
      // does not block.
      preferences.edit().putInt(key, value).apply();
   }
}
