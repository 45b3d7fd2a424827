/*
 * Starts GalActivityChart through Applets.init with name, value pairs, then checks the bars'
 * values and labels, the header, the footer as the mouse moves, and that a missing value stops
 * init. Values come in seconds, and with UOM H they are expected in hours, so 5400 becomes 1.5.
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
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.views.chart.IlvChart;
import ilog.views.chart.data.IlvDataSet;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class GalActivityChartTest {

    @Test
    void histogramConvertsEachActivityAndNamesTheUnitInTheHeader() {
        // With UOM H, 5400, 1800 and 9000 seconds are expected as 1.5, 0.5 and 2.5 hours. The
        // header is expected to join the Process, process.name and Details texts, then the Hours
        // text in brackets.
        GalActivityChart applet = init(new GalActivityChart(), "histogram.size", "3", "UOM", "H",
                                       "process.name", "Order", "Process", "Process ", "Details", " details",
                                       "Hours", "hours", "label.0", "Review", "value.0", "5400",
                                       "label.1", "Sign", "value.1", "1800", "label.2", "Ship", "value.2", "9000");
        IlvDataSet[] sets = dataSets(applet);
        assertEquals(1, sets.length);
        assertArrayEquals(new double[] { 1.5, 0.5, 2.5 }, values(sets[0]));
        assertArrayEquals(new String[] { "Review", "Sign", "Ship" }, labels(sets[0]));
        assertEquals("Process Order details (hours)", chart(applet).getHeader().getText());
    }

    @Test
    void movingOntoABarWritesItsIndexAndValueInTheFooter() {
        GalActivityChart applet = init(new GalActivityChart(), "histogram.size", "2", "UOM", "H",
                                       "value.0", "5400", "value.1", "10800", "Footer", "Footer",
                                       "Point", "Point ", "Value", " value ");
        IlvChart chart = chart(applet);
        // No window lays the chart out, so it gets its size here. The loops then move the mouse
        // over the whole area in steps of 4 pixels.
        chart.setSize(400, 300);
        Set<String> footers = new HashSet<>();
        for (int x = 0; x < 400; x += 4) {
            for (int y = 0; y < 300; y += 4) {
                chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
                footers.add(chart.getFooter().getText());
            }
        }
        // The Footer text shows until a bar is first reached. The Point and Value texts frame the
        // bar's index and hours, so 10800 seconds gives 3.0. A single space is expected once the
        // mouse is off the bars.
        assertEquals(Set.of("Footer", "Point 0 value 1.5", "Point 1 value 3.0", " "), footers);
        // The corner (0, 0) lies outside every bar, so after the sweep the footer is expected to
        // hold the single space, not the Footer text again.
        chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_MOVED, 0, 0, 0, 0, 0, false));
        assertEquals(" ", chart.getFooter().getText());
    }

    @Test
    void noActivitiesLeaveNoBarsAndTheFooter01Text() {
        // With histogram.size 0 no renderer is added, and the footer is expected to take the
        // Footer01 text in place of Footer.
        GalActivityChart applet = init(new GalActivityChart(), "histogram.size", "0", "UOM", "H",
                                       "Footer", "Footer", "Footer01", "Nothing to show");
        assertTrue(chart(applet).getRenderers().isEmpty());
        assertEquals("Nothing to show", chart(applet).getFooter().getText());
    }

    @Test
    void aMissingValueStopsInitBeforeAnyChartIsAdded() {
        GalActivityChart activity = new GalActivityChart();
        // histogram.size promises two values but value.1 is missing, so init is expected to throw
        // NumberFormatException. No chart may be in the content pane afterwards.
        assertThrows(NumberFormatException.class,
                     () -> init(activity, "histogram.size", "2", "UOM", "H", "value.0", "60"));
        assertNull(chart(activity));
        GalCompareChart compare = new GalCompareChart();
        assertThrows(NumberFormatException.class,
                     () -> init(compare, "histogram.size", "1", "UOM", "H", "duration.0", "60", "work.0", "60"));
        assertNull(chart(compare));
    }
}
