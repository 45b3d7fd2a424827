// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.graphic;

import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.IlvStyle;

/**
 * Changes the style of the points it is set for.
 */
public interface IlvDataRenderingHint {

    /**
     * @return the style to draw the point with, made from its current style
     */
    IlvStyle getStyle(IlvDisplayPoint point, IlvStyle style);
}
