// Stand-in for a browser's applet host, which Java 17 no longer has: it shows one applet of a page.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

/**
 * Runs the first applet of an HTML page in a window: AppletViewer PAGE.html.
 */
public class AppletViewer {

    private static final Pattern TAG = Pattern.compile("<(applet|param)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w.-]+)\\s*=\\s*\"([^\"]*)\"");

    private static JFrame frame;

    /**
     * @return the attributes of a tag, by lower-case name
     */
    static Map<String, String> attributes(String tag) {
        Map<String, String> rc = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(tag);
        while (m.find()) {
            rc.put(m.group(1).toLowerCase(Locale.ROOT), m.group(2));
        }
        return rc;
    }

    public static void main(String[] args) throws Exception {
        File page = new File(args[0]);
        String html = Files.readString(page.toPath());
        Map<String, String> applet = null;
        Map<String, String> parameters = new HashMap<>();
        // Only the text before the first closing applet tag is scanned, so only the first applet
        // and its params are shown. The JDK appletviewer, unlike this stub, opens a window for
        // each applet on the page.
        Matcher m = TAG.matcher(html.substring(0, html.toLowerCase(Locale.ROOT).indexOf("</applet>")));
        while (m.find()) {
            Map<String, String> attributes = attributes(m.group(2));
            if (m.group(1).equalsIgnoreCase("applet")) {
                applet = applet == null ? attributes : applet;
            } else if (applet != null) {
                parameters.put(attributes.get("name").toLowerCase(Locale.ROOT), attributes.get("value"));
            }
        }
        Applet instance = (Applet)Class.forName(applet.get("code").replaceAll("\\.class$", ""))
                                       .getDeclaredConstructor().newInstance();
        URL base = page.getAbsoluteFile().getParentFile().toURI().toURL();
        instance.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return base;
            }

            public URL getCodeBase() {
                return base;
            }

            public String getParameter(String name) {
                return parameters.get(name.toLowerCase(Locale.ROOT));
            }

            public AppletContext getAppletContext() {
                // This stub gives no applet context, unlike the JDK appletviewer, which supplies
                // one for calls such as getImage and showDocument.
                return null;
            }

            public void appletResize(int width, int height) {
                instance.setPreferredSize(new Dimension(width, height));
                if (frame != null) {
                    frame.pack();
                }
            }
        });
        instance.setPreferredSize(new Dimension(Integer.parseInt(applet.get("width")), Integer.parseInt(applet.get("height"))));
        instance.init();
        instance.start();
        frame = new JFrame(page.getName());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                instance.stop();
                instance.destroy();
            }
        });
        frame.add(instance);
        frame.pack();
        frame.setVisible(true);
    }
}
