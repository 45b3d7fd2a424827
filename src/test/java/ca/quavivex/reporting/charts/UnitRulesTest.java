/*
 * Checks convert, format and the key builders of both histogram applets against the same cases, so
 * a change to these rules in one applet needs the same change in the other. The applets are built
 * but never initialised.
 */
package ca.quavivex.reporting.charts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The unit codes and parameter keys that both histograms rest on.
 */
class UnitRulesTest {

    private final GalActivityChart activity = new GalActivityChart();
    private final GalCompareChart compare = new GalCompareChart();

    @Test
    void unitCodesConvertSeconds() {
        // The expected seconds per unit are Y 31557600 (365.25 days), M 2592000 (30 days), D
        // 86400, H 3600 and N 60. S, lower-case h and unknown codes leave seconds as they are.
        // Leading spaces are skipped, so " Hours" acts as H.
        String[] codes = { "Y", "M", "D", "H", " Hours", "N", "S", "h", "X" };
        long[] seconds = { 63115200, 5184000, 172800, 5400, 5400, 150, 7, 7, 7 };
        double[] expected = { 2, 2, 2, 1.5, 1.5, 2.5, 7, 7, 7 };
        for (int i = 0; i < codes.length; i++) {
            assertEquals(expected[i], activity.convert(seconds[i], codes[i]), codes[i]);
            assertEquals(expected[i], compare.convert(seconds[i], codes[i]), codes[i]);
            assertEquals(expected[i], compare.convert((double)seconds[i], codes[i]), codes[i]);
        }
        // A code of only spaces leaves no first character, so convert is expected to throw.
        assertThrows(StringIndexOutOfBoundsException.class, () -> activity.convert(7, " "));
    }

    @Test
    void coarseUnitsKeepTwoDecimalsAndFineOnesRoundHalfEven() {
        // Y, M, D and H round to two decimals, half even. 1.125 is exact in binary, so it goes to
        // the even 1.12.
        for (String code : new String[] { "Y", "M", "D", "H" }) {
            assertEquals(1.12, activity.format(1.125, code), code);
            assertEquals(1.12, compare.format(1.125, code), code);
            // 1.015 is stored just below the half, so it rounds down.
            assertEquals(1.01, activity.format(1.015, code), code);
            assertEquals(1.01, compare.format(1.015, code), code);
        }
        // Other codes round to whole numbers, half even, so 2.5 goes to 2 and 3.5 goes to 4.
        for (String code : new String[] { "N", "S", "X" }) {
            assertEquals(2, activity.format(2.5, code), code);
            assertEquals(4, activity.format(3.5, code), code);
            assertEquals(2, compare.format(2.5, code), code);
            assertEquals(4, compare.format(3.5, code), code);
        }
    }

    @Test
    void keysTakeTheIndexWithoutGrouping() {
        // Index 1000 must appear as "1000", not "1,000" as a grouping number format would give.
        assertEquals("label.1000", GalActivityChart.makeLabelKey(1000));
        assertEquals("value.1000", GalActivityChart.makeValueKey(1000));
        assertEquals("label.1000", GalCompareChart.makeLabelKey(1000));
        assertEquals("duration.1000", GalCompareChart.makeDurationKey(1000));
        assertEquals("wait.1000", GalCompareChart.makeWaitKey(1000));
        assertEquals("work.1000", GalCompareChart.makeWorkKey(1000));
    }
}
