/*
 * Creates a goal from two records. The first is a hidden account of type 1 whose name is a string
 * resource formatted with the goal name. The second is a target that points to that account
 * through the id read after insertAccount. Afterwards the app callbacks receive the current count
 * of targets through onItemSelected.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbTarget;

import java.util.Date;

public class CreateGoalAction extends BaseTask {

    private final String name;
    private final String description;
    private final double targetAmount;
    private final String currencyCode;

    public CreateGoalAction(String name, String description, String currencyCode, double targetAmount) {
        this.name = name;
        this.description = description;
        this.currencyCode = currencyCode;
        this.targetAmount = targetAmount;
    }

    @Override
    protected void execute(BudgetRepository budgetRepo) {
        DbAccount account = new DbAccount();
        account.setType(0);
        account.setName(BudgetApp.getInstance().getContext().getString(StringIds.goal_account_name, name));
        account.setType(1);
        account.setCurrencyCode(currencyCode);
        account.setHidden(true);
        budgetRepo.insertAccount(account);

        Long accountId = account.getId();

        DbTarget target = new DbTarget();
        target.setAccountId(accountId);
        target.setName(name);
        target.setDescription(description);
        // The creation time is taken when the task executes, not when it is constructed.
        target.setCreated(new Date());
        target.setAmount(targetAmount);
        budgetRepo.insertTarget(target);

        DaoSession daoSession = budgetRepo.getDaoSession();
        // count runs after insertTarget, so it includes the new target; with two earlier targets
        // it passes 3.
        BudgetApp.getInstance().getCallbacks().onItemSelected(daoSession.getDbTargetDao().count());
    }
}
