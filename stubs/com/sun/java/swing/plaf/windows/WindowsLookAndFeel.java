// Stand-in for the Windows look and feel, which only Windows Java runtimes ship: it looks like Metal.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Metal look and feel under the Windows look and feel's name.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
}
