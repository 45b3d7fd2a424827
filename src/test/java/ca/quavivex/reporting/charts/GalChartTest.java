/*
 * Checks GalChart. It turns wait and work times into two shares of their sum, with labels, a
 * header and a legend title. When a parameter is missing, it shows the exception text in a label
 * in place of a chart.
 */
package ca.quavivex.reporting.charts;

import static ca.quavivex.reporting.charts.Applets.chart;
import static ca.quavivex.reporting.charts.Applets.dataSets;
import static ca.quavivex.reporting.charts.Applets.init;
import static ca.quavivex.reporting.charts.Applets.labels;
import static ca.quavivex.reporting.charts.Applets.values;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.views.chart.data.IlvDataSet;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class GalChartTest {

    @Test
    void waitAndWorkBecomeLabelledShares() {
        // 30 and 90 sum to 120, so the shares are expected as 25 and 75. The header joins
        // labelHeader, activity and instance with " - " and " : ".
        GalChart applet = init(new GalChart(), "wait", "30", "work", "90", "labelWait", "Wait",
                               "labelWork", "Work", "labelHeader", "Shares", "activity", "Review",
                               "instance", "42", "legendTitle", "Time", "units", "%");
        IlvDataSet[] sets = dataSets(applet);
        assertEquals(1, sets.length);
        assertArrayEquals(new double[] { 25, 75 }, values(sets[0]));
        assertArrayEquals(new String[] { "Wait", "Work" }, labels(sets[0]));
        assertEquals("Shares - Review : 42", chart(applet).getHeader().getText());
        assertEquals("Time (%)", chart(applet).getLegend().getTitle());
    }

    @Test
    void noTimeAtAllGivesZeroShares() {
        // With a sum of zero, both shares are expected as 0 rather than NaN.
        GalChart applet = init(new GalChart(), "wait", "0", "work", "0");
        assertArrayEquals(new double[] { 0, 0 }, values(dataSets(applet)[0]));
    }

    @Test
    void aMissingWaitShowsTheErrorInsteadOfAChart() {
        // Without wait, init is expected not to throw. It should instead put a JLabel first in the
        // content pane, whose text starts with the exception's class name.
        GalChart applet = init(new GalChart(), "work", "90");
        assertNull(chart(applet));
        assertTrue(((JLabel)applet.getContentPane().getComponent(0)).getText()
                   .startsWith("java.lang.NullPointerException"));
    }
}
