// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.data;

import ilog.views.chart.IlvDataRange;

/**
 * A named series of y values, x being the point index, with a label for each point.
 */
public class IlvDataSet {

    private final String name;
    private final double[] yValues;
    private final String[] labels;

    /**
     * @param name String, or null
     * @param yValues double[]
     * @param labels String[] the point labels, or null
     */
    public IlvDataSet(String name, double[] yValues, String[] labels) {
        this.name = name;
        this.yValues = yValues;
        this.labels = labels;
    }

    public String getName() {
        return name;
    }

    public int getDataCount() {
        return yValues.length;
    }

    public double getYData(int index) {
        return yValues[index];
    }

    /**
     * @param index int
     * @return the label of the point, or null
     */
    public String getDataLabel(int index) {
        return labels == null ? null : labels[index];
    }

    /**
     * @param range IlvDataRange not used: a new range is returned
     * @return the smallest and largest y value
     */
    public IlvDataRange getYRange(IlvDataRange range) {
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (double y : yValues) {
            min = Math.min(min, y);
            max = Math.max(max, y);
        }
        return new IlvDataRange(min, max);
    }
}
