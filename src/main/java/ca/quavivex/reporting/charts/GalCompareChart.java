/*
 * Renders a bar chart comparing processes, using timings passed in as applet parameters. init
 * reads the histogram size and then, for each index, a label and wait, work and duration values
 * from keys built by the static make*Key methods. Each value is parsed as a long number of
 * seconds, divided by the factor for the configured unit, and rounded by format. The results form
 * three series (wait, work, duration) in one data source, drawn by a bar renderer with value
 * labels on each bar and a legend. getChart builds a separately styled chart from a given data
 * source.
 */
package ca.quavivex.reporting.charts;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvLabelRenderer;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSource;
import ilog.views.chart.graphic.IlvDataLabelAnnotation;
import ilog.views.chart.renderer.IlvBarChartRenderer;
import ilog.views.util.IlvProductUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.math.BigDecimal;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JComponent;

public class GalCompareChart extends JApplet {

	/**
	 * Applet parameter names; HISTOGRAM_SIZE sets how many indexed label and value entries are
	 * read.
	 */
	public static final String HISTOGRAM_SIZE = "histogram.size";
	public static final String UOM = "UOM";
	public static final String PROCESS_NAME = "process.name";
	/**
	 * The {0} placeholder takes the entry index, so index 3 gives "label.3", "duration.3",
	 * "wait.3" and "work.3".
	 */
	public static final String LABEL_KEY_TEMPLATE = "label.{0}";
	public static final String DURATION_KEY_TEMPLATE = "duration.{0}";
	public static final String WAIT_KEY_TEMPLATE ="wait.{0}";
	public static final String WORK_KEY_TEMPLATE ="work.{0}";

	public GalCompareChart() {
		 IlvProductUtil.registerApplication("DS/ENOVIA JAVA Infrastructure");
		 	}
	/**
	 * Integer.parseInt throws NumberFormatException if the parameter is absent or not numeric,
	 * which aborts init.
	 */
	protected int getHistogramSize() {
		return Integer.parseInt(getParameter(HISTOGRAM_SIZE));
	}
	protected String getUOM() {
		return getParameter(UOM);	
	}
	protected String getProcessName() {
		return getParameter(PROCESS_NAME);
	}
	protected String getLabel(int i) {
		return getParameter(makeLabelKey(i));	
	}
	/**
	 * Same parsing as getWait and getWork, with each step also traced to standard output.
	 */
	protected long getDuration(int i) {
		System.out.println("<<<<<< inside getduration>>>>>>");
		String key = makeDurationKey(i);
		
		System.out.println("<<<<<< key = "+key+">>>>>>");
		String s_value = getParameter(key);
		System.out.println("<<<<<< s_value = "+s_value+">>>>>>");
		long l_value=Long.parseLong(s_value);
		System.out.println("<<<<<< l_value = "+l_value+">>>>>>");
		return l_value;
	}
	protected long getWait(int i) {
		return Long.parseLong(getParameter(makeWaitKey(i)));
		
	}
	protected long getWork(int i) {
		return Long.parseLong(getParameter(makeWorkKey(i)));
	}
	
	/**
	 * Every get* array is sized by getHistogramSize, so labels and all three series have equal
	 * lengths and align by index.
	 */
	protected String[] getAllLabels() {
		String[] Labels = new String[getHistogramSize()];
		for(int i=0;i<Labels.length;i++) {
			Labels[i] = getLabel(i);
		}
		return Labels;
	}
	protected double[] getAllDurations() {
		long[] Durations = new long[getHistogramSize()];
		for(int i = 0;i<Durations.length;i++) {
			Durations[i] = getDuration(i);
		}
		
		String f = getUOM();
		System.out.println("<<<<<<<<<uom = >>>>>>>>>>>>>"+f);
		return convert2UOM(Durations, f);
	}
	/**
	 * Values are printed before and after conversion to help trace unit handling.
	 */
	protected double[] getAllWorks() {
		long[] Works = new long[getHistogramSize()];
		for(int i = 0;i<Works.length;i++) {
			Works[i] = getWork(i);
		}
		for(int i =0; i<Works.length;i++){
			System.out.println("<<<<<<<< worktime "+i+": "+Works[i]);
		}
		double[] Work=convert2UOM(Works, getUOM());
		for(int i =0; i<Works.length;i++){
			System.out.println("<<<<<<<< worktime after conversion"+i+": "+Work[i]);
		}
		return Work;
	}
	protected double[] getAllWaits() {
		long[] Waits = new long[getHistogramSize()];
		for(int i = 0 ;i<Waits.length;i++) {
			Waits[i] = getWait(i);
		}
		return convert2UOM(Waits, getUOM());
	}
	/**
	 * Each value is divided by the unit factor and then rounded. For example, 5400 seconds with
	 * unit "H" becomes 1.5, which stays 1.5 at two decimals.
	 */
	protected double[] convert2UOM(long[] time, String unit) {
		double[] convert_time = new double[time.length];
		for(int i=0;i<convert_time.length;i++) {
			convert_time[i] = convert(time[i], unit);
			convert_time[i] = format(convert_time[i],unit);
		}
		return convert_time;
	}
	/**
	 * Only the first non-blank character of the unit decides the scale: Y, M, D and H keep two
	 * decimals, and anything else, including N, rounds to a whole number. Half-even rounding
	 * applies to the exact binary value, so 90 seconds in minutes (1.5) gives 2. An empty or blank
	 * unit throws ArrayIndexOutOfBoundsException.
	 */
	protected double format(double t, String unit) { 
		char[] charArray1 = unit.trim().toCharArray();
		switch (charArray1[0]){
		    case 'Y':
		    	BigDecimal bd1 = new BigDecimal(t);
				bd1 = bd1.setScale(2,BigDecimal.ROUND_HALF_EVEN);
				return bd1.doubleValue();
		    case 'M':
		        	BigDecimal bd2 = new BigDecimal(t);
					bd2 = bd2.setScale(2,BigDecimal.ROUND_HALF_EVEN);
					return bd2.doubleValue();
		    case 'D':
	        	BigDecimal bd3 = new BigDecimal(t);
				bd3 = bd3.setScale(2,BigDecimal.ROUND_HALF_EVEN);
				return bd3.doubleValue();
		    case 'H':
	        	BigDecimal bd4 = new BigDecimal(t);
				bd4 = bd4.setScale(2,BigDecimal.ROUND_HALF_EVEN);
				return bd4.doubleValue();
		    default:
		    	BigDecimal bd5 = new BigDecimal(t);
				bd5 = bd5.setScale(0,BigDecimal.ROUND_HALF_EVEN);
				return bd5.doubleValue();
		}
	}
	// Unit codes: Y years, M months, D days, H hours, N minutes, anything else seconds
	protected double convert(long time, String unit) {
		
		// The factor stays 1 for any unlisted code, so the value is treated as seconds.
		double d = 1;
		char[] charArray1 = unit.trim().toCharArray();
		
		switch (charArray1[0]){
		    case 'Y':
		    	// A year is taken as 365.25 days (31,557,600 seconds), while a month below is a
		    	// fixed 30 days (2,592,000 seconds). The int product fits without overflow.
		    	d = 3600.0 * 24* 365.25;
		        break;
		    case 'M':
		        d = 3600 *24*30;
		        break;
		    case 'D':
		        d = 3600 *24 ; 
		        break;
		    case 'H':
		        d = 3600 ;
		        break;
		    case 'N':
		        d = 60;
		        break;
		    default: 
		        
		}
		// Dividing a long by a double yields a fractional result, e.g. 86400 with "D" gives 1.0.
		return time / d;
		
	}
	/**
	 * Same factors as the long overload, for values that are already fractional.
	 */
	protected double convert(double time, String unit) {
		double d = 1;
		char[] charArray1 = unit.trim().toCharArray();
		switch (charArray1[0]){
		    case 'Y':
		    	d = 3600.0 * 24* 365.25;
		        break;
		    case 'M':
		        d = 3600 *24*30;
		        break;
		    case 'D':
		        d = 3600 *24 ;
		        break;
		    case 'H':
		        d = 3600 ;		
		        break;
		    case 'N':
		        d = 60;
		        break;
		    default: 
		}
		return time / d;
	}

	/**
	 * Uses the same first-character codes as convert, so the header name matches the scale applied
	 * to the data.
	 */
	protected String getUnitOfTime(String unit) {
		char[] charArray ;
		charArray = unit.trim().toCharArray();
		String ut = "Secs";
		switch(charArray[0]) {
		case 'Y':
			ut = "Years";
			break;
		case 'M':
			ut = "Months";
			break;
		case 'D':
			ut = "Days";
			break;
		case 'H':
			ut = "Hours";
			break;
		case 'N':
			ut = "Mins";
			break;
		default:
			
		}
		return ut;
	}
	protected IlvChartRenderer getRendererBar(IlvDataSource dataSource, IlvDataSet dataSet) {
		IlvChartRenderer renderbar = new IlvBarChartRenderer() ;
		renderbar.setDataSource(dataSource);
		return renderbar;
	}

	/**
	 * Styles a header and footer with white opaque backgrounds and black borders. The header names
	 * the time unit taken from the UOM parameter.
	 */
	protected IlvChart getChart(IlvDataSource dataSource) {
		IlvChart chart = new IlvChart(1);
		chart.setProjectorReversed(false);
		chart.setAntiAliasing(true);
		IlvDataSet[] datasets = dataSource.getDataSets();
		chart.setFooterText("Compare Process Reports Chart");
		JComponent tfooter = chart.getFooter();
		tfooter.setBackground(Color.white);
		tfooter.setOpaque(true);
		tfooter.setBorder(BorderFactory.createLineBorder(Color.black));
		chart.setHeaderText("Comparison of Processes in (" + getUnitOfTime(getUOM()) + ")");
		JComponent theader = chart.getHeader();
		theader.setOpaque(true);
		theader.setBackground(Color.white);
		theader.setBorder(BorderFactory.createLineBorder(Color.black));
		chart.setBorder(BorderFactory.createCompoundBorder
			               (BorderFactory.createLineBorder(Color.black),
			                BorderFactory.createEmptyBorder(4,4,4,4)));
		IlvBarChartRenderer renderertw = new IlvBarChartRenderer(2);
		renderertw.setDataSource(dataSource);
		chart.addRenderer(renderertw);		
		IlvLabelRenderer lbr = new IlvLabelRenderer(null,Color.black);
		lbr.setOpaque(false);
		lbr.setBorder(null);
		// Attaches a label annotation to each series so every bar shows its value.
		for(int i=0;i<datasets.length;i++) {
			renderertw.setAnnotation(datasets[i], new IlvDataLabelAnnotation(lbr));
		}
		IlvLegend legend = new IlvLegend();
		legend.setLocation(220, 180);
		legend.setTitle("Legend");		
		chart.addLegend(legend, "Absolute");		
		return chart;


	}

	/**
	 * The header and series values come from the UOM parameter through convert2UOM, while the
	 * series names append the separate "unit" parameter as text.
	 */
	public void init() {
		super.init();
		String[] labels = getAllLabels() ;
		double[] durations = getAllDurations();
		double[] waits = getAllWaits();
		double[] works = getAllWorks();		
		// Row order wait, work, duration must match the order of seriesNames below, or the legend
		// would mislabel the bars.
		double[][] alldatas = new double[][] {waits,works,durations};
		String unit=getParameter("unit");
		String waittimeStr=getParameter("waittime");
		String worktimeStr=getParameter("worktime");
		String durationStr=getParameter("duration");
		// A missing parameter is concatenated as the text "null" rather than failing.
		String []seriesNames =new String[]{waittimeStr+unit,worktimeStr+unit,durationStr+unit};
		IlvDataSource dataSource = new IlvDefaultDataSource(alldatas, -1, seriesNames, labels);
		
		IlvChart chart =  new IlvChart();
		chart.setAntiAliasing(true);
		IlvChartRenderer renderer = new IlvBarChartRenderer();
		renderer.setDataSource(dataSource);
		chart.addRenderer(renderer);
		IlvDataSet[] datasets = dataSource.getDataSets();
		IlvLabelRenderer lr = new IlvLabelRenderer(null,Color.black);
		lr.setOpaque(false);
		lr.setBorder(null);
		for(int i=0;i<datasets.length;i++) {
			renderer.setAnnotation(datasets[i], new IlvDataLabelAnnotation(lr));
		}
		// Uses the first series as the category source so the x axis shows the labels passed to
		// the data source instead of numeric positions.
		chart.getXScale().setCategory(dataSource.getDataSet(0), false);
		chart.getYScale(0).setStepUnit(5,1);
		
		IlvLegend legend = new IlvLegend();
		legend.setLocation(50, 30);
		chart.addLegend(legend, "Absolute");
		Container container = this.getContentPane();
		container.setBackground(Color.white);
		container.setLayout(new BorderLayout());
		container.add(chart, BorderLayout.CENTER);
	}
	/**
	 * Removes the chart and other child components when the applet is torn down.
	 */
	public void destroy(){
		removeAll();
	}
	/**
	 * Passing Integer.toString(i) rather than the int keeps MessageFormat from inserting digit
	 * grouping, so index 1000 yields "label.1000" and not "label.1,000".
	 */
	public static String makeLabelKey(int i) {
		return MessageFormat.format(LABEL_KEY_TEMPLATE, Integer.toString(i));
	}
	public static String makeDurationKey(int i) {
		return MessageFormat.format(DURATION_KEY_TEMPLATE, Integer.toString(i));
	}
	public static String makeWaitKey(int i) {
		return MessageFormat.format(WAIT_KEY_TEMPLATE,Integer.toString(i));
	}
	public static String makeWorkKey(int i) {
		return MessageFormat.format(WORK_KEY_TEMPLATE, Integer.toString(i));
	}
}
