// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A box at its own place in the chart with a title and, for each entry of the chart's renderers,
 * a colour swatch and a name.
 */
public class IlvLegend {

    private int x;
    private int y;
    private String title;

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Draws the legend of the renderers.
     * @param g Graphics2D
     * @param renderers List
     */
    public void draw(Graphics2D g, List<IlvChartRenderer> renderers) {
        List<String> names = new ArrayList<>();
        List<Color> colors = new ArrayList<>();
        for (IlvChartRenderer renderer : renderers) {
            renderer.addLegendItems(names, colors);
        }
        FontMetrics fm = g.getFontMetrics();
        int width = title == null ? 0 : fm.stringWidth(title);
        for (String name : names) {
            width = Math.max(width, 16 + fm.stringWidth(name));
        }
        int line = fm.getHeight();
        int rows = names.size() + (title == null ? 0 : 1);
        g.setColor(Color.white);
        g.fillRect(x, y, width + 8, rows * line + 8);
        g.setColor(Color.black);
        g.drawRect(x, y, width + 8, rows * line + 8);
        int base = y + 4 + fm.getAscent();
        if (title != null) {
            g.drawString(title, x + 4, base);
            base += line;
        }
        for (int i = 0; i < names.size(); i++) {
            g.setColor(colors.get(i));
            g.fillRect(x + 4, base - 10, 10, 10);
            g.setColor(Color.black);
            g.drawString(names.get(i), x + 20, base);
            base += line;
        }
    }
}
