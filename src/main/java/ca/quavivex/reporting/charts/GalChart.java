package ca.quavivex.reporting.charts;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvLabelRenderer;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSource;
import ilog.views.chart.graphic.IlvDataLabelAnnotation;
import ilog.views.chart.renderer.IlvPieChartRenderer;
import ilog.views.util.IlvProductUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Chart using the Ilog build using the collected Wait / Work information<br>
 * The values and labels are read from the applet parameters.
 */
public class GalChart extends JApplet
{

    public GalChart()
    {
        IlvProductUtil.registerApplication("DS/ENOVIA JAVA Infrastructure");
    }

    /**
	 * Initializes the applet.
	 */
    public void init()
    {
        super.init();
        // Everything, including the look and feel, is inside this try. A failure anywhere prints
        // the stack trace and shows the error in place of the chart.
        try
        {
            // updating the look and feel of the application.
        	UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        	
           String wait = getParameter("wait");
           String work = getParameter("work");
           
		   // A missing wait or work parameter throws NullPointerException, and a non-numeric one
		   // throws NumberFormatException.
		   double[][] waitWork = { { Double.parseDouble(wait), Double.parseDouble(work) }};


           // creating the chart
		   IlvChart chart = new IlvChart(3);
		   chart.setAngleRange(180.0);
		   chart.setAntiAliasing(true);

		   double total = waitWork[0][0] + waitWork[0][1];
		   double[][] tab = { {0.0, 0.0} };

		   // When both values are zero, both shares stay 0 instead of dividing by zero. For
		   // example, wait 30 and work 90 give 25 and 75.
		   if (total != 0)
		   {
		      tab[0][0] = (waitWork[0][0]*100)/total;
		      tab[0][1] = (waitWork[0][1]*100)/total;
		   }

		   //Round the percentages to 2 decimal digits
		   String pattern = "##0.00";
		   // English symbols keep '.' as the decimal separator, which Double.parseDouble needs. A
		   // comma locale would produce "33,33" and fail. DecimalFormat rounds half to even, so 1
		   // of 3 gives 33.33.
		   DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
		   NumberFormat nf = new DecimalFormat(pattern, symbols);
		   tab[0][0] = Double.parseDouble(nf.format(tab[0][0]));
		   tab[0][1] = Double.parseDouble(nf.format(tab[0][1]));

      	   String labelWork = getParameter("labelWork");
           String labelWait = getParameter("labelWait");

           // creating the data for the chart
           String[] labels = { labelWait, labelWork };

           String[] series = { "Activity Instance" };

		   IlvDataSource dataSource = new IlvDefaultDataSource(tab, -1, series, labels);

		   // setting the renderer
		   IlvPieChartRenderer renderer = new IlvPieChartRenderer();
		   renderer.setDataSource(dataSource);
		   renderer.getChild(0).setName("Work Vs Wait");
		   renderer.setHoleSize(20);
		   renderer.setDataLabelling(5);
		   chart.addRenderer(renderer);

           String labelHeader = getParameter("labelHeader");
           String labelActivity = getParameter("activity");
           String labelInstance = getParameter("instance");

	       // setting the header
           chart.setHeaderText(labelHeader + " - " + labelActivity+ " : "+labelInstance);

	       // create annotation for textual display of values
	       IlvLabelRenderer labelRenderer = new IlvLabelRenderer(null, Color.black);
	       labelRenderer.setOpaque(false);
	       labelRenderer.setBorder(null);

	       renderer.setAnnotation(dataSource.getDataSet(0), new IlvDataLabelAnnotation(labelRenderer));

           // adding the legend
           IlvLegend legend = new IlvLegend();
           legend.setLocation(220, 180);
           String legendTitle = getParameter("legendTitle");
           String unit = getParameter("units");
           legend.setTitle(legendTitle +  " (" + unit + ")");
           chart.addLegend(legend, "Absolute");

           // adding the chart component to the JApplet
		   getContentPane().setBackground(Color.white);
		   getContentPane().setLayout(new BorderLayout());
		   getContentPane().add(chart, BorderLayout.CENTER);
		   setSize(400, 250);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            getContentPane().add(new JLabel(e.toString(), JLabel.CENTER));
        }

    }

}
