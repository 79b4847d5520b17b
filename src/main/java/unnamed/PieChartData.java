/*
 * Collects pie slices through a builder, then derives each slice's share of the total.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class PieChartData {

    SliceBuilder slice;
    final List<PieSlice> slices = new LinkedList<PieSlice>();

    public SliceBuilder beginSlice() {
        // Any builder still pending is committed before a new one starts, so its slice is not
        // dropped.
        if (slice != null) {
            slice.commit();
        }

        slice = new SliceBuilder(this);
        return slice;
    }

    public void computeAngles() {

        double totalSum = 0;
        for (PieSlice slice : slices) {
            totalSum += slice.value;
        }

        for (PieSlice slice : slices) {
            // Example: values 30 and 90 sum to 120, giving angles of 90 and 270 degrees.
            slice.angle = 360 * slice.value / totalSum;
        }
    }

    public void computePercentages() {
        double totalSum = 0;
        for (PieSlice slice : slices) {
            totalSum += slice.value;
        }

        for (PieSlice slice : slices) {
            slice.angle = 100.0d * slice.value / totalSum;
        }
    }

    public List<PieSlice> getSlices() {
        return slices;
    }
}
