/*
 * Builds a CashFlowReport from every operation that is not type 2 and falls within the filter's
 * start and end dates, inclusive. findTransfers runs the query. When the filter names accounts, it
 * also drops operations whose source account is missing or not named. execute then feeds the
 * remaining operations to the report and calls compute once all are added.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DaoSession;
import com.ralmetix.budget.base.data.model.DbAccount;
import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.util.Iterator;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class TransferSummaryLoader extends BaseTask {
    private CashFlowReport report;
    private final CashFlowFilter filter;

    public TransferSummaryLoader(CashFlowFilter filter) {
        this.filter = filter;
    }

    public CashFlowReport getSummary() {
        return report;
    }

    @Override
    protected void execute(BudgetRepository repository) {
        List<DbOperation> transfers = findTransfers(repository.getDaoSession());
        report = new CashFlowReport();
        for (DbOperation transfer : transfers) {
            report.addOperation(transfer);
        }

        report.compute();
    }

    private List<DbOperation> findTransfers(DaoSession daoSession) {
        DbOperationDao dao = daoSession.getDbOperationDao();
        // all operations except transfers within the filter period
        List<DbOperation> transfers = dao.queryBuilder()
                .where(DbOperationDao.Properties.Type.notEq(2),
                        new WhereCondition[]{DbOperationDao.Properties.Date.ge(filter.getStartDate()),
                                DbOperationDao.Properties.Date.le(filter.getEndDate())})
                .list();

        if (!filter.accountNames.isEmpty()) {
            // Removal goes through the iterator so the list can shrink while it is walked.
            for (Iterator<DbOperation> i = transfers.iterator(); i.hasNext(); ) {
                DbAccount source = i.next().getSourceAccount();
                if (source == null || !filter.accountNames.contains(source.getName())) {
                    i.remove();
                }
            }
        }

        return transfers;
    }
}
