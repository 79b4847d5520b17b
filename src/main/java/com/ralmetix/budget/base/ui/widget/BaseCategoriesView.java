/*
 * Abstract LinearLayout base that builds a per-category amount list for either expense or income
 * categories, as the subclass chooses through isExpense. loadCategories loads the categories and
 * then the amounts keyed by category id, and hands the joined list to showCategories. If either
 * step fails, it stops there and reports the failure through showError.
 */
package com.ralmetix.budget.base.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralmetix.budget.base.data.model.DbCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BudgetRepository;
import unnamed.CategoriesLoader;
import unnamed.CategoryAmounts;
import unnamed.CategoryAmount;

public abstract class BaseCategoriesView
    extends LinearLayout
{


    public BaseCategoriesView(Context context) {
        super(context);
    }

    protected void loadCategories() {
        CategoriesLoader categoriesLoader = new CategoriesLoader(false, isExpense());
        BudgetRepository.injectInto(categoriesLoader);
        if (!categoriesLoader.isValid()) {
            // The loader's subtitle goes in as the first argument and its title as the second; the
            // amounts check below uses the same order.
            showError(categoriesLoader.getSubtitle(), categoriesLoader.getTitle());
        } else {
            List categories = categoriesLoader.getCategories();
            CategoryAmounts categoryAmounts = new CategoryAmounts(isExpense());
            BudgetRepository.injectInto(categoryAmounts);
            if (!categoryAmounts.isValid()) {
                showError(categoryAmounts.getSubtitle(), categoryAmounts.getTitle());
            } else {
                Map activeCategoryAmounts = categoryAmounts.getAmountsById();
                List categorySum = new ArrayList();
                // Each category gets exactly one entry, in category order, and a category missing
                // from the amount map gets 0.0. For example, ids 1 and 2 with a map of {1=50.0}
                // give amounts 50.0 and 0.0.
                for (Object o: categories) {
                    DbCategory category = (DbCategory) o;
                    CategoryAmount categoryAmount = new CategoryAmount();
                    categoryAmount.category = category;
                    Double amount = (Double) activeCategoryAmounts.get(category.getId());
                    if (amount == null) {
                        amount = 0.0;
                    }
                    categoryAmount.amount = amount;
                    categorySum.add(categoryAmount);
                }

                showCategories(categorySum);
            }
        }
    }

    protected abstract void showError(String statusMessage, String s1);

    protected abstract void showCategories(List<CategoryAmount> categorySum);

    protected abstract boolean isExpense();



}
