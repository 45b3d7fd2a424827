// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart.java2d;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * A paint that hatches the foreground over the background.
 */
public class IlvPattern extends TexturePaint {

    /**
     * @param style int not used: every pattern is a diagonal hatch
     */
    public IlvPattern(int style, Color foreground, Color background) {
        super(hatch(foreground, background), new Rectangle(0, 0, 8, 8));
    }

    private static BufferedImage hatch(Color foreground, Color background) {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, ((x + y) % 4 == 0 ? foreground : background).getRGB());
            }
        }
        return image;
    }
}
