/*
 * Builds a RestoreBackupFragment with an empty arguments Bundle; the package-private constructor
 * means callers go through RestoreBackupFragment.builder().
 */
package unnamed;

import android.os.Bundle;

public class RestoreBackupFragmentBuilder {
  private Bundle args = new Bundle();

  RestoreBackupFragmentBuilder() {
  }

  public BaseRestoreFragment build() {
    {  
      RestoreBackupFragment fragment = new RestoreBackupFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
