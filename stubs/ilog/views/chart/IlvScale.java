// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

import ilog.views.chart.data.IlvDataSet;

/**
 * The labels and tick step of a chart's axis.
 */
public class IlvScale {

    IlvDataSet category;
    double stepUnit;

    /**
     * Labels the categories with the data set's point labels.
     * @param dataSet IlvDataSet
     * @param keep boolean not used
     */
    public void setCategory(IlvDataSet dataSet, boolean keep) {
        category = dataSet;
    }

    /**
     * @param step double the tick step
     * @param subStep double not used
     */
    public void setStepUnit(double step, double subStep) {
        stepUnit = step;
    }
}
