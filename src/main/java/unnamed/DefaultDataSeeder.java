/*
 * Fills an empty store with starter data taken from string array resources. Accounts in the main
 * currency come first, then income categories, then expense categories. Seeding happens only when
 * the repository reports no categories, so a store that already has categories is left as it is.
 * The repository is refreshed in both cases.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import android.content.Context;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbCategory;

public class DefaultDataSeeder extends BaseTask {
    @Override
    protected void execute(BudgetRepository repository) {
        if (!repository.hasCategories()) {
            seedAll(repository);
        }
        // Refresh runs whether or not anything was inserted.
        repository.refresh();
    }

    private void seedAll(BudgetRepository repository) {
        seedAccounts(repository);
        seedIncomeCategories(repository);
        seedExpenseCategories(repository);
    }

    /**
     * Expense categories get type 0. Regular ones take an icon chosen by their position in the
     * resource array. Special ones all get the special flag and icon index 64.
     */
    private void seedExpenseCategories(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        Context context = BudgetApp.getInstance().getContext();
        CategoryIcons icons = CategoryIcons.getInstance();
        String[] expenseNames = context.getResources().getStringArray(
                R.array.initial_expenses);
        for (int i = 0; i < expenseNames.length; ++i) {
            String name = expenseNames[i];
            DbCategory dbCategory = new DbCategory();
            dbCategory.setType(0);
            dbCategory.setName(name);
            dbCategory.setSpecial(false);
            // The array index, not the name, picks the icon, so reordering the resource array
            // changes which icon each name gets.
            dbCategory.setIconIndex(icons.expenseIconForIndex(i));
            daoSession.insert(dbCategory);
        }
        expenseNames = context.getResources().getStringArray(
                R.array.initial_special_expenses);
        for (String name : expenseNames) {
            DbCategory dbCategory = new DbCategory();
            dbCategory.setType(0);
            dbCategory.setName(name);
            dbCategory.setSpecial(true);
            dbCategory.setIconIndex(64);
            daoSession.insert(dbCategory);
        }
    }

    /**
     * Mirrors the expense seeding, with type 1 and the income icon set.
     */
    private void seedIncomeCategories(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        Context context = BudgetApp.getInstance().getContext();
        CategoryIcons icons = CategoryIcons.getInstance();
        String[] incomeNames = context.getResources().getStringArray(
                R.array.initial_incomes);
        for (int i = 0; i < incomeNames.length; ++i) {
            String name = incomeNames[i];
            DbCategory dbCategory = new DbCategory();
            dbCategory.setType(1);
            dbCategory.setName(name);
            dbCategory.setSpecial(false);
            dbCategory.setIconIndex(icons.incomeIconForIndex(i));
            daoSession.insert(dbCategory);
        }
        incomeNames = context.getResources().getStringArray(
                R.array.initial_special_incomes);
        for (String name : incomeNames) {
            DbCategory dbCategory = new DbCategory();
            dbCategory.setType(1);
            dbCategory.setName(name);
            dbCategory.setSpecial(true);
            dbCategory.setIconIndex(64);
            daoSession.insert(dbCategory);
        }
    }

    /**
     * Every starter account gets type 0 and the current main currency code, which is read once
     * before the loop.
     */
    private void seedAccounts(BudgetRepository repository) {
        DaoSession daoSession = repository.getDaoSession();
        Context context = BudgetApp.getInstance().getContext();
        String currency = CurrencyRepository.getInstance().getMainCurrencyCode();
        String[] accountNames = context.getResources().getStringArray(
                R.array.initial_accounts);
        for (String name : accountNames) {
            DbAccount dbAccount = new DbAccount();
            dbAccount.setType(0);
            dbAccount.setName(name);
            dbAccount.setCurrencyCode(currency);
            daoSession.insert(dbAccount);
        }
    }
}
