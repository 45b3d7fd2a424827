// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.event;

import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.interactor.IlvChartHighlightInteractor;

/**
 * A point was highlighted, or is no longer.
 */
public class ChartHighlightInteractionEvent extends ChartInteractionEvent {

    private final boolean highlighted;

    public ChartHighlightInteractionEvent(IlvChartHighlightInteractor interactor, IlvDisplayPoint displayPoint,
                                          boolean highlighted) {
        super(interactor, displayPoint);
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
