// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSetPoint;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.graphic.IlvDataLabelAnnotation;
import ilog.views.chart.graphic.IlvDataRenderingHint;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Draws the data sets of its data source in a chart. A point's style is its data set's colour,
 * then the data set's rendering hint, then the point's own hint on top.
 */
public abstract class IlvChartRenderer {

    /** The colours of the data sets, in turn. */
    private static final Color[] COLORS = { Color.blue, Color.orange, new Color(0, 150, 0), Color.red, Color.magenta };

    private IlvDataSource dataSource = new IlvDataSource(new IlvDataSet[0]);
    /** Hints and annotations by data set, or by List.of(data set, index) for one point. */
    private final Map<Object, IlvDataRenderingHint> hints = new HashMap<>();
    private final Map<Object, IlvDataLabelAnnotation> annotations = new HashMap<>();
    private final List<IlvChartRenderer> children = new ArrayList<>();

    public void setDataSource(IlvDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public IlvDataSource getDataSource() {
        return dataSource;
    }

    public void setRenderingHint(IlvDataSet dataSet, IlvDataRenderingHint hint) {
        hints.put(dataSet, hint);
    }

    /**
     * Sets the hint of one point; null removes it.
     */
    public void setRenderingHint(IlvDataSet dataSet, int index, IlvDataRenderingHint hint) {
        hints.put(List.of(dataSet, index), hint);
    }

    public void setAnnotation(IlvDataSet dataSet, IlvDataLabelAnnotation annotation) {
        annotations.put(dataSet, annotation);
    }

    /**
     * Sets the annotation of one point, over its data set's; null removes it.
     */
    public void setAnnotation(IlvDataSet dataSet, int index, IlvDataLabelAnnotation annotation) {
        annotations.put(List.of(dataSet, index), annotation);
    }

    /**
     * @param index int
     * @return the renderer of one data set
     */
    public IlvChartRenderer getChild(int index) {
        while (children.size() <= index) {
            children.add(new IlvChartRenderer() { });
        }
        return children.get(index);
    }

    /**
     * @param name String not used: the legend names the data sets
     */
    public void setName(String name) {
    }

    /**
     * @param set int the data set's index
     * @param index int the point's index
     * @return the shape of the point in the chart, or null when it is not drawn
     */
    protected Shape getShape(IlvChart chart, int set, int index) {
        return null;
    }

    /**
     * @return where the top left corner of a point's label of this size goes
     */
    protected Point getLabelLocation(IlvChart chart, int set, int index, Dimension size) {
        return null;
    }

    /**
     * @return the colour of a data set
     */
    protected Color getColor(int set, int index) {
        return COLORS[set % COLORS.length];
    }

    /**
     * Adds a name and a colour for each data set.
     */
    public void addLegendItems(List<String> names, List<Color> colors) {
        for (int s = 0; s < dataSource.getDataSets().length; s++) {
            names.add(Objects.toString(dataSource.getDataSet(s).getName(), ""));
            colors.add(getColor(s, 0));
        }
    }

    private IlvStyle getStyle(int set, int index) {
        IlvDataSet dataSet = dataSource.getDataSet(set);
        IlvDataSetPoint point = new IlvDataSetPoint(this, dataSet, index);
        IlvStyle style = new IlvStyle(getColor(set, index), null, null);
        for (Object key : new Object[] { dataSet, List.of(dataSet, index) }) {
            IlvDataRenderingHint hint = hints.get(key);
            if (hint != null) {
                style = hint.getStyle(point, style);
            }
        }
        return style;
    }

    /**
     * Draws every point with its style, then the points' annotations over them.
     */
    public void draw(Graphics2D g, IlvChart chart) {
        IlvDataSet[] sets = dataSource.getDataSets();
        for (int pass = 0; pass < 2; pass++) {
            for (int s = 0; s < sets.length; s++) {
                for (int i = 0; i < sets[s].getDataCount(); i++) {
                    Shape shape = getShape(chart, s, i);
                    IlvDataLabelAnnotation annotation = annotations.get(List.of(sets[s], i));
                    if (annotation == null) {
                        annotation = annotations.get(sets[s]);
                    }
                    if (shape == null) {
                        continue;
                    } else if (pass == 0) {
                        getStyle(s, i).draw(g, shape);
                    } else if (annotation != null) {
                        IlvLabelRenderer label = annotation.getLabelRenderer();
                        String text = String.valueOf(sets[s].getYData(i));
                        Point at = getLabelLocation(chart, s, i, label.getTextSize(g, text));
                        label.drawText(g, text, at.x, at.y);
                    }
                }
            }
        }
    }

    /**
     * @return the point drawn under p, or null
     */
    public IlvDataSetPoint pick(IlvChart chart, Point2D p) {
        IlvDataSet[] sets = dataSource.getDataSets();
        for (int s = 0; s < sets.length; s++) {
            for (int i = 0; i < sets[s].getDataCount(); i++) {
                Shape shape = getShape(chart, s, i);
                if (shape != null && shape.contains(p)) {
                    return new IlvDataSetPoint(this, sets[s], i);
                }
            }
        }
        return null;
    }
}
