/*
 * Holds a currency pair with a rate and its inverse, and stores it through the CurrencyRepository
 * singleton.
 */
package unnamed;

public class ExchangeRate {
    public String sourceCode;
    public String destCode;
    public double rate;
    public double inverseRate;

    public void saveRate() {
        final CurrencyRepository repo = CurrencyRepository.getInstance();

        // Picks the direction from rate: rate 2 passes (destCode, sourceCode, 2), while a rate of
        // 1 or less passes (sourceCode, destCode, inverseRate).
        if (rate > 1) {
            repo.insertRate(null, destCode, sourceCode, rate);
        } else {
            repo.insertRate(null, sourceCode, destCode, inverseRate);
        }
    }
}
