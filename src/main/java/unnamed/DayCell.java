/*
 * One day of a calendar week: its date, day number and weekend flag are fixed at construction,
 * while the selection flag and the optional amount can change afterwards.
 */
package unnamed;

import java.util.Date;

public class DayCell {

    private final int dayOfMonth;
    private final Date date;
    private final boolean weekend;
    private boolean selected;
    /**
     * Null until setAmount is called with a value.
     */
    private Double amount;

    public DayCell(Date date, int dayOfMonth, boolean weekend) {
        this.date = date;
        this.dayOfMonth = dayOfMonth;
        this.weekend = weekend;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public Date getDate() {
        return date;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public boolean isSelected() {
        return selected;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
