/*
 * Fluent builder that fills in one PieSlice and appends it to its PieChartData on commit.
 */
package unnamed;

public class SliceBuilder {

    private String label;
    private double value;
    private int color;
    private double angle;
    final PieChartData owner;

    public SliceBuilder(PieChartData owner) {
        this.owner = owner;
    }

    public SliceBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public SliceBuilder setValue(double value) {
        this.value = value;
        return this;
    }

    public SliceBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * The angle is copied but never set here, so it stays 0 until computeAngles runs; clearing
     * owner.slice stops beginSlice from committing this slice a second time.
     */
    public void commit() {
        final PieSlice slice = new PieSlice();

        slice.label = label;
        slice.color = color;
        slice.value = value;
        slice.angle = angle;

        owner.slices.add(slice);
        owner.slice = null;
    }
}
