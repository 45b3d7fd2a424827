// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.data;

/**
 * A data source made from data sets or from rows of values.
 */
public class IlvDefaultDataSource extends IlvDataSource {

    public IlvDefaultDataSource(IlvDataSet[] dataSets) {
        super(dataSets);
    }

    /**
     * @param values double[][] one row per data set
     * @param xIndex int -1: x is the point index
     * @param names String[] the data set names
     * @param dataLabels String[] the labels of the points of every data set
     */
    public IlvDefaultDataSource(double[][] values, int xIndex, String[] names, String[] dataLabels) {
        super(rows(values, names, dataLabels));
    }

    private static IlvDataSet[] rows(double[][] values, String[] names, String[] dataLabels) {
        IlvDataSet[] rc = new IlvDataSet[values.length];
        for (int i = 0; i < values.length; i++) {
            rc[i] = new IlvDefaultDataSet(names == null ? null : names[i], values[i], dataLabels);
        }
        return rc;
    }
}
