/*
 * Holds two mutable amounts and a calendar set to the creation time; total rounds their sum to two
 * decimal places.
 */
package unnamed;

import java.util.Calendar;

public class RoundedSum {

	public double base;
	public double extra;
	public Calendar calendar;

	public RoundedSum() {
		calendar = Calendar.getInstance();
	}

	public double total() {
		return MathUtils.round(this.extra + this.base, 2);
	}
}
