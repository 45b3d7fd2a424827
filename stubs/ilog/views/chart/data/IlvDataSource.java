// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.data;

/**
 * The data sets that a renderer draws.
 */
public class IlvDataSource {

    private final IlvDataSet[] dataSets;

    public IlvDataSource(IlvDataSet[] dataSets) {
        this.dataSets = dataSets;
    }

    public IlvDataSet getDataSet(int index) {
        return dataSets[index];
    }

    public IlvDataSet[] getDataSets() {
        return dataSets;
    }
}
