// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.util;

import java.awt.Color;

/**
 * Colour helpers.
 */
public class IlvColorUtil {

    /**
     * @param color Color
     * @return a darker shade of the colour
     */
    public static Color darker(Color color) {
        return color.darker();
    }
}
