/*
 * Writes the operations dated from startDate to endDate, inclusive, into a CSV file in date order.
 * execute builds the query and opens the writer. It then writes a header of localized labels,
 * followed by one row per operation. Every row goes through the shared eleven-column buffer, which
 * flushRow writes and then blanks, so each row writer sets only the columns its operation type
 * uses.
 */
package unnamed;

import com.ralmetix.budget.android.R;
import com.opencsv.CSVWriter;
import org.apache.commons.io.IOUtils;
import android.content.Context;
import android.text.format.DateFormat;

import com.ralmetix.budget.base.data.model.DbOperation;
import com.ralmetix.budget.base.data.model.DbOperationDao;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class CsvExporter extends BaseTask {
    private final File file;
    private final Date startDate;
    private final Date endDate;
    private final boolean includeExpenses;
    private final boolean includeIncome;
    private final boolean includeTransfers;
    private CSVWriter writer;
    /**
     * Column layout: 0 type, 1 date, 2 account, 3 category, 4 subcategory, 5 amount, 6 currency, 7
     * second account, 8 second amount, 9 second currency, 10 comment.
     */
    private String[] row = new String[11];

    public CsvExporter(File file, Date startDate, Date endDate, boolean includeExpenses, boolean includeIncome,
                       boolean includeTransfers) {
        this.file = file;
        this.startDate = startDate;
        this.endDate = endDate;
        this.includeExpenses = includeExpenses;
        this.includeIncome = includeIncome;
        this.includeTransfers = includeTransfers;
    }

    @Override
    protected void execute(BudgetRepository repository) throws IOException {
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(DbOperationDao.Properties.Date.le(endDate));
        // When all three types are wanted, no type condition is needed. When none is wanted, types
        // stays empty and again no condition is added, so every operation in the range is
        // exported.
        if (!(includeExpenses && includeIncome && includeTransfers)) {
            List<Integer> types = new ArrayList<>();
            if (includeExpenses) {
                types.add(0);
            }

            if (includeIncome) {
                types.add(1);
            }

            if (includeTransfers) {
                types.add(2);
            }
            if (!types.isEmpty()) {
                conditions.add(DbOperationDao.Properties.Type.in(types));
            }
        }

        // The start bound is the required first where argument; the end bound and the optional
        // type filter follow as extras.
        List<DbOperation> operations = repository.getDaoSession().getDbOperationDao().queryBuilder()
                .where(DbOperationDao.Properties.Date.ge(startDate), conditions.toArray(new WhereCondition[conditions.size()]))
                .orderAsc(DbOperationDao.Properties.Date)
                .list();

        // writer is a field because the row helpers write through it, so it must be assigned
        // before writeHeader runs.
        writer = null;
        try {
            writer = new CSVWriter(new FileWriter(file));
            writeHeader();
            writeOperations(operations);
        } finally {
            // Closing in finally releases the file even if a write throws; the quiet close also
            // copes with a writer that was never created.
            IOUtils.closeQuietly(writer);
        }
    }

    private void writeHeader() {
        Context context = getContext();
        row[0] = context.getString(R.string.type_export_label);
        row[1] = context.getString(R.string.date_export_label);
        row[2] = context.getString(R.string.account_export_label);
        row[3] = context.getString(R.string.category_export_label);
        row[4] = context.getString(R.string.subcategory_export_label);
        row[5] = context.getString(R.string.amount_export_label);
        row[6] = context.getString(R.string.currency_export_label);
        row[7] = context.getString(R.string.account2_export_label);
        row[8] = context.getString(R.string.amount2_export_label);
        row[9] = context.getString(R.string.currency2_export_label);
        row[10] = context.getString(R.string.comment_export_label);
        flushRow();
        // The second flush writes the now blank buffer, which puts an empty line between the
        // header and the data.
        flushRow();
    }

    private void writeOperations(List<DbOperation> operations) {
        for (DbOperation operation : operations) {
            // Types other than 0, 1 and 2 produce no row.
            switch (operation.getType()) {
                case 0:
                    writeExpense(operation);
                    break;

                case 1:
                    writeIncome(operation);
                    break;

                case 2:
                    writeTransfer(operation);
                    break;
            }
        }
    }

    private void writeTransfer(DbOperation operation) {
        Context context = getContext();
        row[0] = context.getString(R.string.transfer_label);
        // Dates use the device locale's date format, without the time.
        row[1] = DateFormat.getDateFormat(context).format(operation.getDate());
        row[2] = operation.getSourceAccountName();
        // A transfer fills the second account, amount and currency columns from the destination
        // side and leaves the category columns empty.
        row[5] = formatAmount(operation.getAmount());
        row[6] = operation.getSourceCurrencyCode();
        row[7] = operation.getDestAccountName();
        row[8] = formatAmount(operation.getDestAmount());
        row[9] = operation.getDestCurrencyCode();
        row[10] = operation.getComment();
        flushRow();
    }

    private void writeIncome(DbOperation operation) {
        Context context = getContext();
        row[0] = context.getString(R.string.income_label);
        row[1] = DateFormat.getDateFormat(context).format(operation.getDate());
        row[2] = operation.getSourceAccountName();
        row[3] = operation.getCategoryName();
        row[4] = operation.getSubcategoryName();
        row[5] = formatAmount(operation.getAmount());
        row[6] = operation.getSourceCurrencyCode();
        row[10] = operation.getComment();
        flushRow();
    }

    private void writeExpense(DbOperation operation) {
        Context context = getContext();
        row[0] = context.getString(R.string.expense_label);
        row[1] = DateFormat.getDateFormat(context).format(operation.getDate());
        row[2] = operation.getSourceAccountName();
        row[3] = operation.getCategoryName();
        row[4] = operation.getSubcategoryName();
        row[5] = formatAmount(operation.getAmount());
        row[6] = operation.getSourceCurrencyCode();
        row[10] = operation.getComment();
        flushRow();
    }

    /**
     * Amounts are rounded to two decimals before being turned into text.
     */
    private String formatAmount(double amount) {
        return String.valueOf(MathUtils.round(amount, 2));
    }

    private Context getContext() {
        return BudgetApp.getInstance().getContext();
    }

    private void flushRow() {
        writer.writeNext(row);
        Arrays.fill(row, "");
    }
}
