package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;

import unnamed.BackupActivityBuilder;
import unnamed.BaseBackupFragment;
import unnamed.BaseRestoreFragment;
import unnamed.StringIds;
import unnamed.TabListener;

/**
 * Screen with a backup tab and a restore tab.
 */
public class BackupActivity
    extends BaseActivity
{

    // Fields
    private ProgressDialog progressDialog;


    public static void startFromFragment(Fragment fragment, int requestCode) {
        BackupActivityBuilder builder = BackupActivity_.createIntentBuilder(fragment.i());
        fragment.startActivityForResult(builder.intent(), requestCode);
    }


    @TargetApi(11)
    protected void redirectIfNeeded() {
        MainActivity.goHome(this);
    }


    // Methods
    protected void setupTabs() {
        ActionBar actionBar = h();
        actionBar.a(true);
        // Tab mode must be set before tabs are added. Each listener gets its own fragment and the
        // tag "backup" or "restore".
        actionBar.b(ActionBar.NAVIGATION_MODE_TABS);
        BaseBackupFragment backupFragment = BaseBackupFragment.newInstance();
        actionBar.a(actionBar.a().a(StringIds.backup_tab_label).a(new TabListener(this, backupFragment, "backup")));
        BaseRestoreFragment restoreFragment = BaseRestoreFragment.newInstance();
        actionBar.a(actionBar.a().a(StringIds.restore_tab_label).a(new TabListener(this, restoreFragment, "restore")));
    }

    /**
     * Only one dialog is kept. A call while one is open keeps the first message. The dialog spins
     * without a set length and the user cannot cancel it.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, message, true, false);
        }
    }

    /**
     * Does nothing when no dialog is open; clearing the field lets showProgress open a new one.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
