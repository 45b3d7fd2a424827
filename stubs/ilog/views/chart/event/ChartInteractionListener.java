// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.event;

/**
 * Told of what an interactor does in a chart.
 */
public interface ChartInteractionListener {

    void interactionPerformed(ChartInteractionEvent event);
}
