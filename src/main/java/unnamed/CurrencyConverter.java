/*
 * Static helpers for choosing a default currency code and converting amounts with a rate pair. In
 * the pair, first is an amount in the source currency and second is the equal amount in the target
 * currency. findRate looks for a stored rate of any date, then asks ExchangeRateFetcher, and falls
 * back to a neutral pair.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.util.Pair;

import java.util.Currency;
import java.util.Locale;

public class CurrencyConverter {

    public static String getDefaultCurrencyCode() {
        String currencyCode = null;
        Locale firstLocale = Locale.getDefault();
        currencyCode = currencyCodeOf(firstLocale);
        // When the default locale gives no code, try other available locales with the same
        // language, then fall back to USD.
        if (!StringUtils.isNotEmpty(currencyCode)) {
            final Locale[] locales = Locale.getAvailableLocales();
            for (Locale locale : locales) {
                if (StringUtils.equals(locale.getLanguage(), firstLocale.getLanguage())) {
                    currencyCode = currencyCodeOf(locale);
                    if (StringUtils.isNotEmpty(currencyCode)) {
                        break;
                    }
                }
            }
            if (!StringUtils.isNotEmpty(currencyCode)) {
                currencyCode = Currency.getInstance("USD").getCurrencyCode();
            }
        }
        return currencyCode;
    }

    /**
     * Currency.getInstance throws for a locale it cannot map to a currency, such as one with no
     * country; the catch turns that into null so the caller can try the next locale.
     */
    private static String currencyCodeOf(Locale locale) {
        try {
            return Currency.getInstance(locale).getCurrencyCode();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scales value by amount2/amount1, e.g. convert(10, 1, 4) = 40 and convert(10, 4, 1) = 2.5; a
     * zero amount1 yields 0 instead of dividing by zero.
     */
    public static double convert(double value, double amount1, double amount2) {
        return amount1 != 0 ? value*amount2/amount1 : 0;
    }

    public static double convertWithRate(double value, Pair rateInfo) {
        return convert(value, (Double) rateInfo.first, (Double) rateInfo.second);
    }

    public static double convertByCodes(double value, String code1, String code2) {
        Pair rateInfo = findRate(code1, code2);
        return convert(value, (Double) rateInfo.first, (Double) rateInfo.second);
    }

    public static Pair<Double, Double> findRate(String code1, String code2) {
        Pair<Double, Double> rateInfo = CurrencyRepository.getInstance().queryRate(code1, code2, false);
        if (rateInfo == null) {
            ExchangeRateFetcher rateFetcher = new ExchangeRateFetcher(code1, code2);
            rateInfo = rateFetcher.fetchRate();
            if (rateInfo == null) {
                // No rate was found anywhere; the identity pair (1, 1) makes conversion return the
                // value unchanged.
                return new Pair<>(1d, 1d);
            }
        }
        return rateInfo;
    }
}
