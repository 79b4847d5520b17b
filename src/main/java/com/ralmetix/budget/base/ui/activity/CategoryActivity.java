/*
 * Shows income or expense categories as swipeable tabs and lets the user edit the selected one.
 * afterViews sets the title from expenseMode, attaches a CategoryPagerAdapter and calls
 * loadCategories. loadCategories queries the categories and passes them to showCategories, or
 * passes the error to onLoadFailed. showCategories rebuilds every tab and selects the tab whose id
 * matches selectedCategoryId. editSelected records that id before opening the editor, and
 * onEditResult reloads on success, so the edited tab is selected again.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoriesLoader;
import unnamed.CategoryPagerAdapter;
import unnamed.CategoryTab;
import unnamed.ColorIds;
import unnamed.BudgetRepository;
import unnamed.StringIds;

public class CategoryActivity extends BaseActivity {
    //region fields
    public volatile boolean expenseMode;

    PagerSlidingTabStrip tabStrip;

    ViewPager pager;

    CategoryPagerAdapter pagerAdapter;

    /**
     * The id whose tab showCategories selects after a reload; editSelected sets it.
     */
    long selectedCategoryId;


    //endregion

    //region construction
    public static void startForResult(final Fragment fragment, long categoryId, final boolean expenseMode, int requestCode) {
        Intent intent = CategoryActivity_
                .intentBuilder(fragment.getActivity())
                .setCategoryId(categoryId)
                .setExpense(expenseMode)
                .build();
        // Started from the fragment, so the result is delivered to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }
    //endregion 

    //region protected methods

    protected void afterViews() {
        setTitle(this.expenseMode ? StringIds.expenses_title : StringIds.incomes_title);
        // enable the action bar home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pagerAdapter = new CategoryPagerAdapter(this);
        pager.setAdapter(pagerAdapter);
        loadCategories();
    }

    protected void loadCategories() {
        CategoriesLoader loader = new CategoriesLoader(false, this.expenseMode);
        BudgetRepository.injectInto(loader);
        if (loader.isValid()) {
            showCategories(loader.getCategories());
        } else {
            onLoadFailed(loader.getSubtitle(), loader.getTitle());
        }

    }

    protected void showCategories(List<DbCategory> categories) {
        if (!destroyed) {
            // The old tabs are dropped first, so each load replaces the tab list rather than
            // adding to it.
            pagerAdapter.fragments.clear();
            int selectedCategoryIndex = -1;
            for (int i = 0; i < categories.size(); i++) {
                DbCategory category = categories.get(i);

                // Example: ids 5, 9 and 12 with selectedCategoryId 9 give index 1; if several ids
                // match, the last one wins, and with no match the index stays -1.
                if (category.getId() == selectedCategoryId) {
                    selectedCategoryIndex = i;
                }
                pagerAdapter.addTab(category.getId(), category.getName(), category.getSpecial());
            }
            // With no match, the pager keeps its current position.
            if (selectedCategoryIndex >= 0) {
                pager.setCurrentItem(selectedCategoryIndex);
            }
            // The strip is bound after all tabs are added, so it is bound to the full set.
            tabStrip.setViewPager(pager);
            tabStrip.setIndicatorColorResource(ColorIds.block_color);
            tabStrip.setTextColorResource(android.R.color.black);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void navigateHome() {
        MainActivity.start(this);
    }

    protected void editSelected() {
        int index = pager.getCurrentItem();
        ArrayList<CategoryTab> tabs = pagerAdapter.fragments;
        // The bounds check covers an empty pager and a position outside the current tab list.
        if (index >= 0 && index < tabs.size()) {
            CategoryTab tab = tabs.get(index);
            // Special categories are never opened for editing, and a long toast is shown instead.
            if (tab.special) {
                Toast.makeText(this, StringIds.special_category_not_editable, Toast.LENGTH_LONG).show();
            } else {
                selectedCategoryId = tab.categoryId;
                // 1011 is the request code the edit result comes back with.
                EditCategoryActivity.startForActivity(this, tab.categoryId, tab.title, expenseMode, 1011);
            }
        }
    }

    protected void deleteSelected() {
        int index = pager.getCurrentItem();
        ArrayList<CategoryTab> tabs = pagerAdapter.fragments;
        if (index >= 0 && index < tabs.size()) {
            CategoryTab tab = tabs.get(index);
            // Tabs whose fragment is null are skipped.
            if (tab.fragment != null) {
                tab.fragment.showAddSubcategoryDialog();
            }
        }
    }

    protected void onEditResult(int resultCode) {
        // Only RESULT_OK triggers a reload, and any other result leaves the tabs as they are.
        if (resultCode == RESULT_OK) {
            loadCategories();
        }
    }

    protected void onLoadFailed(String subtitle, String title) {
        // No dialog is shown once onDestroy has run.
        if (!destroyed) {
            showErrorDialog(subtitle, title);
        }
    }


    //endregion 
}
