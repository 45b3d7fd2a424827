// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.util.List;
import java.util.Objects;

/**
 * A slice per point of the first data set, in proportion to its y value, within the chart's
 * angle range; each slice has a colour of its own and a legend entry.
 */
public class IlvPieChartRenderer extends IlvChartRenderer {

    private int holeSize;

    /**
     * @param percent int how much of the radius is left empty
     */
    public void setHoleSize(int percent) {
        holeSize = percent;
    }

    /**
     * @param mode int not used: the annotations label the slices with their values
     */
    public void setDataLabelling(int mode) {
    }

    protected Color getColor(int set, int index) {
        return super.getColor(index, 0);
    }

    public void addLegendItems(List<String> names, List<Color> colors) {
        IlvDataSet dataSet = getDataSource().getDataSet(0);
        for (int i = 0; i < dataSet.getDataCount(); i++) {
            names.add(Objects.toString(dataSet.getDataLabel(i), ""));
            colors.add(getColor(0, i));
        }
    }

    /**
     * @return the centre x and y, radius, start and sweep in degrees of a slice, or null
     */
    private double[] getSlice(IlvChart chart, int set, int index) {
        if (set != 0) {
            return null;
        }
        IlvDataSet dataSet = getDataSource().getDataSet(0);
        double total = 0;
        double before = 0;
        for (int i = 0; i < dataSet.getDataCount(); i++) {
            total += dataSet.getYData(i);
            before += i < index ? dataSet.getYData(i) : 0;
        }
        if (total == 0) {
            return null;
        }
        Rectangle area = chart.getPlotArea();
        double range = chart.getAngleRange();
        return new double[] { area.getCenterX(), area.getCenterY(), Math.min(area.width, area.height) / 2.0 - 10,
                              90 + range / 2 - before / total * range, -dataSet.getYData(index) / total * range };
    }

    protected Shape getShape(IlvChart chart, int set, int index) {
        double[] s = getSlice(chart, set, index);
        if (s == null) {
            return null;
        }
        Area slice = new Area(new Arc2D.Double(s[0] - s[2], s[1] - s[2], 2 * s[2], 2 * s[2], s[3], s[4], Arc2D.PIE));
        double hole = s[2] * holeSize / 100;
        slice.subtract(new Area(new Ellipse2D.Double(s[0] - hole, s[1] - hole, 2 * hole, 2 * hole)));
        return slice;
    }

    protected Point getLabelLocation(IlvChart chart, int set, int index, Dimension size) {
        double[] s = getSlice(chart, set, index);
        double angle = Math.toRadians(s[3] + s[4] / 2);
        double middle = s[2] * (100 + holeSize) / 200;
        return new Point((int)(s[0] + middle * Math.cos(angle)) - size.width / 2,
                         (int)(s[1] - middle * Math.sin(angle)) - size.height / 2);
    }
}
