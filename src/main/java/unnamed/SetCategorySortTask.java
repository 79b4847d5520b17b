package unnamed;

public class SetCategorySortTask extends BaseTask {
    private final int sortType;

    public SetCategorySortTask(int sortType) {
        this.sortType = sortType;
    }

    @Override
    protected void execute(BudgetRepository repo) {
        // Only stores sortType in an int preference. No database row is touched here.
        BudgetApp.getInstance().getPreferences().getCategorySortType().set(sortType);
    }
}
