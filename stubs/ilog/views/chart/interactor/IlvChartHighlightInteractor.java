// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.interactor;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSetPoint;
import ilog.views.chart.event.ChartHighlightInteractionEvent;
import ilog.views.chart.event.ChartInteractionListener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Highlights the point under the mouse: moving onto a point tells the listeners that the point
 * before it is no longer highlighted, then that this one is; moving off every point tells them
 * that the last one is no longer highlighted.
 */
public class IlvChartHighlightInteractor {

    private final List<ChartInteractionListener> listeners = new ArrayList<>();
    private IlvChart chart;
    private IlvDataSetPoint highlighted;

    public void addChartInteractionListener(ChartInteractionListener listener) {
        listeners.add(listener);
    }

    /**
     * @param mode int not used: the point whose shape holds the mouse is picked
     */
    public void setPickingMode(int mode) {
    }

    public IlvChart getChart() {
        return chart;
    }

    /**
     * Follows the mouse over the chart; called when the chart adds this interactor.
     * @param chart IlvChart
     */
    public void setChart(IlvChart chart) {
        this.chart = chart;
        MouseAdapter mouse = new MouseAdapter() {
            public void mouseMoved(MouseEvent e) {
                IlvDataSetPoint point = null;
                for (IlvChartRenderer renderer : chart.getRenderers()) {
                    point = point != null ? point : renderer.pick(chart, e.getPoint());
                }
                moveTo(point);
            }

            public void mouseExited(MouseEvent e) {
                moveTo(null);
            }
        };
        chart.addMouseListener(mouse);
        chart.addMouseMotionListener(mouse);
    }

    private void moveTo(IlvDataSetPoint point) {
        if (point == highlighted || point != null && highlighted != null
            && point.getDataSet() == highlighted.getDataSet() && point.getIndex() == highlighted.getIndex()) {
            return;
        }
        if (highlighted != null) {
            fire(highlighted, false);
        }
        highlighted = point;
        if (point != null) {
            fire(point, true);
        }
        chart.repaint();
    }

    private void fire(IlvDataSetPoint point, boolean on) {
        ChartHighlightInteractionEvent event = new ChartHighlightInteractionEvent(this, point, on);
        for (ChartInteractionListener listener : listeners) {
            listener.interactionPerformed(event);
        }
    }
}
