/*
 * Loads either expense categories (type 0) or income categories (type 1), optionally including
 * deleted ones, sorted as applySorting decides. It also fetches each category's subcategories
 * while still inside the task.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbCategory;
import com.ralmetix.budget.base.data.model.DbCategoryDao;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

public class CategoriesLoader extends BaseTask {
	private final List<DbCategory> categories = new ArrayList<>();
	private final boolean includeDeleted;
	private final boolean expense;

	public CategoriesLoader(boolean includeDeleted, boolean expense) {
		this.includeDeleted = includeDeleted;
		this.expense = expense;
	}

	public List<DbCategory> getCategories() {
		return categories;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void execute(BudgetRepository repository) {
		DaoSession daoSession = repository.getDaoSession();
		QueryBuilder<DbCategory> query = daoSession.getDbCategoryDao().queryBuilder();
		if (includeDeleted) {
			query.where(DbCategoryDao.Properties.Type.eq(expense ? 0 : 1));
		} else {
			query.where(DbCategoryDao.Properties.Type.eq(expense ? 0 : 1),
					new WhereCondition[]{DbCategoryDao.Properties.Deleted.eq(false)});
		}

		applySorting(query);
		List<DbCategory> categories = query.list();
		for (DbCategory category : categories) {
			// eager loading of subcategories
			category.getSubcategories();
		}

		this.categories.addAll(categories);
	}

	/**
	 * The sort preference defaults to -1 when unset. Value 0 orders by Special then Name. Every
	 * case then appends Special ascending and Weight descending. So with value 0 the final order
	 * is Special, Name, Special, Weight, and with any other value it is Special, then Weight
	 * descending.
	 */
	private void applySorting(QueryBuilder<DbCategory> query) {
		BudgetApp app = BudgetApp.getInstance();
		BudgetPreferences preferences = app.getPreferences();
		IntPreference sortType = preferences.getCategorySortType();
		int sorting = sortType.get(-1);
		switch (sorting) {
			case 0:
				query.orderAsc(DbCategoryDao.Properties.Special, DbCategoryDao.Properties.Name);
				break;
		}

		query.orderAsc(DbCategoryDao.Properties.Special).orderDesc(DbCategoryDao.Properties.Weight);
	}
}
