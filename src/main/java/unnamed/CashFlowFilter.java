package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The date range and account names a balance or cash flow report covers. No names means every
 * account.
 */
public class CashFlowFilter {

    public final List<String> accountNames = new ArrayList<String>();
    /** Gives the cash flow table one column per account. */
    public boolean groupByAccount;
    private Date startDate;
    private Date endDate;

    public CashFlowFilter() {
        Pair<Date, Date> range = DateRanges.getCurrentPeriodRange();
        startDate = range.first;
        endDate = range.second;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /** From the start of the earlier day to the end of the later one, as an unswapped range. */
    public void swapDates() {
        Date date = startDate;
        startDate = DateRanges.dayRange(endDate).first;
        endDate = DateRanges.dayRange(date).second;
    }
}
