/*
 * Loads all targets, oldest-created first, and sets each one's current amount to the total of its
 * account's summary. The targets are added to the exposed list only after every one has been
 * refreshed.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbTarget;
import com.ralmetix.budget.base.data.model.DbTargetDao;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.Property;

public class TargetList extends BaseTask {
    private final List targets = new ArrayList<>();

    @Override
    protected void execute(BudgetRepository repository) {
        List<DbTarget> targetList = repository.getDaoSession().getDbTargetDao().queryBuilder()
                .orderAsc(new Property[]{DbTargetDao.Properties.Created}).list();
        for (DbTarget target : targetList) {
            refreshTarget(target, repository);
        }
        targets.addAll(targetList);
    }

    private void refreshTarget(DbTarget target, BudgetRepository repository) {
        // Resolves the account relation before the target is handed out.
        target.getAccount();
        target.setCurrentAmount(AccountSummaryBuilder.summarize(
                target.getAccountId(), repository).getTotal());
    }

    public List getTargets() {
        return targets;
    }
}
