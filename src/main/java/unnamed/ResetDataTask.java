/*
 * Wipes the data in order: refreshes the app callbacks, clears stored currency rates, deletes the
 * database, then runs the default seeder directly on the same repository.
 */
package unnamed;

import java.io.IOException;

public class ResetDataTask extends BaseTask {
    @Override
    protected void execute(BudgetRepository repository) throws IOException {
        BudgetApp.getInstance().getCallbacks().refresh();
        CurrencyRepository.getInstance().clearRates();
        repository.deleteDatabase();
        new DefaultDataSeeder().execute(repository);
    }
}
