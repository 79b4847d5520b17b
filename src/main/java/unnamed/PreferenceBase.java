package unnamed;

import android.content.SharedPreferences;

/**
 * Typed preferences over one SharedPreferences file. Values set through a
 * NullableStringPreference are collected in one editor and written by apply.
 */
public abstract class PreferenceBase {

   private final SharedPreferences preferences;
   private SharedPreferences.Editor editor;

   protected PreferenceBase(SharedPreferences preferences) {
      this.preferences = preferences;
   }

   public SharedPreferences getSharedPreferences() {
      return preferences;
   }

   protected NullableStringPreference getNullableStringPreference(String key) {
      return new NullableStringPreference(this, key);
   }

   SharedPreferences.Editor edit() {
      if (editor == null) {
         editor = preferences.edit();
      }
      return editor;
   }

   public void apply() {
      if (editor != null) {
         editor.apply();
         editor = null;
      }
   }
}
