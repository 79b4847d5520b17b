/*
 * Builds a fixed lookup table that gives each HomeCardType constant a number from 1 to 8, indexed
 * by the constant's ordinal, so the numbers do not depend on the order the constants are declared
 * in.
 */
package unnamed;

public class HomeSectionSwitchMap {
    /**
     * Sized to the number of HomeCardType constants; a slot never assigned below stays 0, which
     * matches none of the numbers 1 to 8.
     */
    public static final int[] $SwitchMap$unnamed$HomeSection = new int[HomeCardType.values().length];

    static {
        try {
            // Each assignment sits in its own try, so a constant that cannot be resolved at run
            // time leaves only its own slot at 0 while the rest still fill.
            $SwitchMap$unnamed$HomeSection[HomeCardType.ACCOUNTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$HomeSection[HomeCardType.ADD_TRANSACTIONS_BUTTON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$HomeSection[HomeCardType.BALANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$HomeSection[HomeCardType.BUDGET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$HomeSection[HomeCardType.NAVIGATION_BUTTONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$HomeSection[HomeCardType.TOTAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$HomeSection[HomeCardType.EXPENSES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$HomeSection[HomeCardType.INCOME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
