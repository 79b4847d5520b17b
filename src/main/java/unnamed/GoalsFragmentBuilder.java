/*
 * Creates a GoalsFragment and gives it this builder's args Bundle, to which nothing in this class
 * adds a value.
 */
package unnamed;

import android.os.Bundle;

public class GoalsFragmentBuilder
{
   GoalsFragmentBuilder()
   {
   }

   private Bundle args = new Bundle();

   public GoalsBaseFragment build()
   {
      GoalsFragment r = new GoalsFragment();
      r.setArguments( args );
      return r;
   }
}
