/*
 * Plain holder for one pie slice's label, value, colour and angle.
 */
package unnamed;

public class PieSlice {

    public String label;

    public double value;

    public int color;

    public double angle;
}
