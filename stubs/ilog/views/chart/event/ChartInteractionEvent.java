// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.event;

import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.interactor.IlvChartHighlightInteractor;

import java.util.EventObject;

/**
 * An interactor acted on a point of a chart.
 */
public class ChartInteractionEvent extends EventObject {

    private final IlvDisplayPoint displayPoint;

    public ChartInteractionEvent(IlvChartHighlightInteractor interactor, IlvDisplayPoint displayPoint) {
        super(interactor);
        this.displayPoint = displayPoint;
    }

    public IlvDisplayPoint getDisplayPoint() {
        return displayPoint;
    }

    public IlvChartHighlightInteractor getInteractor() {
        return (IlvChartHighlightInteractor)getSource();
    }
}
