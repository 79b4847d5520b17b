package unnamed;

import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbTarget;

/**
 * Updates a target's name, description and amount, and keeps its linked account in step by
 * renaming it from a string resource and setting its currency code. A missing target leaves
 * everything unchanged.
 */
public class TargetUpdateTask extends BaseTask {
    private final long targetId;
    private final String name;
    private final String description;
    private final String currencyCode;
    private final double amount;

    public TargetUpdateTask(long targetId, String name, String description, String currencyCode, double amount) {
        this.targetId = targetId;
        this.name = name;
        this.description = description;
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        DbTarget target = repo.getDaoSession().getDbTargetDao().load(targetId);
        if (target != null) {
            DbAccount account = target.getAccount();
            // The account name is the goal_account_name resource formatted with the new target
            // name.
            String accountName = BudgetApp.getInstance().getContext().getString(StringIds.goal_account_name, name);
            account.setName(accountName);
            // Only the account's currency code field changes; no operation amounts are rewritten
            // here.
            account.setCurrencyCode(currencyCode);
            repo.updateAccount(account);

            target.setName(name);
            target.setDescription(description);
            target.setAmount(amount);
            repo.updateTarget(target);
        }
    }
}
