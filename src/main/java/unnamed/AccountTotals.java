/*
 * Accumulates one account's income and expense totals, converted into the main currency, and
 * breaks them down into per-category and per-subcategory sums. CashFlowReport feeds operations in
 * through addOperation and later reads the category list and the totals. Every lookup by id is a
 * linear scan over the category list.
 */
package unnamed;

import android.text.TextUtils;

import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbSubcategory;

import java.util.ArrayList;
import java.util.List;

public class AccountTotals {

	public final String accountName;
	public final long accountId;
	public final String currencyCode;

	public double incomeTotal;
	public double expenseTotal;
	public final List<CategoryTotal> categories;

	public AccountTotals(long accountId, String accountName, String currencyCode) {
		categories = new ArrayList<CategoryTotal>();
		this.accountId = accountId;
		this.accountName = accountName;
		this.currencyCode = currencyCode;
	}

	/**
	 * The amount is converted before anything is added, so every total and category sum here is in
	 * the main currency. An operation with no category still counts toward incomeTotal or
	 * expenseTotal but appears in no category.
	 */
	public void addOperation(DbCategory category, DbSubcategory subcategory, double amount, boolean isIncome) {
		String mainCurrencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
		if (!TextUtils.equals(currencyCode, mainCurrencyCode)) {
			amount = CurrencyConverter.convertByCodes(amount, currencyCode, mainCurrencyCode);
		}
		if (isIncome) {
			incomeTotal += amount;
		} else {
			expenseTotal += amount;
		}
		if (category == null) return;
		CategoryTotal categoryTotal = findCategory(category.getId());
		if (categoryTotal == null) {
			// A category's income flag comes from the first operation that creates it. Later
			// operations with the same category id add to it whatever their own flag is.
			categoryTotal = new CategoryTotal(category.getId(), category.getName(), isIncome);
			categories.add(categoryTotal);
		}
		categoryTotal.addSubcategoryAmount(subcategory, amount);
	}

	private CategoryTotal findCategory(long categoryId) {
		for (CategoryTotal categoryTotal : categories) {
			if (categoryTotal.categoryId == categoryId) return categoryTotal;
		}
		return null;
	}

	/**
	 * Returns 0 when the account has no operations in that category, so callers can ask about any
	 * category id.
	 */
	public double getCategoryTotal(long categoryId) {
		CategoryTotal category = findCategory(categoryId);
		return (category == null) ? 0 : category.total;
	}

	public double getSubcategoryTotal(long categoryId, long subcategoryId) {
		CategoryTotal category = findCategory(categoryId);
		return (category == null) ? 0 : category.getSubcategoryAmount(subcategoryId);
	}
}
