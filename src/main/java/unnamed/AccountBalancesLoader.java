/*
 * Computes an AccountSummary for each requested account id during execute and keeps it by id for
 * the getters, which return null or 0 until then.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountBalancesLoader extends BaseTask {
    private final List<Long> accountIds = new ArrayList<>();
    private final Map<Long, AccountSummary> summaries = new HashMap<>();

    public AccountBalancesLoader(Long... accountIds) {
        this.accountIds.addAll(Arrays.asList(accountIds));
    }

    public AccountSummary getResult(long accountId) {
        return summaries.get(accountId);
    }

    public double getBalance(long accountId) {
        AccountSummary sum = summaries.get(accountId);
        // An id that was never requested, or that has no summary, counts as a zero balance.
        return sum == null ? 0 : sum.getTotal();
    }

    @Override
    protected void execute(BudgetRepository repository) {
        for (Long id : accountIds) {
            // A repeated id overwrites its own entry, so duplicates still leave one result.
            summaries.put(id, AccountSummaryBuilder.summarize(id, repository));
        }
    }
}
