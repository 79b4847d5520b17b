package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ralmetix.budget.base.ui.activity.EditTargetActivity;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's AppCallbacks, handed to BudgetApp.init by BudgetApplication. No purchase or ad
 * service exists here: isPro and isReady answer false, and the goal-count hook keeps nothing.
 * Sync goes to the cloud store's stand-in (stubs/cloudstore), which needs no sign-in.
 */
public class ApplicationModule implements AppCallbacks {

   /** Sync ids of deleted records, removed from the cloud store by the next sync. */
   private final Collection<Long> deletedSyncIds = new CopyOnWriteArraySet<Long>();

   /** Called before the data is reset; pending deletions stay for the next sync. */
   public void refresh() {
   }

   /** Receives the number of goals after one is added or deleted. */
   public void onItemSelected(long id) {
   }

   /** Opens the new-goal screen; the result comes back to the fragment under requestCode. */
   public void showFragment(Fragment fragment, int requestCode) {
      EditTargetActivity.startForFragment(fragment, requestCode);
   }

   public void showActivityFragment(FragmentActivity fragmentActivity, int requestCode) {
   }

   /** Receives the sync id of each deleted record; a record never synced has none. */
   public void onIdSelected(Long syncId) {
      if (syncId != null) {
         deletedSyncIds.add(syncId);
      }
   }

   /** Whether another app (the free version) answers MAKE_BACKUP and can hand its data over. */
   public boolean checkPermission(Context context) {
      Intent intent = new Intent("com.ralmetix.budget.MAKE_BACKUP");
      for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
         if (!context.getPackageName().equals(info.activityInfo.packageName)) {
            return true;
         }
      }
      return false;
   }

   /** Whether the transactions list shows the ad row: no ad service, so never. */
   public boolean isReady() {
      return false;
   }

   /** The sync task that the main screen's startSync runs. */
   public SelectableItem getCurrentScreen() {
      return new SyncTask(deletedSyncIds);
   }

   public boolean isPro() {
      return false;
   }
}
