/*
 * Factories build each typed preference over this object's SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Hands out typed preferences, each with the default that its no-argument get returns.
 */
public abstract class PreferencesWrapper extends PreferenceBase {

   protected PreferencesWrapper(SharedPreferences preferences) {
      super(preferences);
   }

   /**
    * Each call returns a new object over the same file, so two objects for one key share the
    * stored value. Their set methods write immediately through their own editor, not through the
    * one PreferenceBase.apply flushes.
    */
   protected StringPreference getStringPreference(String key, String defaultValue) {
      return new StringPreference(getSharedPreferences(), key, defaultValue);
   }

   protected LongPreference getLongPreference(String key, long defaultValue) {
      return new LongPreference(getSharedPreferences(), key, defaultValue);
   }

   protected IntPreference getIntPreference(String key, int defaultValue) {
      return new IntPreference(getSharedPreferences(), key, defaultValue);
   }

   protected BooleanPreference getBooleanPreference(String key, boolean defaultValue) {
      return new BooleanPreference(getSharedPreferences(), key, defaultValue);
   }
}
