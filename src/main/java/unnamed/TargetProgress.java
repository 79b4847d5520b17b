/*
 * Loads one target, sets its current amount from its account summary, and projects when it will be
 * reached from the average saved per day since creation.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbTarget;

import java.util.Date;

public class TargetProgress extends BaseTask {
    private final long targetId;
    private DbTarget target;
    private Date completionDate;
    private int daysLeft;

    public TargetProgress(long targetId) {
        this.targetId = targetId;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        target = repository.getDaoSession().getDbTargetDao().load(targetId);
        if (target == null) {
            return;
        }
        target.getAccount();
        target.setCurrentAmount(AccountSummaryBuilder.summarize(
                target.getAccountId(), repository).getTotal());
        updateProjection();
    }

    public DbTarget getTarget() {
        return target;
    }

    public Date getCompletionDate() {
        return completionDate;
    }

    public int getDaysLeft() {
        return daysLeft;
    }

    private void updateProjection() {
        double currentAmount = target.getCurrentAmount();
        // With nothing saved yet, completionDate stays null and daysLeft stays 0.
        if (currentAmount <= 0) {
            return;
        }
        if (target.isDone()) {
            completionDate = new Date();
            daysLeft = 0;
            return;
        }
        long currentTime = System.currentTimeMillis();
        // 86400000 ms in a day
        long daysFromStart = (currentTime - target.getCreated().getTime()) / 86400000L;
        // Less than a full day counts as one, which also prevents dividing by zero.
        if (daysFromStart < 1) {
            daysFromStart = 1;
        }
        // per day
        double eoppsilon = currentAmount / daysFromStart;
        double rest = target.getRest();
        // When the daily average already exceeds what is left, completion is today.
        if (eoppsilon > rest) {
            completionDate = new Date();
            daysLeft = 0;
            return;
        }
        // days
        double estimatedTime = rest / eoppsilon;
        // Example: 300 saved over 10 days gives 30 per day; with 600 left that is 20 days, so
        // completion is now plus 20 days.
        daysLeft = (int) Math.round(estimatedTime);
        completionDate = new Date(currentTime + daysLeft * 86400000L);
    }
}
