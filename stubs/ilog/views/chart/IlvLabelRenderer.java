// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * Draws a text, such as a point's value, on its background and in its border. It starts
 * opaque and bordered.
 */
public class IlvLabelRenderer extends JComponent {

    /**
     * @param background Color, or null for none
     * @param foreground Color of the text
     */
    public IlvLabelRenderer(Color background, Color foreground) {
        setBackground(background);
        setForeground(foreground);
        setOpaque(true);
        setBorder(BorderFactory.createLineBorder(Color.black));
    }

    /**
     * @return the size of the text with its border
     */
    public Dimension getTextSize(Graphics2D g, String text) {
        Insets in = getInsets();
        return new Dimension(g.getFontMetrics().stringWidth(text) + in.left + in.right + 2,
                             g.getFontMetrics().getHeight() + in.top + in.bottom);
    }

    /**
     * Draws the text with its top left corner at x, y.
     */
    public void drawText(Graphics2D g, String text, int x, int y) {
        Dimension size = getTextSize(g, text);
        if (isOpaque() && getBackground() != null) {
            g.setColor(getBackground());
            g.fillRect(x, y, size.width, size.height);
        }
        if (getBorder() != null) {
            getBorder().paintBorder(this, g, x, y, size.width, size.height);
        }
        Insets in = getInsets();
        g.setColor(getForeground());
        g.drawString(text, x + in.left + 1, y + in.top + g.getFontMetrics().getAscent());
    }
}
