/*
 * A dialog for typing an amount on a keypad, backed by a Calculator that holds the number being
 * edited. Each key handler changes the calculator and then calls updateDisplay, which redraws the
 * value and the pending-operator result line. createDialog sets the callback and starting value on
 * the fragment, and initDisplay loads that value. confirm evaluates the calculator and hands the
 * result to the callback before dismissing.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class AmountInputDialog extends StyledDialogFragment {

    private Calculator calculator = new Calculator();

    public static AmountInputDialog createDialog(ValueCallback callback,
                                                 double initialValue) {
        // The callback and initial value are plain fields set after building, not arguments, and
        // are read later by initDisplay and confirm.
        AmountInputDialog fragment = CalculatorFragment.updateDisplay().build();
        fragment.callback = callback;
        fragment.initialValue = initialValue;
        return fragment;
    }

    private ValueCallback callback;

    private double initialValue;

    protected void initDisplay() {
        getDialog().setTitle(getString(StringIds.amount_label));
        setValue(initialValue);
    }

    public void setValue(double value) {
        calculator.setNumber(value);
        updateDisplay();
    }

    private void updateDisplay() {
        // While an operator is pending, the second line shows calculator.formatResult(); otherwise
        // it is hidden with GONE so it takes no space.
        if (calculator.hasPendingOperator()) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(calculator.formatResult());
        } else {
            errorView.setVisibility(View.GONE);
        }

        valueView.setText(calculator.toDisplayString());
        // Delayed 100 ms so the scroll to the right end, where digits are added, runs after the
        // new text is set.
        valueView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100);
    }

    private void appendDigit(int digit) {
        calculator.appendDigit(digit);
        updateDisplay();
    }

    protected void backspace() {
        calculator.backspace();
        updateDisplay();
    }

    protected void digit0() {
        appendDigit(0);
    }

    // enters three zeros at once
    protected void clearAll() {
        calculator.appendDigit(0);
        calculator.appendDigit(0);
        calculator.appendDigit(0);
        updateDisplay();
    }

    protected void digit1() {
        appendDigit(1);
    }

    protected void digit2() {
        appendDigit(2);
    }

    protected void digit3() {
        appendDigit(3);
    }

    protected void digit4() {
        appendDigit(4);
    }

    protected void digit5() {
        appendDigit(5);
    }

    protected void digit6() {
        appendDigit(6);
    }

    protected void digit7() {
        appendDigit(7);
    }

    protected void digit8() {
        appendDigit(8);
    }

    protected void digit9() {
        appendDigit(9);
    }

    protected void decimalPoint() {
        // Clears the calculator via reset; a point is added only by appendDecimalPoint.
        calculator.reset();
        updateDisplay();
    }

    protected void appendDecimalPoint() {
        calculator.appendDecimalPoint();
        updateDisplay();
    }

    protected void setPositive() {
        calculator.appendOperator(false);
        updateDisplay();
    }

    protected void setNegative() {
        calculator.appendOperator(true);
        updateDisplay();
    }

    protected void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        CharSequence text = clipboard.getText();
        // Null or empty clipboard text is ignored. Any parse failure, such as "abc" raising
        // NumberFormatException, shows as a long toast and leaves the value unchanged.
        if (!TextUtils.isEmpty(text)) {
            try {
                setValue(Double.parseDouble(text.toString()));
            } catch (Exception ex) {
                Toast.makeText(getActivity(), ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    protected void confirm() {
        // The callback may be null; the result is then dropped, but the dialog still closes.
        double result = calculator.evaluate();

        if (callback != null) {
            callback.onValue(result);
        }
        dismiss();
    }

    protected void cancel() {
        dismiss();
    }

    HorizontalScrollView scrollView;

    TextView valueView;

    TextView errorView;

}
