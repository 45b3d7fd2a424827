package ca.quavivex.reporting.charts;

import ilog.views.chart.IlvChart;
import ilog.views.chart.data.IlvDataSet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JApplet;

/**
 * Starts an applet as its host does, and reads what it built.
 */
final class Applets {

    /**
     * Gives the applet a stub that answers from the name, value pairs, then calls init().
     */
    static <A extends JApplet> A init(A applet, String... params) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public String getParameter(String name) {
                return map.get(name);
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        applet.init();
        return applet;
    }

    /**
     * @return the chart in the applet's content pane, or null
     */
    static IlvChart chart(JApplet applet) {
        for (Component c : applet.getContentPane().getComponents()) {
            if (c instanceof IlvChart) {
                return (IlvChart)c;
            }
        }
        return null;
    }

    /**
     * @return the data sets of the chart's only renderer
     */
    static IlvDataSet[] dataSets(JApplet applet) {
        return chart(applet).getRenderers().get(0).getDataSource().getDataSets();
    }

    static double[] values(IlvDataSet dataSet) {
        double[] rc = new double[dataSet.getDataCount()];
        for (int i = 0; i < rc.length; i++) {
            rc[i] = dataSet.getYData(i);
        }
        return rc;
    }

    static String[] labels(IlvDataSet dataSet) {
        String[] rc = new String[dataSet.getDataCount()];
        for (int i = 0; i < rc.length; i++) {
            rc[i] = dataSet.getDataLabel(i);
        }
        return rc;
    }
}
