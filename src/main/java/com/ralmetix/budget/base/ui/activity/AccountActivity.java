/*
 * Shows each loaded account as a tab in a view pager. selectedAccountId decides which tab is
 * reselected whenever the list is rebuilt. setupPager creates the adapter and calls loadAccounts,
 * which leads to showAccounts, or to showMessage on an error. Editing opens EditAccountActivity
 * for the current tab, and the edit or create result either refreshes the matching tab's fragment
 * or reloads the whole list.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.ralmetix.budget.base.data.model.DbAccount;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountPagerAdapter;
import unnamed.AccountTab;
import unnamed.AccountsLoader;
import unnamed.BudgetRepository;
import unnamed.ColorIds;

public class AccountActivity extends BaseActivity {
    /**
     * Account whose tab showAccounts selects. It is set from the launch intent, from the tab
     * chosen for editing, and from an edit result.
     */
    long selectedAccountId;
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    AccountPagerAdapter pagerAdapter;

    public static void startAccountForResult(Fragment fragment, long accountId, int requestCode) {
        fragment.startActivityForResult(AccountActivity_.createIntent(fragment.getActivity())
                .accountId(accountId).get(), requestCode);
    }

    protected void showMessage(String subtitle, String title) {
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }

    /**
     * viewPager must already be bound. The adapter is attached while it has no tabs and is filled
     * later by showAccounts.
     */
    protected void setupPager() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pagerAdapter = new AccountPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        loadAccounts();
    }

    protected void showAccounts(List accounts) {
        if (!destroyed) {
            // Tabs are cleared first so a reload rebuilds the list instead of appending
            // duplicates.
            pagerAdapter.tabs.clear();
            // Stays -1 when no account matches, and Math.max then falls back to the first tab.
            // With ids 3, 7, 9 and selectedAccountId 7 the pager opens on index 1; with 5 it opens
            // on 0.
            int selectedIndex = -1;
            for (int i = 0; i < accounts.size(); i++) {
                DbAccount account = (DbAccount) accounts.get(i);
                if (account.getId() == selectedAccountId) {
                    selectedIndex = i;
                }
                pagerAdapter.addTab(account.getId(), account.getName());
            }

            viewPager.setCurrentItem(Math.max(0, selectedIndex));
            // The strip is attached after the tabs are added so it shows the rebuilt set.
            tabStrip.setViewPager(viewPager);
            tabStrip.setIndicatorColorResource(ColorIds.block_color);
            tabStrip.setTextColorResource(android.R.color.black);
        }
    }

    /**
     * Runs the loader through BudgetRepository.injectInto, then shows either the accounts or the
     * loader's own error title and message.
     */
    protected void loadAccounts() {
        AccountsLoader loader = new AccountsLoader(true, false, false);
        BudgetRepository.injectInto(loader);
        if (loader.isValid()) {
            showAccounts(loader.getResult());
        } else {
            showMessage(loader.getSubtitle(), loader.getTitle());
        }
    }

    @TargetApi(11)
    protected void navigateUp() {
        MainActivity.start(this);
    }

    protected void editSelectedAccount() {
        int currentItem = viewPager.getCurrentItem();
        ArrayList tabs = pagerAdapter.tabs;
        // The bounds check covers an empty tab list, in which case nothing is edited.
        if (currentItem >= 0 && currentItem < tabs.size()) {
            AccountTab tab = (AccountTab) tabs.get(currentItem);
            // Remembered so the edited account's tab is reselected if the list is reloaded.
            selectedAccountId = tab.id;

            // 1012 is the request code that the subclass's onActivityResult routes to
            // handleEditResult.
            EditAccountActivity.startFromActivity(this, tab.id, tab.name, 1012);
        }
    }

    protected void handleEditResult(int resultCode, Intent data) {
        // Any result code other than RESULT_OK changes nothing.
        if (resultCode == RESULT_OK) {
            // A missing intent or extra gives -1, which triggers a full reload. A real id only
            // refreshes that tab's fragment, and a tab whose fragment is still null is skipped.
            selectedAccountId = (data != null) ? data.getLongExtra("accountId", -1L) : -1L;
            if (selectedAccountId >= 0) {
                for (AccountTab tab : (ArrayList<AccountTab>) pagerAdapter.tabs) {
                    if ((tab.id == selectedAccountId) && (null != tab.fragment)) {
                        tab.fragment.refresh();
                    }
                }
            } else {
                loadAccounts();
            }
        }
    }

    protected void handleCreateResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            long accountId = data.getLongExtra("accountId", -1L);

            // Unlike handleEditResult, this never reloads the list. Only an already created
            // fragment on the tab with the returned id is refreshed.
            for (AccountTab tab : (ArrayList<AccountTab>) pagerAdapter.tabs) {
                if ((tab.id == accountId) && (null != tab.fragment)) {
                    tab.fragment.refresh();
                }
            }
        }
    }
}
