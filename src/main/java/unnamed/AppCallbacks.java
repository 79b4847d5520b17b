/*
 * Lists the operations the host supplies to this code, from refreshing and showing fragments to
 * permission and pro checks. BudgetRepository calls onIdSelected with each deleted record's sync
 * id.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public interface AppCallbacks {

   void refresh();

   void onItemSelected(long id);

   void showFragment(Fragment fragment, int notBackStack);

   void showActivityFragment(FragmentActivity fragmentActivity, int requestCode);

   void onIdSelected(Long syncId);

   boolean checkPermission(Context context);

   boolean isReady();

   SelectableItem getCurrentScreen();

   boolean isPro();

}
