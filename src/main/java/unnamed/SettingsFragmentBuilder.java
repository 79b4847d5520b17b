package unnamed;

import android.os.Bundle;

public class SettingsFragmentBuilder
{
   SettingsFragmentBuilder()
   {
   }

   private Bundle args = new Bundle();

   /**
    * Every build of this builder hands the same args bundle to setArguments.
    */
   public SettingsFragment build()
   {
      SettingsFragment_ r = new SettingsFragment_();
      r.setArguments( args );
      return r;
   }
}
