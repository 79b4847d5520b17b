/*
 * Holds one category's running total and its per-subcategory sums. Amounts from operations without
 * a subcategory go into total only, so total can differ from the sum of the subcategory amounts;
 * CashFlowReport reports that difference as the category's remainder. Subcategories are matched by
 * id with a linear scan, both when adding operation amounts and when merging totals from other
 * accounts.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbSubcategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryTotal {

	public final long categoryId;
	public final boolean income;
	public final List<SubcategoryTotal> subcategories;
	public final String name;

	public double total;

	public CategoryTotal(long categoryId, String name, boolean income) {
		subcategories = new ArrayList<SubcategoryTotal>();
		this.categoryId = categoryId;
		this.name = name;
		this.income = income;
	}

	public void addSubcategoryAmount(DbSubcategory subcategory, double amount) {
		total += amount;
		if (subcategory != null) {
			SubcategoryTotal subcategoryTotal = findSubcategory(subcategory.getId());
			if (subcategoryTotal == null) {
				subcategoryTotal = new SubcategoryTotal(subcategory.getId(), subcategory.getName());
				subcategories.add(subcategoryTotal);
			}
			subcategoryTotal.amount += amount;
		}
	}

	private SubcategoryTotal findSubcategory(long subcategoryId) {
		for (SubcategoryTotal subcategory : subcategories) {
			if (subcategory.id == subcategoryId) return subcategory;
		}
		return null;
	}

	/**
	 * Merges another category's subcategory by id, creating an entry with its id and name if
	 * absent, then adds its amount. total is not touched here, so callers add the category total
	 * separately.
	 */
	public void mergeSubcategory(SubcategoryTotal subcategory) {
		SubcategoryTotal subcategoryTo = findSubcategory(subcategory.id);
		if (subcategoryTo == null) {
			subcategoryTo = new SubcategoryTotal(subcategory.id, subcategory.name);
			subcategories.add(subcategoryTo);
		}
		subcategoryTo.amount += subcategory.amount;
	}

	/**
	 * Returns 0 for an unknown subcategory id.
	 */
	public double getSubcategoryAmount(long subcategoryId) {
		SubcategoryTotal subcategory = findSubcategory(subcategoryId);
		return (subcategory == null) ? 0 : subcategory.amount;
	}
}
