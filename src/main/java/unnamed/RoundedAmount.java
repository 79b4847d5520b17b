/*
 * Stores four values plus a current and a previous amount, each rounded to two decimal places
 * through MathUtils.round as it is stored, so the getters return rounded values. code and enabled
 * are kept as given.
 */
package unnamed;

public class RoundedAmount {

	public final int code;
	public final boolean enabled;
	public final double firstValue;
	public final double secondValue;
	public final double thirdValue;
	public final double fourthValue;

	private double current;
	private double previous;

	public RoundedAmount(int code, boolean enabled, double firstValue, double secondValue, double thirdValue, double fourthValue) {
		this.code = code;
		this.enabled = enabled;
		this.firstValue = MathUtils.round(firstValue, 2);
		this.secondValue = MathUtils.round(secondValue, 2);
		this.thirdValue = MathUtils.round(thirdValue, 2);
		this.fourthValue = MathUtils.round(fourthValue, 2);
	}

	public double getCurrent() {
		return current;
	}

	public double getPrevious() {
		return previous;
	}

	/**
	 * Rounding happens on set, so the value read back can differ from the one passed in.
	 */
	public void setCurrent(double current) {
		this.current = MathUtils.round(current, 2);
	}

	public void setPrevious(double previous) {
		this.previous = MathUtils.round(previous, 2);
	}

}
