// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.graphic;

import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSetPoint;

import java.awt.Color;

/**
 * Fills a point with the colour that its y value takes between the given values and colours.
 */
public class IlvGradientRenderingHint implements IlvDataRenderingHint {

    private final double[] values;
    private final Color[] colors;

    /**
     * @param values double[] in increasing order
     * @param colors Color[] one for each value
     */
    public IlvGradientRenderingHint(double[] values, Color[] colors) {
        this.values = values;
        this.colors = colors;
    }

    public IlvStyle getStyle(IlvDisplayPoint point, IlvStyle style) {
        double y = ((IlvDataSetPoint)point).getYData();
        int i = 0;
        while (i < values.length - 2 && y > values[i + 1]) {
            i++;
        }
        if (values.length < 2 || values[i + 1] == values[i]) {
            return style.setFillPaint(colors[i]);
        }
        double t = Math.max(0, Math.min(1, (y - values[i]) / (values[i + 1] - values[i])));
        Color from = colors[i];
        Color to = colors[i + 1];
        return style.setFillPaint(new Color((int)Math.round(from.getRed() + t * (to.getRed() - from.getRed())),
                                            (int)Math.round(from.getGreen() + t * (to.getGreen() - from.getGreen())),
                                            (int)Math.round(from.getBlue() + t * (to.getBlue() - from.getBlue()))));
    }
}
