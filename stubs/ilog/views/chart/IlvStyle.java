// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * How a point is drawn: a fill and an outline, each optional. A style does not change: the
 * setters return a new one.
 */
public class IlvStyle {

    private final Paint fill;
    private final Stroke stroke;
    private final Paint strokePaint;

    /**
     * @param fill Paint, or null for no fill
     * @param stroke Stroke, or null for a plain line
     * @param strokePaint Paint, or null for no outline
     */
    public IlvStyle(Paint fill, Stroke stroke, Paint strokePaint) {
        this.fill = fill;
        this.stroke = stroke;
        this.strokePaint = strokePaint;
    }

    public boolean isFillOn() {
        return fill != null;
    }

    /**
     * @return the fill when it is a plain colour, else null
     */
    public Color getFillColor() {
        return fill instanceof Color ? (Color)fill : null;
    }

    /**
     * @return the outline when it is a plain colour, else null
     */
    public Color getStrokeColor() {
        return strokePaint instanceof Color ? (Color)strokePaint : null;
    }

    public IlvStyle setFillPaint(Paint paint) {
        return new IlvStyle(paint, stroke, strokePaint);
    }

    public IlvStyle setStroke(Stroke newStroke, Paint paint) {
        return new IlvStyle(fill, newStroke, paint);
    }

    /**
     * Fills the shape, then outlines it.
     * @param g Graphics2D
     * @param shape Shape
     */
    public void draw(Graphics2D g, Shape shape) {
        if (fill != null) {
            g.setPaint(fill);
            g.fill(shape);
        }
        if (strokePaint != null) {
            g.setPaint(strokePaint);
            g.setStroke(stroke == null ? new BasicStroke() : stroke);
            g.draw(shape);
        }
    }
}
