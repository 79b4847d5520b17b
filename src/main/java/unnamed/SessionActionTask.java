/*
 * Wraps one of three OperationPager calls as a task. The session kind passes the repository's
 * DaoSession to load, the first kind calls loadMore, and the second calls reload. The constructor
 * is private, so instances come only from the three factories, and kind always holds one of the
 * handled values.
 */
package unnamed;

public class SessionActionTask extends BaseTask {
    private final int kind;
    private final OperationPager action;

    public static SessionActionTask createSessionTask(OperationPager action) {
        return new SessionActionTask(KIND_SESSION, action);
    }

    public static SessionActionTask createFirstTask(OperationPager action) {
        return new SessionActionTask(KIND_FIRST, action);
    }

    public static SessionActionTask createSecondTask(OperationPager action) {
        return new SessionActionTask(KIND_SECOND, action);
    }

    private SessionActionTask(int kind, OperationPager action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        switch (kind) {
            case KIND_FIRST:
                action.loadMore();
                break;
            case KIND_SECOND:
                action.reload();
                break;
            case KIND_SESSION:
                action.load(repository.getDaoSession());
                break;
        }
    }

    /**
     * These are compile-time constants, so they can serve as case labels even though they are
     * declared below the switch.
     */
    private static final int KIND_SESSION = 0;
    private static final int KIND_FIRST = 1;
    private static final int KIND_SECOND = 2;
}
