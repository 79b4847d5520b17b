/*
 * A task whose only work is telling BudgetRepository, through notifyOperationsChanged, that
 * operations changed.
 */
package unnamed;

public class FinishTask extends BaseTask {

    @Override
    protected void execute(BudgetRepository repository) {
        repository.notifyOperationsChanged();
    }
}
