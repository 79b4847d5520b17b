/*
 * Reads, writes and deletes one long key of a SharedPreferences file, with the fallback chosen by
 * each get caller.
 */
package unnamed;

import android.content.SharedPreferences;

public final class LongPreference {

   private final SharedPreferences preferences;
   private final String key;

   LongPreference(SharedPreferences preferences, String key, long defaultValue) {
      this.preferences = preferences;
      this.key = key;
   }

   public long get(long defaultValue) {
      return preferences.getLong(key, defaultValue);
   }

   public void set(long value) {
      preferences.edit().putLong(key, value).apply();
   }

   /**
    * After removal, get returns whatever default its caller passes.
    */
   public void remove() {
      preferences.edit().remove(key).apply();
   }
}
