package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class MoneyFormatter {

    /**
     * Groups thousands and shows the currency's own number of decimal places (2 for a code that
     * java.util.Currency does not know), rounded half up, followed by the code: 1234.5 in USD gives
     * "1,234.50 USD" in an English locale.
     */
    public static String format(double amount, String currencyCode) {
        int digits = fractionDigits(currencyCode);
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setGroupingUsed(true);
        numberFormat.setMinimumFractionDigits(digits);
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(MathUtils.round(amount, digits)) + " " + currencyCode;
    }

    private static int fractionDigits(String currencyCode) {
        try {
            return Math.max(0, Currency.getInstance(currencyCode).getDefaultFractionDigits());
        } catch (RuntimeException e) {
            return 2;
        }
    }

    public static void format(TextView view, double amount, String currencyCode) {
        view.setText(format(amount, currencyCode));
    }

    /** Starts with "vizi_budget_", the prefix the restore screen looks for, and carries the day. */
    public static String getBackupFileName() {
        return "vizi_budget_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".zip";
    }

    /** The report charts' text size: 12 scaled pixels, in pixels. */
    public static int getChartMargin(Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }
}
