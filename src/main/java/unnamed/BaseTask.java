/*
 * Base for background jobs that record their own outcome instead of throwing. run resets the
 * completion flag, calls the subclass's execute, and marks completion only if execute returns
 * normally. Any exception is turned into a status message and an error report. These are exposed
 * through the SelectableItem getters: isValid reports completion, getTitle the error report and
 * getSubtitle the status message.
 */
package unnamed;

import com.google.analytics.tracking.android.StandardExceptionParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public abstract class BaseTask implements SelectableItem {
    private boolean completed;
    /**
     * Starts as a placeholder and is replaced only when execute throws; success leaves it
     * unchanged.
     */
    private String statusMessage;
    private String errorReport;

    protected BaseTask() {
        statusMessage = "Not yet executed.";
    }

    @Override
    public boolean isValid() {
        return completed;
    }

    @Override
    public String getTitle() {
        return errorReport;
    }

    @Override
    public String getSubtitle() {
        return statusMessage;
    }

    @Override
    public void run(BudgetRepository repo) {
        try {
            completed = false;
            execute(repo);
            completed = true;
        }
        catch (Exception e) {
            e.printStackTrace();

            ByteArrayOutputStream ss = new ByteArrayOutputStream();
            PrintWriter pw = new PrintWriter(ss);
            e.printStackTrace(pw);
            pw.close();

            String trace = ss.toString();
            // Only the first 200 characters of the stack trace go into the report.
            if (trace.length() > 200) {
                trace = trace.substring(0, 200);
            }
            statusMessage = e.getLocalizedMessage();

            StringBuilder builder = new StringBuilder();
            builder.append("Message: ").append(e.getMessage()).append(';');
            builder.append("Class: ").append(getClass().getName()).append(';');
            builder.append("Trace: ")
                    .append("===start===")
                    .append(trace)
                    .append("====end====");

            // The report ends with a description built by the analytics library's exception parser
            // from the current thread name and the exception.
            StandardExceptionParser reporter = new StandardExceptionParser(BudgetApp.getInstance().getContext(), null);
            String exceptionSnapshot = reporter.getDescription(Thread.currentThread().getName(),e);

            builder.append(exceptionSnapshot);
            errorReport = builder.toString();
        }
    }

    protected abstract void execute(BudgetRepository repo) throws IOException;
}
