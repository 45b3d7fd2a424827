package ca.quavivex.reporting.charts;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.IlvLabelRenderer;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSetPoint;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSet;
import ilog.views.chart.data.IlvDefaultDataSource;
import ilog.views.chart.event.ChartHighlightInteractionEvent;
import ilog.views.chart.event.ChartInteractionEvent;
import ilog.views.chart.event.ChartInteractionListener;
import ilog.views.chart.graphic.IlvDataLabelAnnotation;
import ilog.views.chart.graphic.IlvDataRenderingHint;
import ilog.views.chart.graphic.IlvGradientRenderingHint;
import ilog.views.chart.interactor.IlvChartHighlightInteractor;
import ilog.views.chart.java2d.IlvPattern;
import ilog.views.chart.renderer.IlvBarChartRenderer;
import ilog.views.util.IlvColorUtil;
import ilog.views.util.IlvProductUtil;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.math.BigDecimal;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JComponent;

/**
 * This class is used to generate the Histogram based on the data input.<br>
 * The histogram size, unit of measure, process name, labels and values are read from the applet parameters.
 */
public class GalActivityChart extends JApplet {

 /* Constant values and attributes.
  */
  public final static String HISTOGRAM_SIZE  = "histogram.size";     //$NON-NLS-1$
  public final static String UOM             = "UOM";                //$NON-NLS-1$
  public final static String PROCESS_NAME    = "process.name";       //$NON-NLS-1$
  public final static String LABEL_KEY_TEMPLATE = "label.{0}";       //$NON-NLS-1$  first label=0 second label=1...
  public final static String VALUE_KEY_TEMPLATE = "value.{0}";       //$NON-NLS-1$  first value=0 second value=1...

  /**
   * These are static, so all instances of this applet in one class loader share them, and each
   * init overwrites them. They are set only after the chart is built, and the highlight listener
   * reads them through getPoint and getValue.
   */
  private static String _point;
  private static String _value;

  public GalActivityChart() {
    IlvProductUtil.registerApplication( "DS/ENOVIA JAVA Infrastructure" ); //$NON-NLS-1$
  }

  /**
   *
   * @return int
   */
  protected int getHistogramSize() {
    // getParameter returns null for a missing parameter, which makes parseInt throw
    // NumberFormatException. There is no default size.
    return Integer.parseInt( getParameter( HISTOGRAM_SIZE ) );
  }

  /**
   *
   * @return String
   */
  protected String getUOM() {
    return getParameter( UOM );
  }

  /**
   *
   * @return String
   */
  protected String getProcessName() {
    return getParameter( PROCESS_NAME );
  }

  /**
   *
   * @param aInd int
   * @return String
   */
  protected String getLabel( int aInd ) {
    return getParameter( makeLabelKey( aInd ) );
  }

  /**
   *
   * @param aInd int
   * @return long
   */
  protected long getValue( int aInd ) {
    // Values must be whole decimal longs, in seconds. A missing or fractional value throws
    // NumberFormatException.
    return Long.parseLong( getParameter( makeValueKey( aInd ) ) );
  }

  /**
   *
   * @return String[]
   */
  protected String[] getAllLabels() {
    // Reads label.0 through label.{n-1}. A missing label stays null.
    int n = getHistogramSize();
    String labels[] = new String[ n ];
    for ( int i=0; i < n; i++ )
      labels[ i ] = getLabel( i );

    return labels;
  }

  /**
   *
   * @return double[][]
   */
  protected double[][] getAllValues() {
    int n = getHistogramSize();
    // Each bar is one row holding a single value.
    long rawValues[][] = new long[ n ][ 1 ];

    for ( int i=0; i < n; i++ ) {
      rawValues[ i ][ 0 ] = getValue( i );
    }
    return convert2UOM( rawValues, getUOM() );
  }

  /**
   *
   * @param aValues long[][]
   * @param aUOM String
   * @return double[][]
   */
  protected double[][] convert2UOM( long aValues[][], String aUOM ) {
    int n = aValues.length;

    double rc[][] = new double[ n ][ 1 ];
    for ( int i=0; i < n; i++ ) {

      rc[ i ][ 0 ] = format( convert( aValues[ i ][ 0 ], aUOM ), aUOM );
    }
    return rc;
  }

  /**
   *
   * @param aValue double
   * @param aUOM String
   * @return double
   */
  protected double format( double aValue, String aUOM ) {
    double rc;

    // These codes must match those in convert and getUnitOfTime. Coarse units keep two decimals,
    // and minutes and seconds become whole numbers, rounded half to even. For example, 5400 s in
    // hours gives 1.50, 150 s in minutes gives 2.5 and becomes 2, and 210 s gives 3.5 and becomes
    // 4.
    switch ( aUOM.trim().charAt( 0 ) ) {
      case 'Y'  : // Year
      case 'M'  : // Month
      case 'D'  : // Day
      case 'H'  : // Hour
          // new BigDecimal(double) takes the exact binary value, so a quotient stored just below a
          // half rounds down instead of to even.
          BigDecimal value = new BigDecimal( aValue );
          value = value.setScale( 2, BigDecimal.ROUND_HALF_EVEN );
          rc = value.doubleValue();
          break;
      case 'N'   : // Mins
      case 'S'   : // Secs
      default   :
          value = new BigDecimal( aValue );
          value = value.setScale( 0, BigDecimal.ROUND_HALF_EVEN );
          rc = value.doubleValue();
          break;
    }
    return rc;
  }

  /**
   *
   * @param aValue long
   * @param aUOM String
   * @return double
   */
  protected double convert( long aValue, String aUOM ) {
    double rc;

    // Only the first non-blank character counts, and the match is case-sensitive. "Hours" and "H"
    // both select hours, but "h" falls through to seconds. A blank code throws
    // StringIndexOutOfBoundsException and null throws NullPointerException.
    switch ( aUOM.trim().charAt( 0 ) ) {
      case 'Y'  : // Year
          // A year is 365.25 days: 365.25 × 86400 = 31,557,600 seconds. Raw values are taken as
          // seconds, so 'S' and any unknown code divide by 1.
          rc = aValue / 3.15576E07;
          break;
      case 'M'  : // Month
          // A month is a fixed 30 days: 30 × 86400 = 2,592,000 seconds. Minutes use 'N' because
          // 'M' already means months.
          rc = aValue / 2.592E06;
          break;
      case 'D'  : // Day
          rc = aValue / 86400.0;
          break;
      case 'H'  : // Hour
          rc = aValue / 3600.0;
          break;
      case 'N'   : // Mins
          rc = aValue / 60.0;
          break;
      case 'S'   : // Secs
      default   :
          rc = aValue / 1.0;
          break;
    }
    return rc;
  }

  /**
   *
   * @param aUOM String
   * @return String
   */
  protected String getUnitOfTime( String aUOM ) {
    String rc;

    switch ( aUOM.trim().charAt( 0 ) ) {
      case 'Y'  : // Year
          rc = getParameter( "Years" ); //$NON-NLS-1$
          break;
      case 'M'  : // Month
          rc = getParameter( "Months" );//$NON-NLS-1$
          break;
      case 'D'  : // Day
          rc = getParameter( "Days" );//$NON-NLS-1$
          break;
      case 'H'  : // Hour
          rc = getParameter( "Hours" );//$NON-NLS-1$
          break;
      case 'N'   : // Mins
        rc = getParameter( "Mins" );//$NON-NLS-1$
        break;
      case 'S'   : // Secs
      default   :
          rc = getParameter( "Secs" );//$NON-NLS-1$
          break;
    }
    return rc;
  }

  /**
   *
   * @param aDataSource IlvDataSource
   * @param aDataSet IlvDataSet
   * @return IlvChartRenderer
   */
  protected IlvChartRenderer getRendererBar( IlvDataSource aDataSource, IlvDataSet aDataSet ) {
    IlvChartRenderer rc = new IlvBarChartRenderer();
    rc.setDataSource( aDataSource );
    // The gradient spans this data set's smallest to largest converted y value, not the axis
    // range.
    double[] doubleInterval = { aDataSet.getYRange( null ).getMin(), aDataSet.getYRange( null ).getMax() };
    Color colors[] = { Color.blue, IlvColorUtil.darker( Color.blue ) };
    rc.setRenderingHint( aDataSet, new IlvGradientRenderingHint( doubleInterval, colors ) );
    return rc;
  }

  /**
   *
   * @param aDataSource IlvDataSource
   * @param aDataSets IlvDataSet[]
   * @return IlvChart
   */
  protected IlvChart getChart( IlvDataSource aDataSource, IlvDataSet aDataSets[] ) {
    IlvChart chart = new IlvChart( 1 );
    /* invert x and y axis
     */
    chart.setProjectorReversed( true );

    // This text is overwritten when a bar is highlighted.
    chart.setFooterText( getParameter( "Footer" ) );//$NON-NLS-1$
    JComponent cp = chart.getFooter();
    cp.setBackground( Color.white );
    cp.setOpaque( true );
    cp.setBorder( BorderFactory.createLineBorder( Color.black ) );

    // Each unit code reads its own display-name parameter. A missing one appears as "null" in the
    // header.
    String uom = getUnitOfTime( getUOM() );
    /* chart's header
     */
    chart.setHeaderText( getParameter( "Process" )//$NON-NLS-1$
                           + getProcessName()
                           + getParameter( "Details" ) +//$NON-NLS-1$
                           " (" + uom + ")" );     //$NON-NLS-1$//$NON-NLS-2$
    cp = chart.getHeader();
    cp.setOpaque( true );
    cp.setBackground( Color.white );
    cp.setBorder( BorderFactory.createLineBorder( Color.black ) );

    chart.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createLineBorder( Color.black ),
                                                         BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) ) );

    // With no data sets, no renderer, legend or highlight interactor is added, and the "Footer"
    // text set above is replaced by "Footer01".
    boolean hasData = ( 0 < aDataSets.length );
    if ( hasData ) {
      /* labels
       */
      chart.getXScale().setCategory( aDataSets[ 0 ], true );

      /* Y axis
       */
      chart.getYAxis( 0 ).setDataMin( 0.0 );

      /* bars definitions
       */

      IlvChartRenderer renderBar = getRendererBar(aDataSource, aDataSource.getDataSet( 0 ) ) ;
      chart.addRenderer( renderBar );


      /* add value annotation
       */
      IlvLabelRenderer lr = new IlvLabelRenderer( null, Color.black );
      lr.setOpaque( false );
      lr.setBorder( null );
      // Every data set gets value labels. The highlight listener overrides them one point at a
      // time.
      for ( int i = 0; i < aDataSets.length; i++ ) {
        renderBar.setAnnotation( aDataSets[ i ], new IlvDataLabelAnnotation( lr ) );
      }


      /* create some legend
       */
      IlvLegend legend = new IlvLegend();
      legend.setLocation( 220, 180 );
      legend.setTitle( getParameter( "Legend" ) );//$NON-NLS-1$
      chart.addLegend( legend, "Absolute" ); //$NON-NLS-1$


      /* Create the Highlight interactor
       */
      IlvChartHighlightInteractor highlightInteractor = new IlvChartHighlightInteractor();
      highlightInteractor.addChartInteractionListener( new HighlightListener() );
      highlightInteractor.setPickingMode( 1 );
      chart.addInteractor( highlightInteractor );

    } else {
      chart.setFooterText( getParameter( "Footer01" ) ); //$NON-NLS-1$
    }
    return chart;
  }

  /**
   * Initializes the applet.
   */
  public void init() {
    // Labels and values are parsed before the chart exists. Any parse failure ends init before a
    // chart is added.
    super.init();

    String[] labels = getAllLabels();

    IlvDefaultDataSet[] datasets = IlvDefaultDataSet.create( getAllValues(),
                                                             -1,
                                                             labels, null );
    IlvChart chart = getChart( new IlvDefaultDataSource( datasets ), datasets );

    // add the chart component to the JApplet
    Container c = getContentPane();
    c.setBackground( Color.white );
    c.setLayout( new BorderLayout() );
    c.add( chart, BorderLayout.CENTER );
    _point = getParameter(  "Point" );//$NON-NLS-1$
    _value = getParameter(  "Value" );//$NON-NLS-1$
  }


  /**
   * Destroys the applet
   */
  public void destroy() {
    removeAll();
  }


  /**
   * Creates label key
   * @param aInd int
   * @return String
   */
  public static String makeLabelKey( int aInd ) {
    // The index is passed as a string so MessageFormat applies no number grouping. An Integer 1000
    // could become "label.1,000" instead of "label.1000".
    return MessageFormat.format( LABEL_KEY_TEMPLATE, new String[] { Integer.toString( aInd ) } );
  }

  /**
   * Creates value key
   * @param aInd int
   * @return String
   */
  public static String makeValueKey( int aInd ) {
    // As in makeLabelKey, the key must match the applet parameter name exactly.
    return MessageFormat.format( VALUE_KEY_TEMPLATE, new String[] { Integer.toString( aInd ) } );
  }

  /**
   * Listener for highlighting histogram bars.
   */
  private static class HighlightListener implements ChartInteractionListener {

    /* bar annotation and hint used for highlighting
     */
    private IlvDataRenderingHint  highlightHint = new HighlightHint();
    /**
     * This one hint and this one annotation are reused for every bar the listener highlights.
     */
    private IlvDataLabelAnnotation highlightAnno = new IlvDataLabelAnnotation();


    /**
     * Display the highlighted point text in the footer
     * @param anEvent ChartInteractionEvent
     */
    public void interactionPerformed( ChartInteractionEvent anEvent ) {

      // Both casts expect a highlight event for a point that belongs to a data set. Any other
      // event throws ClassCastException.
      ChartHighlightInteractionEvent highlightEvent = (ChartHighlightInteractionEvent)anEvent;
      IlvDisplayPoint displayPoint = highlightEvent.getDisplayPoint();

      if ( highlightEvent.isHighlighted() ) {

        // The hint and annotation are set for this single point, not the whole data set, so only
        // the picked bar changes.
        displayPoint.getRenderer().setRenderingHint( ( (IlvDataSetPoint)displayPoint ).getDataSet(),
                                                     ( (IlvDataSetPoint)displayPoint ).getIndex(),
                                                     highlightHint );

        displayPoint.getRenderer().setAnnotation( ( (IlvDataSetPoint)displayPoint ).getDataSet(),
                                                  ( (IlvDataSetPoint)displayPoint ).getIndex(),
                                                  highlightAnno );

        // The footer shows the Point text, the zero-based bar index (the same index as label.{i}),
        // the Value text, and then the bar's converted y value.
        String text = new StringBuffer().append( getPoint() ).
                                         append( ( (IlvDataSetPoint)displayPoint ).getIndex() ).
                                         append( getValue() ).
                                         append( ( (IlvDataSetPoint)displayPoint ).getYData() ).toString();
        anEvent.getInteractor().getChart().setFooterText( text );

      } else {

        // Passing null removes the per-point hint and annotation, so the bar goes back to the
        // data-set settings. The footer is blanked, and the "Footer" parameter text is not
        // restored.
        displayPoint.getRenderer().setRenderingHint( ( (IlvDataSetPoint)displayPoint ).getDataSet(),
                                                     ( (IlvDataSetPoint)displayPoint ).getIndex(),
                                                     null );
        displayPoint.getRenderer().setAnnotation( ( (IlvDataSetPoint)displayPoint ).getDataSet(),
                                                  ( (IlvDataSetPoint)displayPoint ).getIndex(),
                                                  null );
        anEvent.getInteractor().getChart().setFooterText( " " ); //$NON-NLS-1$

      }
    }
  }


  /**
   * Rendering hint for highlighted items in the chart.
   */
  private static class HighlightHint implements IlvDataRenderingHint {

    /**
     * Styles for highlighted items.
     * @param displayPoint An IlvDisplayPoint
     * @param currentStyle The style of the model before applying the rendering hint
     * @return The style to apply.
     */
    public IlvStyle getStyle( IlvDisplayPoint displayPoint, IlvStyle currentStyle ) {
      // A bar with a fill color gets a pattern of its stroke color (black when it has none) over
      // that fill. Anything else gets a 2-pixel green outline. The returned style is the one
      // drawn.
      IlvStyle rc = currentStyle;
      if ( rc.isFillOn() ) {
        Color fillColor = rc.getFillColor();
        if ( null != fillColor ) {
          Color strokeColor = rc.getStrokeColor();
          if ( null == strokeColor ) {
            strokeColor = Color.black;
          }
          IlvPattern pattern = new IlvPattern( 12,
                                               strokeColor,
                                               fillColor );
          return rc.setFillPaint( pattern );
        }
      }
      // no fill to pattern: emphasize the outline instead
      return rc.setStroke( new BasicStroke( 2.0f ), Color.green );
    }

  }


  protected static String getPoint() {
    return _point;
  }


  protected static String getValue() {
    return _value;
  }

}
