/*
 * Contract for an item that can be validated, titled, subtitled and run against the repository.
 */
package unnamed;

public interface SelectableItem {
    boolean isValid();

    String getTitle();

    String getSubtitle();

    void run(BudgetRepository repository);
}
