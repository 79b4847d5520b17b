/*
 * Builds a SaveBackupFragment with an empty arguments Bundle; callers reach it through
 * SaveBackupFragment.builder().
 */
package unnamed;

import android.os.Bundle;

public class SaveBackupFragmentBuilder {
  private Bundle args = new Bundle();

  SaveBackupFragmentBuilder() {
  }

  public BaseBackupFragment build() {
    {  
      SaveBackupFragment fragment = new SaveBackupFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
