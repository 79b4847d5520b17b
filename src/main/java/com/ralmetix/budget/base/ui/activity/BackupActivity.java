/*
 * Provides a tabbed screen with one backup tab and one restore tab, each showing its own fragment
 * through a TabListener. It also keeps at most one blocking progress dialog, which callers open
 * with showProgress and close with hideProgress.
 */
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

public class BackupActivity
    extends BaseActivity
{

    // Fields
    private ProgressDialog progressDialog;


    public static void startFromFragment(Fragment fragment, int requestCode) {
        // The result is delivered to the calling fragment's onActivityResult with this request
        // code.
        BackupActivityBuilder builder = BackupActivity_.createIntentBuilder(fragment.getActivity());
        fragment.startActivityForResult(builder.intent(), requestCode);
    }


    @TargetApi(11)
    protected void redirectIfNeeded() {
        MainActivity.start(this);
    }


    // Methods
    protected void setupTabs() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The tabs only appear because the navigation mode is switched to tabs before they are
        // added.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        BaseBackupFragment backupFragment = BaseBackupFragment.create();
        actionBar.addTab(actionBar.newTab().setText(StringIds.backup_tab_label).setTabListener(new TabListener(this, backupFragment, "backup")));
        BaseRestoreFragment restoreFragment = BaseRestoreFragment.create();
        actionBar.addTab(actionBar.newTab().setText(StringIds.restore_tab_label).setTabListener(new TabListener(this, restoreFragment, "restore")));
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            // The dialog is indeterminate and cannot be cancelled by the user. If a dialog is
            // already open, this call does nothing, and the new message is not shown.
            progressDialog = ProgressDialog.show(this, null, message, true, false);
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // Clearing the field lets the next showProgress open a new dialog; calling this when
            // nothing is open does nothing.
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
