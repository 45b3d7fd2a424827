// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

/**
 * A range of values, from its smallest to its largest.
 */
public class IlvDataRange {

    private final double min;
    private final double max;

    public IlvDataRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }
}
