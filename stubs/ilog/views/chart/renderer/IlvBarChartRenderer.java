// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * A bar per point, the data sets side by side within each category, the value at the bar's end.
 */
public class IlvBarChartRenderer extends IlvChartRenderer {

    public IlvBarChartRenderer() {
    }

    /**
     * @param mode int not used: the data sets always stand side by side
     */
    public IlvBarChartRenderer(int mode) {
    }

    protected Shape getShape(IlvChart chart, int set, int index) {
        return chart.getBar(index, set, getDataSource().getDataSets().length, getDataSource().getDataSet(set).getYData(index));
    }

    protected Point getLabelLocation(IlvChart chart, int set, int index, Dimension size) {
        Rectangle bar = getShape(chart, set, index).getBounds();
        return chart.isProjectorReversed() ? new Point(bar.x + bar.width + 3, bar.y + (bar.height - size.height) / 2)
                                           : new Point(bar.x + (bar.width - size.width) / 2, bar.y - size.height - 2);
    }
}
