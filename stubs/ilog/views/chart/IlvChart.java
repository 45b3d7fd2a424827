// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.interactor.IlvChartHighlightInteractor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A chart: a header above the plot, a footer below it, the renderers that draw the data in the
 * plot, and a legend at its own place. A cartesian chart draws a value axis and the categories,
 * the points' indexes; a pie chart draws its renderers in the whole plot.
 */
public class IlvChart extends JComponent {

    private static final DecimalFormat TICK = new DecimalFormat("0.##");

    private final int type;
    private final JLabel header = new JLabel("", SwingConstants.CENTER);
    private final JLabel footer = new JLabel("", SwingConstants.CENTER);
    private final List<IlvChartRenderer> renderers = new ArrayList<>();
    private final IlvScale xScale = new IlvScale();
    private final IlvScale yScale = new IlvScale();
    private final IlvAxis yAxis = new IlvAxis();
    private IlvLegend legend;
    private boolean reversed;
    private boolean antiAliasing;
    private double angleRange = 360;

    /** The cartesian plot as last laid out: its rectangle, value range, tick step and categories. */
    private Rectangle plot;
    private double min;
    private double max;
    private double step;
    private int categories;

    public IlvChart() {
        this(1);
    }

    /**
     * @param type int 1 a cartesian chart, 3 a pie chart
     */
    public IlvChart(int type) {
        this.type = type;
        setLayout(new BorderLayout());
        add(header, BorderLayout.NORTH);
        add(footer, BorderLayout.SOUTH);
        setFont(header.getFont());
    }

    public void setHeaderText(String text) {
        header.setText(text);
    }

    public JLabel getHeader() {
        return header;
    }

    public void setFooterText(String text) {
        footer.setText(text);
    }

    public JLabel getFooter() {
        return footer;
    }

    /**
     * @param reversed boolean true: horizontal bars, the categories down the side
     */
    public void setProjectorReversed(boolean reversed) {
        this.reversed = reversed;
        repaint();
    }

    public boolean isProjectorReversed() {
        return reversed;
    }

    public IlvScale getXScale() {
        return xScale;
    }

    public IlvScale getYScale(int index) {
        return yScale;
    }

    public IlvAxis getYAxis(int index) {
        return yAxis;
    }

    public void addRenderer(IlvChartRenderer renderer) {
        renderers.add(renderer);
        repaint();
    }

    public List<IlvChartRenderer> getRenderers() {
        return renderers;
    }

    /**
     * @param legend IlvLegend drawn at its own location
     * @param position String
     */
    public void addLegend(IlvLegend legend, String position) {
        this.legend = legend;
        repaint();
    }

    public IlvLegend getLegend() {
        return legend;
    }

    public void addInteractor(IlvChartHighlightInteractor interactor) {
        interactor.setChart(this);
    }

    /**
     * @param degrees double the sweep of a pie
     */
    public void setAngleRange(double degrees) {
        angleRange = degrees;
    }

    public double getAngleRange() {
        return angleRange;
    }

    public void setAntiAliasing(boolean on) {
        antiAliasing = on;
    }

    /**
     * @return the area between the header and the footer
     */
    public Rectangle getPlotArea() {
        Insets in = getInsets();
        int top = in.top + header.getPreferredSize().height;
        int bottom = getHeight() - in.bottom - footer.getPreferredSize().height;
        return new Rectangle(in.left, top, getWidth() - in.left - in.right, bottom - top);
    }

    private String getCategoryLabel(int index) {
        IlvDataSet labels = xScale.category;
        String rc = labels == null ? String.valueOf(index) : labels.getDataLabel(index);
        return rc == null ? "" : rc;
    }

    private static double niceStep(double span) {
        if (span <= 0) {
            return 1;
        }
        double power = Math.pow(10, Math.floor(Math.log10(span)));
        double f = span / power;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * power;
    }

    /**
     * Lays out the cartesian plot from the data of the renderers and the chart's size.
     */
    private void layoutPlot() {
        double lo = 0;
        double hi = 0;
        categories = 0;
        for (IlvChartRenderer renderer : renderers) {
            for (IlvDataSet dataSet : renderer.getDataSource().getDataSets()) {
                categories = Math.max(categories, dataSet.getDataCount());
                lo = Math.min(lo, dataSet.getYRange(null).getMin());
                hi = Math.max(hi, dataSet.getYRange(null).getMax());
            }
        }
        if (yAxis.dataMin != null) {
            lo = yAxis.dataMin;
        }
        step = yScale.stepUnit > 0 ? yScale.stepUnit : niceStep((hi - lo) / 5);
        min = Math.floor(lo / step) * step;
        max = Math.max(min + step, Math.ceil(hi / step) * step);
        FontMetrics fm = getFontMetrics(getFont());
        int labels = 0;
        for (int i = 0; i < categories; i++) {
            labels = Math.max(labels, fm.stringWidth(getCategoryLabel(i)));
        }
        int left = 10 + (reversed ? labels : fm.stringWidth(TICK.format(max)));
        int bottom = 10 + fm.getHeight();
        Rectangle area = getPlotArea();
        plot = new Rectangle(area.x + left, area.y + 20, area.width - left - 40, area.height - 20 - bottom);
    }

    private double toPixel(double value) {
        double t = (value - min) / (max - min);
        return reversed ? plot.x + t * plot.width : plot.y + plot.height - t * plot.height;
    }

    /**
     * @param category int the point's index
     * @param slot int the data set's place among those side by side
     * @param slots int how many data sets stand side by side
     * @param value double
     * @return the bar of a point in the cartesian plot
     */
    public Rectangle2D getBar(int category, int slot, int slots, double value) {
        layoutPlot();
        double band = (reversed ? plot.height : plot.width) / (double)categories;
        double width = band * 0.8 / slots;
        double from = band * category + band * 0.1 + width * slot;
        double origin = toPixel(Math.max(min, Math.min(0, max)));
        double end = toPixel(value);
        return reversed ? new Rectangle2D.Double(Math.min(origin, end), plot.y + from, Math.abs(end - origin), width)
                        : new Rectangle2D.Double(plot.x + from, Math.min(origin, end), width, Math.abs(end - origin));
    }

    private void drawAxes(Graphics2D g) {
        layoutPlot();
        FontMetrics fm = g.getFontMetrics();
        for (int k = 0; min + k * step <= max + step / 2; k++) {
            int p = (int)toPixel(min + k * step);
            String text = TICK.format(min + k * step);
            g.setColor(Color.lightGray);
            if (reversed) {
                g.drawLine(p, plot.y, p, plot.y + plot.height);
                g.setColor(Color.black);
                g.drawString(text, p - fm.stringWidth(text) / 2, plot.y + plot.height + fm.getAscent() + 4);
            } else {
                g.drawLine(plot.x, p, plot.x + plot.width, p);
                g.setColor(Color.black);
                g.drawString(text, plot.x - fm.stringWidth(text) - 4, p + fm.getAscent() / 2);
            }
        }
        for (int i = 0; i < categories; i++) {
            String text = getCategoryLabel(i);
            if (reversed) {
                int middle = plot.y + (int)((i + 0.5) * plot.height / categories);
                g.drawString(text, plot.x - fm.stringWidth(text) - 4, middle + fm.getAscent() / 2);
            } else {
                int middle = plot.x + (int)((i + 0.5) * plot.width / categories);
                g.drawString(text, middle - fm.stringWidth(text) / 2, plot.y + plot.height + fm.getAscent() + 4);
            }
        }
        g.drawRect(plot.x, plot.y, plot.width, plot.height);
    }

    protected void paintComponent(Graphics graphics) {
        Graphics2D g = (Graphics2D)graphics.create();
        if (antiAliasing) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        }
        g.setFont(getFont());
        if (type != 3) {
            drawAxes(g);
        }
        for (IlvChartRenderer renderer : renderers) {
            renderer.draw(g, this);
        }
        if (legend != null) {
            legend.draw(g, renderers);
        }
        g.dispose();
    }
}
