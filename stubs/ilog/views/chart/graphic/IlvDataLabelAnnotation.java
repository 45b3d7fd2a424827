// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.graphic;

import ilog.views.chart.IlvLabelRenderer;

import java.awt.Color;

/**
 * Shows a point's y value beside it, drawn by its label renderer.
 */
public class IlvDataLabelAnnotation {

    private final IlvLabelRenderer labelRenderer;

    /**
     * Draws the value in an opaque, bordered label.
     */
    public IlvDataLabelAnnotation() {
        this(new IlvLabelRenderer(Color.white, Color.black));
    }

    public IlvDataLabelAnnotation(IlvLabelRenderer labelRenderer) {
        this.labelRenderer = labelRenderer;
    }

    public IlvLabelRenderer getLabelRenderer() {
        return labelRenderer;
    }
}
