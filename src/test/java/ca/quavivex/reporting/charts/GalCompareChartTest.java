/*
 * Checks that GalCompareChart makes three data sets in order: wait, work and duration. Each holds
 * one point per process, labelled by label.N and converted from seconds by UOM.
 */
package ca.quavivex.reporting.charts;

import static ca.quavivex.reporting.charts.Applets.dataSets;
import static ca.quavivex.reporting.charts.Applets.init;
import static ca.quavivex.reporting.charts.Applets.labels;
import static ca.quavivex.reporting.charts.Applets.values;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.views.chart.data.IlvDataSet;

import org.junit.jupiter.api.Test;

class GalCompareChartTest {

    @Test
    void processesGetWaitWorkAndDurationSeries() {
        // With UOM H, wait times of 1800 and 3600 seconds become 0.5 and 1 hour. Each series is
        // named by its waittime, worktime or duration text followed by the unit text.
        GalCompareChart applet = init(new GalCompareChart(), "histogram.size", "2", "UOM", "H",
                                      "label.0", "Orders", "wait.0", "1800", "work.0", "5400", "duration.0", "7200",
                                      "label.1", "Bills", "wait.1", "3600", "work.1", "9000", "duration.1", "12600",
                                      "unit", " (h)", "waittime", "Wait", "worktime", "Work", "duration", "Total");
        IlvDataSet[] sets = dataSets(applet);
        assertEquals(3, sets.length);
        String[] names = { "Wait (h)", "Work (h)", "Total (h)" };
        double[][] expected = { { 0.5, 1 }, { 1.5, 2.5 }, { 2, 3.5 } };
        // Every series is expected to carry the same process labels, in the same order.
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], sets[i].getName());
            assertArrayEquals(expected[i], values(sets[i]));
            assertArrayEquals(new String[] { "Orders", "Bills" }, labels(sets[i]));
        }
    }
}
