package unnamed;

/**
 * Amount summed for one subcategory in a cash flow report.
 */
public class SubcategoryTotal {

	public final long id;
	public final String name;
	public double amount;

	public SubcategoryTotal(long id, String name) {
		this.id = id;
		this.name = name;
	}
}
