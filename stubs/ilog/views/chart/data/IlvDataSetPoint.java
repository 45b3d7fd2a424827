// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.data;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvDisplayPoint;

/**
 * One point of a data set, as a renderer draws it.
 */
public class IlvDataSetPoint extends IlvDisplayPoint {

    private final IlvDataSet dataSet;
    private final int index;

    public IlvDataSetPoint(IlvChartRenderer renderer, IlvDataSet dataSet, int index) {
        super(renderer);
        this.dataSet = dataSet;
        this.index = index;
    }

    public IlvDataSet getDataSet() {
        return dataSet;
    }

    public int getIndex() {
        return index;
    }

    public double getYData() {
        return dataSet.getYData(index);
    }
}
