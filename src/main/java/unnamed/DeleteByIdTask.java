package unnamed;

public class DeleteByIdTask extends BaseTask {
    private final int rowId;

    public DeleteByIdTask(int rowId) {
        this.rowId = rowId;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        // Only stores rowId in an int preference. No database row is touched here.
        BudgetApp.getInstance().getPreferences().getCategorySortType().set(rowId);
    }
}
