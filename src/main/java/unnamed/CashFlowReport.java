/*
 * Collects operations into per-account totals and merges them across accounts for reporting.
 * addOperation routes each operation to the AccountTotals of its source account, creating it the
 * first time that account is seen. compute merges every account's categories by name into income
 * and expense maps and turns each map into a ranking sorted by amount. collectCategories builds
 * the name-sorted, cross-account category lists that the CSV and HTML builders walk. compute reads
 * only the accounts present when it runs, so call it after all operations are added.
 */
package unnamed;

import android.text.TextUtils;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class CashFlowReport {

	public final List<AccountTotals> accounts;
	public final SortedValueMap incomeRanking;
	public double incomeTotal;
	public final SortedValueMap expenseRanking;
	public double expenseTotal;

	public CashFlowReport() {
		accounts = new ArrayList<AccountTotals>();
		incomeRanking = new SortedValueMap();
		incomeTotal = 0;
		expenseRanking = new SortedValueMap();
		expenseTotal = 0;
	}

	/**
	 * Each map is category name → (entry name → amount). Entry names are the subcategory names,
	 * plus the category's own name for any amount not assigned to a subcategory. incomeTotal and
	 * expenseTotal receive what buildRanking returns.
	 */
	public void compute() {
		Map<String, Map<String, Double>> incomeCategories = new HashMap<String, Map<String, Double>>();
		Map<String, Map<String, Double>> expenseCategories = new HashMap<String, Map<String, Double>>();
		for (AccountTotals account : accounts) {
			accumulate(account.categories, incomeCategories, expenseCategories);
		}
		incomeTotal = buildRanking(incomeCategories, incomeRanking);
		expenseTotal = buildRanking(expenseCategories, expenseRanking);
	}

	/**
	 * With more than 10 entries, subcategories are folded into their category and the smallest
	 * categories are removed until 9 remain; the removed amounts are summed and returned.
	 * Otherwise every entry goes into the ranking as its own key and 0 is returned.
	 */
	private double buildRanking(Map<String, Map<String, Double>> categoryMap, SortedValueMap ranking) {
		double initialTotal;
		if (countEntries(categoryMap) > 10) {
			// Too many entries: rank whole categories and sum up the smallest ones into the returned amount
			Map<String, Double> categories = new HashMap<String, Double>();
			for (String categoryName : categoryMap.keySet()) {
				Map<String, Double> entryMap = categoryMap.get(categoryName);
				double amount = 0d;
				for (String subcategoryName : entryMap.keySet()) {
					amount += entryMap.get(subcategoryName);
				}
				categories.put(categoryName, amount);
			}
			initialTotal = 0;
			// Example: 12 categories take 3 passes, each removing the current minimum and adding
			// it to initialTotal, which leaves 9 in the ranking. With fewer than 10 categories
			// nothing is removed, even though the entry count exceeded 10.
			while (categories.size() >= 10) {
				Iterator<String> keys = categories.keySet().iterator();
				String lowestCategoryName = keys.next();
				double lowestAmount = categories.get(lowestCategoryName);
				for (String categoryName : categories.keySet()) {
					Double amount = categories.get(categoryName);
					if (lowestAmount > amount) {
						lowestAmount = amount;
						lowestCategoryName = categoryName;
					}
				}
				categories.remove(lowestCategoryName);
				initialTotal += lowestAmount;
			}
			for (String categoryName : categories.keySet()) {
				Double amount = categories.get(categoryName);
				ranking.put(categoryName, amount);
			}
			ranking.sort();
		} else {
			for (String categoryName : categoryMap.keySet()) {
				Map<String, Double> entries = categoryMap.get(categoryName);
				for (String subcategoryName : entries.keySet()) {
					// The remainder entry is keyed by the category name itself, so it appears as
					// plain "Food" while subcategories appear as "Food:Groceries".
					if (TextUtils.equals(categoryName, subcategoryName)) {
						ranking.put(categoryName, entries.get(subcategoryName));
					} else {
						ranking.put(categoryName + ":" + subcategoryName, entries.get(subcategoryName));
					}
				}
			}
			ranking.sort();
			initialTotal = 0;
		}
		return initialTotal;
	}

	/**
	 * Counts one per category plus one per entry whose name differs from the category name, so a
	 * category's remainder entry is not counted twice. For example, {Food: {Food, Groceries}}
	 * gives 2.
	 */
	private int countEntries(Map<String, Map<String, Double>> categoryMap) {
		int total = 0;
		for (String categoryName : categoryMap.keySet()) {
			total++;
			Map<String, Double> entryMap = categoryMap.get(categoryName);
			for (String subcategoryName : entryMap.keySet()) {
				if (!TextUtils.equals(categoryName, subcategoryName)) total++;
			}
		}
		return total;
	}

	/**
	 * Example: expense category Food with total 50 and subcategory Groceries 30 yields Food →
	 * {Groceries: 30, Food: 20}. Amounts from several accounts under the same names are added
	 * together.
	 */
	private void accumulate(List<CategoryTotal> categories, Map<String, Map<String, Double>> incomeCategories, Map<String, Map<String, Double>> expenseCategories) {
		for (CategoryTotal category : categories) {
			String categoryName = category.name;
			Map<String, Double> categoryMap;
			if (category.income) {
				categoryMap = incomeCategories.get(categoryName);
				if (categoryMap == null) {
					categoryMap = new HashMap<String, Double>();
					incomeCategories.put(categoryName, categoryMap);
				}
			} else {
				categoryMap = expenseCategories.get(categoryName);
				if (categoryMap == null) {
					categoryMap = new HashMap<String, Double>();
					expenseCategories.put(categoryName, categoryMap);
				}
			}
			if (category.subcategories.isEmpty()) {
				Double prevAmount = categoryMap.get(categoryName);
				categoryMap.put(categoryName, (prevAmount == null) ? category.total : category.total + prevAmount);
			} else {
				double totalSubcategories = 0;
				for (SubcategoryTotal subcategory : category.subcategories) {
					String subcategoryName = subcategory.name;
					Double prevAmount = categoryMap.get(subcategoryName);
					categoryMap.put(subcategoryName, (prevAmount == null) ? subcategory.amount : subcategory.amount + prevAmount);
					totalSubcategories += subcategory.amount;
				}
				// Only a positive remainder is kept, so a category whose subcategories cover its
				// whole total gets no entry under its own name.
				double totalRemaining = category.total - totalSubcategories;
				if (totalRemaining > 0) {
					Double prevAmount = categoryMap.get(categoryName);
					categoryMap.put(categoryName, (prevAmount == null) ? totalRemaining : totalRemaining + prevAmount);
				}
			}
		}
	}

	/**
	 * Type 0 is handled as income and any other type as expense.
	 */
	public void addOperation(DbOperation operation) {
		addOperationTo(operation, (operation.getType() == 0));
	}

	private void addOperationTo(DbOperation operation, boolean income) {
		AccountTotals account = findAccount(operation.getSourceAccountId());
		if (account == null) {
			// The source account is read from the operation only the first time that account id
			// appears; later operations reuse the same AccountTotals.
			DbAccount dbAccount = operation.getSourceAccount();
			account = new AccountTotals(dbAccount.getId(), dbAccount.getName(), dbAccount.getCurrencyCode());
			accounts.add(account);
		}
		account.addOperation(operation.getCategory(), operation.getSubcategory(), operation.getAmount(), income);
	}

	private AccountTotals findAccount(long accountId) {
		for (AccountTotals account : accounts) {
			if (account.accountId == accountId) return account;
		}
		return null;
	}

	public boolean isEmpty() {
		return accounts.isEmpty();
	}

	public double getIncomeTotal() {
		double total = 0;
		for (AccountTotals entry : accounts) {
			total += entry.expenseTotal;
		}
		return total;
	}

	public double getExpenseTotal() {
		double total = 0;
		for (AccountTotals entry : accounts) {
			total += entry.incomeTotal;
		}
		return total;
	}

	public List<CategoryTotal> getIncomeCategories() {
		return collectCategories(false);
	}

	/**
	 * Categories from all accounts are merged by name in a TreeMap, so the list comes out sorted
	 * by name. Each merged entry keeps the id from the first account's category and adds the
	 * totals and subcategories (matched by id) from every account.
	 */
	private List<CategoryTotal> collectCategories(boolean expense) {
		SortedMap<String, CategoryTotal> categoryMap = new TreeMap<String, CategoryTotal>();
		for (AccountTotals account : accounts) {
			for (CategoryTotal categoryFrom : account.categories) {
				if (expense != categoryFrom.income) continue;
				CategoryTotal categoryTo = categoryMap.get(categoryFrom.name);
				if (categoryTo == null) {
					categoryTo = new CategoryTotal(categoryFrom.categoryId, categoryFrom.name, expense);
					categoryMap.put(categoryTo.name, categoryTo);
				}
				categoryTo.total += categoryFrom.total;
				for (SubcategoryTotal subcategory : categoryFrom.subcategories) {
					categoryTo.mergeSubcategory(subcategory);
				}
			}
		}
		List<CategoryTotal> categories = new ArrayList<CategoryTotal>();
		for (String categoryName : categoryMap.keySet()) {
			categories.add(categoryMap.get(categoryName));
		}
		return categories;
	}

	public List<CategoryTotal> getExpenseCategories() {
		return collectCategories(true);
	}

}
