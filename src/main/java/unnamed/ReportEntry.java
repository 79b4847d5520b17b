/*
 * Value holder for a named report row in one currency; its flags and amount fields are set by
 * callers.
 */
package unnamed;

public class ReportEntry {

	public final String name;
	public final String currencyCode;
	public boolean selected;
	public boolean deleted;
	public boolean archived;
	public double total;
	public double amount;
	public double balance;

	public ReportEntry(String name, String currencyCode) {
		this.name = name;
		this.currencyCode = currencyCode;
	}

}
