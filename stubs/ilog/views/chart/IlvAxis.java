// Stand-in for the commercial chart library, which no registry serves: only what the applets call.
package ilog.views.chart;

/**
 * The value axis of a chart.
 */
public class IlvAxis {

    Double dataMin;

    /**
     * @param min double where the axis starts
     */
    public void setDataMin(double min) {
        dataMin = min;
    }
}
