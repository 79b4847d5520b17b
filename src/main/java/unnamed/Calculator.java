/*
 * Keypad calculator that keeps committed numbers and plus/minus operators as a token list, plus a
 * text buffer for the number being typed. A null buffer means the last entry was an operator or
 * evaluate() has run. appendOperator() and evaluate() move the buffer into a NumberToken,
 * backspace() can move the last tokens back into the buffer, and evaluate() folds the tokens from
 * left to right into a total.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Calculator {

    private StringBuilder buffer;
    private final NumberFormat formatter;
    private final List tokens;

    public Calculator() {
        formatter = NumberFormat.getNumberInstance();
        tokens = new LinkedList();
    }

    /**
     * Replaces the whole expression with one number in Double's text form, so 12.5 becomes "12.5"
     * and 3 becomes "3.0", while zero becomes "0".
     */
    public void setNumber(double number) {
        tokens.clear();
        buffer = new StringBuilder();
        if (number == 0.0d) {
            buffer.append('0');
        } else {
            buffer.append(number);
        }
    }

    public void appendDigit(int digit) {
        if (buffer == null) {
            buffer = new StringBuilder();
        }

        // A lone "0" is replaced rather than extended, so typing 5 after "0" gives "5", not "05".
        if ((buffer.length() == 1) && (buffer.charAt(0) == '0')) {
            buffer.delete(0, 1);
            buffer.append(digit);
        } else {
            buffer.append(digit);
        }
    }

    public void appendDecimalPoint() {
        // Typing a point before any digit yields "0.".
        if (buffer == null) {
            buffer = new StringBuilder();
            buffer.append('0');
        }
        buffer.append('.');
    }

    public void backspace() {
        if (buffer == null) {
            if (!tokens.isEmpty()) {
                restoreLastToken();
            }
        } else {
            deleteLastChar();
        }
    }

    private void deleteLastChar() {
        int len = buffer.length();
        buffer.delete(len - 1, len);
        // An emptied first number falls back to "0"; after an operator the buffer becomes null, so
        // the next backspace removes that operator.
        if (buffer.length() == 0) {
            if (tokens.isEmpty()) {
                buffer.append('0');
            } else {
                buffer = null;
            }
        }
    }

    /**
     * An operator always follows a number, because appendOperator commits the buffer first, so the
     * second removal finds a NumberToken that becomes editable again. A trailing number, as left
     * by evaluate(), returns to the buffer minus its last character: 12.0 gives "12.".
     */
    private void restoreLastToken() {
        CalcToken token = (CalcToken) tokens.remove(tokens.size() -
            1);
        if (token.isOperator()) {
            NumberToken number = (NumberToken) tokens.remove(tokens.size() - 1);
            buffer = new StringBuilder(String.valueOf(number.getValue()));
        } else {
            NumberToken number = (NumberToken) token;
            buffer = new StringBuilder(String.valueOf(number.getValue()));
            deleteLastChar();
        }
    }

    public void appendOperator(boolean plus) {
        // Pressing an operator right after another swaps it, turning "5+" into "5-"; with no
        // tokens, or a number last, nothing happens.
        if (buffer == null) {
            int last = tokens.size() - 1;
            if (!tokens.isEmpty() && ((CalcToken)tokens.get(last)).isOperator()) {
                tokens.remove(last);
                tokens.add(plus ? new PlusOperation() : (CalcToken) (new MinusOperation()));
            }
        } else {
            commitCurrentNumber();

            tokens.add(plus ? new PlusOperation() : (CalcToken) (new MinusOperation()));
            buffer = null;
        }
    }

    private void commitCurrentNumber() {
        double number = 0.0d;
        try {
            // Text that does not parse is committed as 0.
            number = Double.parseDouble(buffer.toString());
        } catch (NumberFormatException e) {
        }
        tokens.add(new NumberToken(formatter, number));
    }

    public String toDisplayString() {
        StringBuilder str = new StringBuilder();
        CalcToken token;
        for (Iterator iterator = tokens.iterator(); iterator.hasNext();
             str.append(token.format()) ){
            token = (CalcToken)iterator.next();
        }

        if (buffer != null) {
            str.append(buffer);
        }
        return str.toString();
    }

    public void reset() {
        tokens.clear();
        buffer = new StringBuilder();
        buffer.append(0);
    }

    /**
     * Committing the typed number first makes it part of the total; the null buffer afterwards
     * makes the next digit start a fresh buffer.
     */
    public double evaluate() {
        if (buffer != null) {
            commitCurrentNumber();
            buffer = null;
        }
        return computeTotal();
    }

    private double computeTotal() {
        double total = 0.0d;
        CalcToken prev = null;

        CalcToken token;
        for (Iterator iterator = tokens.iterator(); iterator.hasNext(); prev = token) {
            token = (CalcToken) iterator.next();
            total = token.apply(prev, total);
        }
        return total;
    }

    /**
     * Totals only the committed tokens, so a number still in the buffer is left out until
     * evaluate() commits it.
     */
    public String formatResult() {
        return "=" + formatter.format(computeTotal());
    }

    /**
     * Returns true for an operator anywhere in the token list, not only at its end.
     */
    public boolean hasPendingOperator() {
        boolean res = false;
        CalcToken token;
        for (Iterator iterator = tokens.iterator(); iterator.hasNext(); ) {
            token = (CalcToken) iterator.next();
            if (token.isOperator()) {
                res = true;
                break;
            }
        }
        return res;
    }

}
