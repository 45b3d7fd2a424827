// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.data;

/**
 * A data set that holds its values.
 */
public class IlvDefaultDataSet extends IlvDataSet {

    public IlvDefaultDataSet(String name, double[] yValues, String[] labels) {
        super(name, yValues, labels);
    }

    /**
     * Makes one data set per column of values, with one point per row.
     * @param values double[][] a row per point, a column per data set
     * @param xIndex int -1: x is the point index
     * @param labels String[] the point labels
     * @param names String[] the data set names, or null
     * @return IlvDefaultDataSet[] none when there are no rows
     */
    public static IlvDefaultDataSet[] create(double[][] values, int xIndex, String[] labels, String[] names) {
        int count = values.length == 0 ? 0 : values[0].length;
        IlvDefaultDataSet[] rc = new IlvDefaultDataSet[count];
        for (int s = 0; s < count; s++) {
            double[] y = new double[values.length];
            for (int i = 0; i < y.length; i++) {
                y[i] = values[i][s];
            }
            rc[s] = new IlvDefaultDataSet(names == null ? null : names[s], y, labels);
        }
        return rc;
    }
}
