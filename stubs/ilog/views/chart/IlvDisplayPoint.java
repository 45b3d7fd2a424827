// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

/**
 * A point as drawn by a renderer.
 */
public class IlvDisplayPoint {

    private final IlvChartRenderer renderer;

    public IlvDisplayPoint(IlvChartRenderer renderer) {
        this.renderer = renderer;
    }

    public IlvChartRenderer getRenderer() {
        return renderer;
    }
}
