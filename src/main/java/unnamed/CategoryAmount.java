/*
 * Mutable pair of a category and an amount, both public fields.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbCategory;

public class CategoryAmount {
    public DbCategory category;
    public double amount;
}
