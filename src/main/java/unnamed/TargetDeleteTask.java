package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbTarget;

/**
 * Deletes a target and settles its linked account based on that account's summarized total.
 */
public class TargetDeleteTask extends BaseTask {
    private final long targetId;

    public TargetDeleteTask(long targetId) {
        this.targetId = targetId;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        DbTarget target = repo.getDaoSession().getDbTargetDao().load(targetId);
        // An unknown targetId changes nothing and raises no error.
        if (target != null) {
            DbAccount account = target.getAccount();
            double balance = AccountSummaryBuilder.summarize(target.getAccountId(), repo).getTotal();
            // an account that still holds money stays visible, an empty one is removed
            if (balance != 0) {
                // Both branches reset the account type to 0; they differ only in unhiding versus
                // marking the account deleted.
                account.setType(0);
                account.setHidden(false);
                repo.updateAccount(account);
            }
            else {
                account.setType(0);
                account.setDeleted(true);
                repo.updateAccount(account);
            }
            repo.deleteTarget(target);

            DaoSession session = repo.getDaoSession();
            // The callback receives how many targets remain after this deletion.
            BudgetApp.getInstance().getCallbacks().onItemSelected(session.getDbTargetDao().count());
        }
    }
}
