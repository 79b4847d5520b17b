/*
 * Drives the exchange-rate row of an AddTransferFragment's view: two labels for the currency codes
 * and two edit fields, one for rate and one for inverseRate. onSourceEdited and onDestEdited parse
 * the typed number, set the other factor back to 1, recompute host.destAmount from host.amount and
 * ask the host to refresh its amount label. refresh and refreshFromRates write the state back to
 * the views, and refreshFromRates first derives the factors from the host's two amounts. saveRate
 * stores the pair through CurrencyRepository.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class ExchangeRateEditor {
    private final AddTransferFragment host;

    /**
     * initViews runs here, so host.getView() must already return the fragment's view, or the
     * findViewById calls throw NullPointerException.
     */
    public ExchangeRateEditor(AddTransferFragment host) {
        this.host = host;

        initViews();
    }

    private View rateLayout;
    private TextView sourceCodeView;
    private TextView destCodeView;
    private EditText sourceEdit;
    private EditText destEdit;

    /**
     * The edit handlers and refreshFromRates keep at least one of rate and inverseRate at 1, so a
     * single field carries the conversion factor.
     */
    public double rate;
    public double inverseRate;
    public String sourceCode;
    public String destCode;

    private void initViews() {
        final View view = host.getView();

        rateLayout = view.findViewById(ViewIds.rate_layout);

        sourceCodeView = (TextView) view.findViewById(ViewIds.source_currency_code);
        destCodeView = (TextView) view.findViewById(ViewIds.dest_currency_code);

        sourceEdit = (EditText) view.findViewById(ViewIds.source_currency_edit);
        // Android calls TextWatchers on setText as well, so the setText calls in refresh and
        // refreshFromRates also reach these watchers.
        sourceEdit.addTextChangedListener(new SourceRateWatcher(this));

        destEdit = (EditText) view.findViewById(ViewIds.dest_currency_edit);
        destEdit.addTextChangedListener(new DestRateWatcher(this));
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setInverseRate(double inverseRate) {
        this.inverseRate = inverseRate;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }

    public double getRate() {
        return rate;
    }

    public double getInverseRate() {
        return inverseRate;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getDestCode() {
        return destCode;
    }

    /**
     * inverseRate is set to 1.0 before parsing, so empty or non-numeric text leaves 1.0 instead of
     * the previous value. The exception is printed and swallowed. If the user types 3, inverseRate
     * becomes 3 and rate is reset to 1. If the user types 1, rate keeps whatever value it had.
     */
    final void onDestEdited() {
        try {
            setInverseRate(1.0);
            setInverseRate(Double.parseDouble(destEdit.getText().toString()));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        if (getInverseRate() != 1.0) {
            setRate(1.0);
        }

        updateSource();

        host.refreshAmountLabel();
    }

    /**
     * Mirrors onDestEdited for the source field: unparsable text leaves rate at 1.0, and any other
     * parsed value forces inverseRate back to 1. Both handlers recompute host.destAmount through
     * updateSource.
     */
    final void onSourceEdited() {
        try {
            setRate(1.0);
            setRate(Double.parseDouble(sourceEdit.getText().toString()));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        if (getRate() != 1.0) {
            setInverseRate(1.0);
        }

        updateSource();

        host.refreshAmountLabel();
    }

    public void refresh(boolean dest) {
        // TextUtils.equals treats two null codes as equal, so with no codes set the rate row is
        // hidden.
        if (TextUtils.equals(getSourceCode(), getDestCode())) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }

        // With dest true, host.amount is recomputed from host.destAmount. With dest false,
        // host.destAmount is recomputed from host.amount. Either way this happens before the
        // fields are rewritten.
        if (dest) {
            updateDest();
        } else {
            updateSource();
        }

        sourceCodeView.setText(getSourceCode());
        destCodeView.setText(getDestCode());
        // String.valueOf on a double always gives decimal text such as "1.0" or "2.5", and that
        // text is what the watchers then parse.
        sourceEdit.setText(String.valueOf(getRate()));
        destEdit.setText(String.valueOf(getInverseRate()));

        host.refreshAmountLabel();
    }

    private void updateDest() {
        // Passes inverseRate and rate to CurrencyConverter.convert in the opposite order from
        // updateSource, and sends the result through MathUtils.round with 2.
        final double newDest = CurrencyConverter.convert(host.destAmount,
                getInverseRate(), getRate());

        host.amount = MathUtils.round(newDest, 2);
    }

    public void updateSource() {
        final double newDest = CurrencyConverter.convert(host.amount,
                getRate(), getInverseRate());

        host.destAmount = MathUtils.round(newDest, 2);
    }

    public void saveRate() {
        if (!TextUtils.equals(getSourceCode(), getDestCode())) {
            final CurrencyRepository repository = CurrencyRepository.getInstance();

            // The rate is always stored as a value of at least 1
            if (getInverseRate() == 1) {
                // Worked cases: inverseRate 1 and rate 0.5 saves (source, dest, 2). Rate 4 saves
                // (dest, source, 4). inverseRate 0.25 saves (dest, source, 4). inverseRate 3 saves
                // (source, dest, 3). A rate of 0 makes 1 / 0 evaluate to Infinity as a double.
                if (getRate() < 1) {
                    repository.saveRateIfMissing(getSourceCode(), getDestCode(), 1 / getRate());
                } else {
                    repository.saveRateIfMissing(getDestCode(), getSourceCode(), getRate());
                }
            } else {
                if (getInverseRate() < 1) {
                    repository.saveRateIfMissing(getDestCode(), getSourceCode(), 1 / getInverseRate());
                } else {
                    repository.saveRateIfMissing(getSourceCode(), getDestCode(), getInverseRate());
                }
            }
        }
    }

    /**
     * Unlike refresh, this changes neither amount and does not call host.refreshAmountLabel. It
     * only recomputes the factors and the views.
     */
    public void refreshFromRates() {
        if (TextUtils.equals(getSourceCode(), getDestCode())) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }

        final double amount = host.amount;
        final double destAmount = host.destAmount;

        if (amount == 0 || destAmount == 0) {
            // No factor can be derived from a zero amount, so both sides stay neutral.
            setRate(1);
            setInverseRate(1);
        } else if (amount > destAmount) {
            // The quotient goes through MathUtils.round with 2, so 100 / 30 = 3.333... is passed
            // in at that precision.
            setRate(MathUtils.round(amount / destAmount, 2));
            setInverseRate(1);
        } else {
            setInverseRate(MathUtils.round(destAmount / amount, 2));
            setRate(1);
        }

        sourceCodeView.setText(getSourceCode());
        destCodeView.setText(getDestCode());
        sourceEdit.setText(String.valueOf(getRate()));
        destEdit.setText(String.valueOf(getInverseRate()));
    }
}
