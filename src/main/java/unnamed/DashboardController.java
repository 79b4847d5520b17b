/*
 * Builds the home screen's card list and drives it. The constructor picks cards from the saved
 * home-screen preference, or a fixed default set when none is saved. load() and then render() pass
 * the fragment to each card in list order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DashboardController {

    private final List sections;
    private volatile boolean failed;
    private final HomeFragment fragment;

    public DashboardController(HomeFragment fragment) {
        sections = new LinkedList();
        this.fragment = fragment;
        final StringPreference config = BudgetApp.getInstance().getPreferences().getHomeScreenUnits();

        if (config.hasValue()) {
            addSectionsFromConfig(config.get(""));
        } else {
            addDefaultSections();
        }
    }

    /**
     * The default set has five cards; the expenses, accounts and income cards appear only when
     * named in the preference.
     */
    private void addDefaultSections() {
        sections.add(new TotalCard());
        sections.add(new NavigationButtonsCard());
        sections.add(new BalanceSection());
        sections.add(new AddTransactionSection());
        sections.add(new BudgetSection());
    }

    private void addSectionsFromConfig(String s) {
        // Names are separated by semicolons and trimmed. Unknown names are skipped and repeated
        // names add repeated cards, so "BUDGET; ACCOUNTS" yields a budget card and then an
        // accounts card.
        String[] sectionNames = s.split(";");

        for (String sectionName : sectionNames) {
            String s1 = sectionName.trim();

            if (s1.equals("EXPENSES")) {
                sections.add(new ExpensesSection());
                continue;
            }
            if (s1.equals("TOTAL")) {
                sections.add(new TotalCard());
                continue;
            }
            if (s1.equals("NAVIGATION_BUTTONS")) {
                sections.add(new NavigationButtonsCard());
                continue;
            }
            if (s1.equals("BALANCE")) {
                sections.add(new BalanceSection());
                continue;
            }
            if (s1.equals("ADD_TRANSACTIONS_BUTTON")) {
                sections.add(new AddTransactionSection());
                continue;
            }
            if (s1.equals("BUDGET")) {
                sections.add(new BudgetSection());
                continue;
            }
            if (s1.equals("ACCOUNTS")) {
                sections.add(new AccountsSection());
                continue;
            }
            if (s1.equals("INCOME")) {
                sections.add(new PieIncomeCard());
            }
        }

    }

    public void load() {
        // Loading stops at the first card that returns false, so later cards keep their previous
        // data, and hasFailed() reports true until the next load.
        failed = false;

        for (Iterator iterator = sections.iterator(); iterator.hasNext(); ) {
            HomeCard section = (HomeCard) iterator.next();
            if (!section.load(fragment)) {
                failed = true;
                break;
            }
        }
    }

    public boolean hasFailed() {
        return failed;
    }

    /**
     * Every card renders, including any after a card that failed to load.
     */
    public void render() {
        for (Iterator iterator = sections.iterator(); iterator.hasNext(); ) {
            HomeCard section = (HomeCard) iterator.next();
            section.render(fragment);
        }

    }
}
