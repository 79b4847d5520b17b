package unnamed;

/**
 * A string with no default, set through its owner's editor: the owner's apply writes it.
 */
public final class NullableStringPreference {

   private final PreferenceBase owner;
   private final String key;

   NullableStringPreference(PreferenceBase owner, String key) {
      this.owner = owner;
      this.key = key;
   }

   public PreferenceBase set(String value) {
      owner.edit().putString(key, value);
      return owner;
   }
}
