/*
 * Enumerates the kinds of cards the home screen can show.
 */
package unnamed;

public enum HomeCardType {
    ACCOUNTS,
    ADD_TRANSACTIONS_BUTTON,
    BALANCE,
    BUDGET,
    NAVIGATION_BUTTONS,
    TOTAL,
    EXPENSES,
    INCOME
}
