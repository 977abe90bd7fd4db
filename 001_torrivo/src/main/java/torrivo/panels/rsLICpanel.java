/*
 * Shows the licensed internal code (LIC) levels and the licensed feature codes (LICFC) of each
 * cluster in two tables, and shows a readme for a chosen LIC row in a separate window. The
 * constructor passes the help id up. initialize() then sizes three horizontal areas from the panel
 * height and builds and places the labels, tables, scroll panes and readme window. start() relies
 * on the tables built by initialize, asks the server for data and fills both tables. suspend()
 * hides the window, clears the data and detaches the scroll panes so the next start can rebuild
 * them. Pressing the mouse on a LIC row enables the readme button, and the button shows the readme
 * stored under that row's index.
 */
package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;

import torrivo.info.rsClusterProcessor;
import torrivo.info.rsLIC;
import torrivo.info.rsLICFC;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsTable;
import torrivo.tools.rsUlLabel;

/**
 * The panel is its own listener for mouse presses on the LIC table, for its two buttons and for
 * the readme window, so the three handlers below share the selection and window fields.
 */
public class rsLICpanel extends rsTorrivoPanel 
				 implements MouseListener, ActionListener, WindowListener {
                     
	private rsRCLayout	MAINrcl 		= null;
	private rsRCLayout	LICrcl 	    	= null;
	private rsRCLayout	LICFCrcl 		= null;
	private rsScrollPane licTableScrPane 	    = null;	
	private rsScrollPane licfcTableScrPane	    = null;	
	/**
	 * Pattern given to SimpleDateFormat when an activation date is written into the last LIC
	 * column.
	 */
	private final String DATEFMT_STR = "yyyy/MM/dd";
    private rsTorrivo              cur_torrivo;
    
	private boolean	bMsie 				= false;
	private static final String strHelpId   = "LIC";
    
	private Font		title_font	= rsTorrivoApplet.hdr_font4;
  private Font    hdr_font    = rsTorrivoApplet.hdr_font1;
  private Font    txt_font    = rsTorrivoApplet.txt_font1;   
	private int			txt_height = getFontMetrics( txt_font ).getHeight();
	private Color 		title_color		= rsTorrivoApplet.hdr_color2;
	private Color 		Header_color		= rsTorrivoApplet.hdr_color1;
	private Color		txt_color		= rsTorrivoApplet.txt_color1;
	private Color		bg_color		= rsTorrivoApplet.bg_color1;	
	private int iTotalHeight;
	private int iTotalWidth;
	private int iTableWidth;
  private int iNoScrTblWidth;
  /**
   * Index of the selected LIC table row, or -1 when none is selected; it indexes strReadmeVec and
   * strReadmeTitleVec, and suspend resets it.
   */
  private int iSelRow	= -1;
	private int iSubLabelHeight;
	private int TABLE_HDR_HEIGHT = 23;
	/**
	 * Percentages of the usable height (panel height minus 20) for the title strip, the LIC area
	 * and the LICFC area. For a height of 520 this gives 40, 225 and 225 pixels.
	 */
	private static final int[] areaHRatio   =  { 8, 	45, 	45};  
	/**
	 * Width percentages for the first three LIC columns; the fourth entry is not read, because the
	 * last column gets whatever width is left.
	 */
	private static final int[] licHdrRatio    = { 15,   20,   35,   30 };
	private static final int[] licfcHdrRatio  = { 12,   30,   30,  28 };
	/**
	 * Filled by initialize with each area's height and top offset, indexed like areaHRatio.
	 */
	private int[] iHAreaSize  = { 0,    0,    0  };
	private int[] iHAreaStart = { 0,    0,    0  };
	/**
	 * Column widths are held as the pixel width divided by ten, and addColumn is given each width
	 * minus one.
	 */
	private int[] licHdrWidth	  = { 0,    0,    0,	  0  };
	private int[] licfcHdrWidth = { 0,    0,    0,	  0  };
	private Label		  title_label;
	private rsUlLabel	licLabel;
	private rsUlLabel	licfcLabel;
	private Panel		   buttonPan;
	private rs3dPanel	 licPanel;
	private rs3dPanel	 licfcPanel;
	private Button readme_btn;
	private Button exit_btn;
	private static final Color subpnl_bgColor	= rsTorrivoApplet.bg_color2;
	private static final int   pnlMargin = 10;
	private static final int   PADDING = 2 ;
	private static final int   vertSbWidth	= 10 ;
  private static final int   subpnlMargin = 5;
  private static final boolean noSortButton = false;
  private static final int textWrapAround	= 1;
  private static final Font btn_font    = rsTorrivoApplet.hdr_font1; 
  private int iBtnWidth;
  private FontMetrics btn_FM	=	getFontMetrics( rsLICpanel.btn_font );  	  
  private int iBtnHeight = btn_FM.getHeight();
  private FontMetrics hdr_FM	=	getFontMetrics( hdr_font );
	
  private static Color BTN_COLOR	    = rsTorrivoApplet.btn_color;
  private static Color BTN_TXT_COLOR  = rsTorrivoApplet.btn_txt_color;
	private final Font  tableFont       = rsTorrivoApplet.tbl_font2;
	private static final int tableFontPoint = 10;
	private final FontMetrics fmTable   = getFontMetrics( tableFont );
	private final int iTableFontHeight  = fmTable.getHeight();
  private final int fontPoint=tableFont.getSize();
  private static final int	LIC_COLUMNS = 4;
  private rsTable	              licTable = null;
  private rsTable	             licfcTable = null;
  /**
   * Text keys that getText turns into the LIC column headings; the index matches the column.
   */
  private String[] licHdrTxt ={"LIC_CLUSTER","LIC_SOURCE","LIC_VERSION","LIC_ACTDATE"};
  private String[] licTitle = new String[LIC_COLUMNS];
	private static final int LICFC_COLUMNS = 4;	
  private String[]  licfcHdrTxt = {"LIC_CLUSTER","LIC_DESC","LIC_CAP_LIMIT","LIC_CAP_USED"};
  private final double[] dCapRaid  = { .02567, .05258,  .1052, .21045, .4209,	.8418   }; 
  private final double[] dCapNRaid  = { .00321, .00657,  .01315, .02631, .05262,	.1052   }; 
  private final double[] ddmCap  = { 4.500, 9.100, 18.200, 36.400, 72.800, 145.600 }; 
  private String[] licfcTitle = new String[LICFC_COLUMNS];
  /**
   * Model number set by start and read by loadLicData_buildTables to choose between ESS and S390
   * display; it must be non-null before the tables are built.
   */
  private String sMacModNum;
  /**
   * The two values of iEssFlag in loadLicData_buildTables.
   */
  private static final int S390 	=	0;
  private static final int ESS 		=	1;
  /**
   * Reusable row buffers passed to addData. Element 0 is set once per cluster and kept for all of
   * that cluster's rows, while the other elements are rewritten for each row.
   */
  private String[]  licTextStrArr    = new String[LIC_COLUMNS];					  
  private String[]  licfcTextStrArr  = new String[LICFC_COLUMNS];					  
  /**
   * Parallel to the LIC table rows: each row added also appends its readme text here and its
   * window title in strReadmeTitleVec, so one row index selects both.
   */
  private Vector strReadmeVec	   = new Vector() ;
  private Vector strReadmeTitleVec = new Vector() ;
	/**
	 * A single Frame and text area serve every readme; they are hidden rather than disposed so
	 * they can be shown again.
	 */
	private TextArea   readme_text  ;
	private Frame      window;
	public void windowOpened( WindowEvent we) { }
	public void windowClosed( WindowEvent we) { }
	public void windowIconified( WindowEvent we) { }
	public void windowDeiconified( WindowEvent we) { }
	public void windowActivated( WindowEvent we) { }
	public void windowDeactivated( WindowEvent we) { }
	/**
	 * Closing the window only hides it, so the readme button can fill and show the same Frame
	 * again later.
	 */
	public void windowClosing( WindowEvent we)
	{
		window.setVisible(false);
  }
	 /**
	  * Registered only on the LIC data component, once that table has rows. The readme button is
	  * enabled only when the press falls inside the data area and some row is flagged as selected;
	  * any other press disables it.
	  */
	 public synchronized void mousePressed (MouseEvent me)
	 {
		 super.mousePressed(me);
		 if( licTable.mydata != null 
			   && licTable.mydata.contains(me.getPoint()) )
		 {
			 iSelRow = getSelectedRow();
			 if( iSelRow >= 0 )
				 readme_btn.setEnabled(true); 
			 else
				 readme_btn.setEnabled(false); 
		 }
		 else
			readme_btn.setEnabled(false); 
	 }	                                       
	 /**
	  * The exit button hides the readme window. The readme button loads the text and title stored
	  * for iSelRow and shows the window; the iSelRow >= 0 guard keeps elementAt from being called
	  * with -1.
	  */
	 public void actionPerformed (ActionEvent ae)
	 {
		 Object obj = ae.getSource();
		 
		 super.actionPerformed(ae);
		 
		 if ( obj instanceof Button)
		 {
			 if( obj == exit_btn )
			 {
				 window.setVisible(false);
				 this.repaint() ;
			 }
			 else if( obj == readme_btn && iSelRow >= 0)
			 {
				 readme_text.setText(strReadmeVec.elementAt(iSelRow).toString());
				 window.setTitle(strReadmeTitleVec.elementAt(iSelRow).toString());
				 window.show();
			 }
		 }
	 }
	 /**
	  * Hands the help id "LIC" to the superclass along with the work manager.
	  */
	 public rsLICpanel( rsWorkManager toolbar)
	 {
		 super(toolbar, rsLICpanel.strHelpId);
	 }
	 /**
	  * All sizes come from getSize() at this moment, so the panel must already have its final
	  * size, and the results are not recomputed later. The table width leaves 50 pixels of margin.
	  */
	 public void initialize() 
	 {
		 int	   i	 = 0; 
		 super.initialize();
		 iTotalHeight  = getSize().height;
		 iTotalWidth	 = getSize().width;
		 iTableWidth   = iTotalWidth - 50;

		 // bMsie selects the scrollbar policy and whether the scroll panes get the panel
		 // background colour.
		 bMsie	  = onMicrosoftJava();
		 for( i = 0 ; i < areaHRatio.length ; i++)
		 {
			 // Integer arithmetic truncates. With a height of 520: sizes are 500*8/100=40, 225 and
			 // 225, and starts are 10, 50 and 275, so each area begins where the previous one
			 // ends.
			 iHAreaSize[i]  = ((iTotalHeight-20) * areaHRatio[i])/100;
			 if( i == 0)
				 iHAreaStart[i] = 10; 
			 else
				 iHAreaStart[i] = iHAreaStart[i-1] + iHAreaSize[i-1];
		 }
		 initializeComponents(); 
		 layoutComponents();
	 }	
	 /**
	  * Sends info request 387 and reads the reply. When no error occurred and a response arrived,
	  * the data is stored, message MSG_1533 is sent for response code 999 and "0" otherwise, and
	  * the tables are filled. In every other case only "0" is sent and the tables stay empty.
	  */
	 public void start() throws Exception
	 {
		 super.start();
		 rsResponse	response;
		 sendInfoRequest( 387 );
		 response = getInfoResponse( );

		 if ( !error_occurred() && response != null)
		 {
			 cur_torrivo = response.info();

			 if (response.responseCode() == 999)
				 sendMsg ( "MSG_1533" );
			 else
				 sendMsg ( "0" );
             
			 // The model number has to be read before the tables are built, because
			 // loadLicData_buildTables compares it against E10 and E20.
			 sMacModNum = cur_torrivo.vpd().modelNumber();
                             
			 loadLicData_buildTables();
		 }
		 else sendMsg( "0" );	
	 }
	 /**
	  * Returns the panel to its state before start. The readme vectors and the selection are
	  * cleared together so that a stale index cannot reach emptied vectors. The scroll panes are
	  * emptied and detached because loadLicData_buildTables adds the data components back whenever
	  * rows exist.
	  */
	 public void suspend()
	 {
		 if( window != null )
		 {
			 window.setVisible(false);
		 }
		 cur_torrivo = null;
		 iSelRow = -1;
		 strReadmeVec.removeAllElements();
		 strReadmeTitleVec.removeAllElements();
		 if( licTableScrPane != null )
		 {
			 licTableScrPane.resetScrollbars();
			 licTableScrPane.removeAll();
			 licPanel.remove( licTableScrPane);
		 }
		 if( licfcTableScrPane != null )
		 {
			 licfcTableScrPane.resetScrollbars();
			 licfcTableScrPane.removeAll();
			 licfcPanel.remove( licfcTableScrPane);
		 }
	 }
	 /**
	  * Builds every component once. The sub-panel layouts are sized to the LIC and LICFC area
	  * heights from initialize, so that method must run first.
	  */
	 private void initializeComponents()
	 {
		 String text;
		 MAINrcl	 	 = new rsRCLayout(iTotalHeight,iTotalWidth);	 
		 LICrcl    	 = new rsRCLayout(iHAreaSize[1],iTotalWidth); 
		 LICFCrcl 	 = new rsRCLayout(iHAreaSize[2],iTotalWidth); 
		 setLayout( MAINrcl );	
		 setBackground( bg_color );
		 title_label	= new Label( getText("LIC_LIC"));
		 title_label.setBackground( bg_color ); 
		 title_label.setForeground( title_color );
		 title_label.setFont( title_font );
		 iSubLabelHeight = hdr_FM.getHeight() + 2 ;
		 licLabel	= new rsUlLabel( getText("LIC_MC"));
		 licLabel.setBackground( subpnl_bgColor );
		 licLabel.setForeground( title_color );
		 licLabel.setFont( hdr_font );
		 licfcLabel	= new rsUlLabel( getText("LIC_FC"));
		 licfcLabel.setBackground( subpnl_bgColor );
		 licfcLabel.setForeground( title_color );
		 licfcLabel.setFont( hdr_font );
		 // Buttons get 6 extra pixels of height when onMicrosoftWindows() is false.
		 if( ! onMicrosoftWindows()  )
		 { 
			 iBtnHeight += 6;
		 }
		 text = getText("LIC_EXIT"); 
		 exit_btn = new Button( text );
		 // Button width is the text width plus 15 pixels. iBtnWidth is overwritten for the readme
		 // button below, and layoutComponents uses that last value.
		 iBtnWidth = btn_FM.stringWidth(text) + 15;
		 exit_btn.setFont( btn_font);
		 exit_btn.setSize( iBtnHeight, iBtnWidth);
		 exit_btn.setBackground(Color.lightGray);
		 exit_btn.setForeground( txt_color );
		 exit_btn.setCursor( butnCursor );
		 exit_btn.addActionListener(this);
		 text = getText("LIC_README"); 
		 readme_btn	=	new	Button(text); 
		 iBtnWidth = btn_FM.stringWidth(text) + 15;
		 readme_btn.addActionListener(this);
		 readme_btn.setFont( btn_font);
		 readme_btn.setSize( iBtnHeight, iBtnWidth);
		 readme_btn.setBackground( BTN_COLOR );
		 readme_btn.setForeground( BTN_TXT_COLOR );
		 readme_btn.setCursor( butnCursor );
		 readme_btn.validate();
		 // Starts disabled; only mousePressed enables it, once a LIC row is selected.
		 readme_btn.setEnabled(false); 
		 // The button panel holds only the exit button and sits at the bottom of the readme
		 // window.
		 buttonPan	= new Panel();
		 buttonPan.setLayout( new FlowLayout( FlowLayout.CENTER )); 
		 buttonPan.add(exit_btn);
		 readme_text	= new	TextArea(); 
		 readme_text.setEditable(false); 
		 window	= new Frame();
		 window.setBackground(Color.white);
		 window.setLayout( new BorderLayout( ));
		 // The readme window is 100 pixels smaller than the panel in each direction and placed at
		 // (50, 50).
		 window.setSize( iTotalWidth-100, iTotalHeight-100);
		 window.setLocation(50, 50);
		 window.add("Center", readme_text);
		 window.add("South", buttonPan);
		 window.addWindowListener(this);
		 licPanel	 = new rs3dPanel(); 
		 licPanel.setLayout( LICrcl ); 
		 licPanel.setBackground(subpnl_bgColor);
		 licPanel.setForeground(txt_color);
		 licPanel.setFont( hdr_font );
		 int    i	= 0;
		 licTable	= new rsTable( sa, 1, LIC_COLUMNS, (short) 1);
		 // Scrollbars are always shown when bMsie is true and only as needed otherwise.
		 licTableScrPane	= new rsScrollPane( bMsie ? ScrollPane.SCROLLBARS_ALWAYS
																						 :	ScrollPane.SCROLLBARS_AS_NEEDED  ) ;
		 // One scroll step moves the data by one line of the table font.
		 licTableScrPane.getVAdjustable().setUnitIncrement( iTableFontHeight );
		 if (!bMsie)  
			 licTableScrPane.setBackground( bg_color );
		 iNoScrTblWidth	= (iTableWidth-10);
		 // the last column takes whatever width the others leave
		 int iSumHdr	=	0;
		 // With iTableWidth 750, iNoScrTblWidth is 740. The first three columns get
		 // 740*15/100/10=11, 14 and 25, which sum to 50. The last column gets 74-50=24, so
		 // truncation losses land in the last column and the total always equals
		 // iNoScrTblWidth/10.
		 for( i = 0 ; i < LIC_COLUMNS; i++)
		 {
			 licTitle[i] = getText(licHdrTxt[i]);  
			 if( i == LIC_COLUMNS-1)
				 licHdrWidth[i] = (iNoScrTblWidth/10) - iSumHdr;
			 else
			 {
				 licHdrWidth[i] = ((iNoScrTblWidth * licHdrRatio[i])/100)/10;
				 iSumHdr	+= licHdrWidth[i]; 
			 }
			 licTable.addColumn( i+1, 
													 licTitle[i],
													 licHdrWidth[i]-1, 
													 noSortButton,
													 textWrapAround);	
		 }
		 // The heading is drawn only after every column has been added.
		 licTable.mytitle.drawHeading();
		 licfcPanel	= new rs3dPanel(); 
		 licfcPanel.setLayout( LICFCrcl ); 
		 licfcPanel.setBackground(subpnl_bgColor);
		 licfcPanel.setForeground(txt_color);
		 licfcPanel.setFont( hdr_font );
		 i	= 0;
		 licfcTable	= new rsTable( sa, 1, LICFC_COLUMNS, (short) 2);
		 licfcTableScrPane	= new rsScrollPane( bMsie ? ScrollPane.SCROLLBARS_ALWAYS
																							 :	ScrollPane.SCROLLBARS_AS_NEEDED  ) ;
		 licfcTableScrPane.getVAdjustable().setUnitIncrement( iTableFontHeight );
		 if (!bMsie)  
			 licfcTableScrPane.setBackground( bg_color );
     iSumHdr	=	0;
		 // Same width scheme as the LIC table, using the LICFC ratios 12, 30 and 30 for the first
		 // three columns.
		 for( i = 0 ; i < LICFC_COLUMNS; i++)
		 {
			 licfcTitle[i] = getText(licfcHdrTxt[i]);  
			 if( i == LICFC_COLUMNS-1)
				 licfcHdrWidth[i] = (iNoScrTblWidth/10) - iSumHdr;
			 else
			 {
				 licfcHdrWidth[i] = ((iNoScrTblWidth * licfcHdrRatio[i])/100)/10;
				 iSumHdr	+= licfcHdrWidth[i];
			 }
			 licfcTable.addColumn( i+1, 
														 licfcTitle[i],
                             licfcHdrWidth[i]-1,
														 noSortButton,
														 textWrapAround);
		 }
		 licfcTable.mytitle.drawHeading();
	 }
	 /**
	  * Each sub-panel is stacked top to bottom: the underlined label, the table heading one label
	  * height lower, then the scroll pane. The sub-panels themselves go into the main layout at
	  * the area starts computed in initialize.
	  */
	 private void layoutComponents()
	 {
		 int iX, iY,iCurrHeight; 
    iX	= 0;
		 iY	= 0;
		 LICrcl.setRCInfo(licLabel, iX + subpnlMargin, 
								 pnlMargin, iSubLabelHeight, 
								 iTableWidth-pnlMargin);
		 licPanel.add( licLabel );
		 iY = iY + subpnlMargin + iSubLabelHeight ; 
		 LICrcl.setRCInfo(licTable.mytitle,
								 iY, 	 
                 iX+pnlMargin+3, 
								 iSubLabelHeight,
								 iNoScrTblWidth ); 
		 licPanel.add( licTable.mytitle ) ;
     // The scroll pane fills what the area leaves after 20 pixels of padding, two label heights
     // and 2 pixels. For an area of 225 with a label height of 16, that is 225-20-32-2=171.
     iCurrHeight = iHAreaSize[1] - (PADDING*10) - iSubLabelHeight*2 -2; 
     iY = iY + iSubLabelHeight ; 
		 LICrcl.setRCInfo(licTableScrPane,
								 iY,
                 iX+pnlMargin, 
								 iCurrHeight,
								 iNoScrTblWidth-7 ); 
		 iX	= 0;
		 iY	= 0;
		 LICFCrcl.setRCInfo( licfcLabel, iX + 5,
											 pnlMargin, iSubLabelHeight,
											 iTableWidth-pnlMargin);
		 licfcPanel.add(licfcLabel);
		 iY = iY + 5 + iSubLabelHeight ; 
		 LICFCrcl.setRCInfo(licfcTable.mytitle,
												iY,	 
												iX+pnlMargin+3, 
												iSubLabelHeight,
												iNoScrTblWidth);
		 licfcPanel.add( licfcTable.mytitle ) ;
     iCurrHeight = iHAreaSize[2] - (PADDING*10) - iSubLabelHeight*2 -2; 
     iY = iY + iSubLabelHeight ; 
		 LICFCrcl.setRCInfo(licfcTableScrPane,
													iY,
													iX+pnlMargin, 
													iCurrHeight,
													iNoScrTblWidth-7 );
		 licPanel.add( licLabel ) ;
		 licfcPanel.add( licfcLabel ) ;
		 iX = 0;
		 iY = 0;
		 // The title sits in the top strip and spans half the panel width.
		 MAINrcl.setRCInfo( title_label, 
											 iHAreaStart[0], 
											 iX+pnlMargin, 
											 iHAreaSize[0],
											 iTotalWidth/2);
		 add( title_label );
		   // Right-aligns the readme button with the table edge. iBtnWidth still holds the readme
		   // button's width here because that button was sized last.
		   iX	= iTableWidth - iBtnWidth ; 
		 MAINrcl.setRCInfo( readme_btn,   
											10, 
                      iX+pnlMargin,	 
											iBtnHeight,
											iBtnWidth );
		 add( readme_btn ) ;
		 // Each sub-panel is 10 pixels shorter than its area, which leaves a gap between the LIC
		 // and LICFC sections.
		 MAINrcl.setRCInfo( licPanel,
											 iHAreaStart[1], 
                       pnlMargin,
											 iHAreaSize[1]-10,
											 iTableWidth+2 ); 
		 add( licPanel );
		 MAINrcl.setRCInfo( licfcPanel,
											 iHAreaStart[2],
                       pnlMargin,
											 iHAreaSize[2]-10,
											 iTableWidth+2 ); 
		 add( licfcPanel );
	 }
	 /**
	  * Works in two passes over the clusters. The first pass counts LIC and LICFC rows so
	  * total_rows is set before any addData call; the second builds the rows. The readme vectors
	  * are cleared first so their indices start at zero together with the LIC table rows.
	  */
	 private void loadLicData_buildTables()
	 {
		 int iClstr				  = 0;
		 int iLic					  = 0;
		 int iNuLIC	          = 0; 
		 int iNuLICFC	        = 0; 
		 rsClusterProcessor	clstr	= null;
		 rsLIC                 lic  = null;
		 rsLICFC              licfc = null;
		 DateFormat df	= null;
		 iNuLIC=0;
		 iNuLICFC=0;
		 strReadmeVec.removeAllElements();
		 strReadmeTitleVec.removeAllElements();
		 df = new SimpleDateFormat( DATEFMT_STR );
                        
  // models E10 and E20 show no capacity figures
  int iEssFlag=0;
  // compareTo returning 0 means the strings are equal; only those two exact model numbers select
  // ESS.
  if( sMacModNum.compareTo( "E10")==0 ||
      sMacModNum.compareTo( "E20")==0 )
      iEssFlag = ESS;
  else
      iEssFlag = S390;
		 for( iClstr = 0 ; iClstr < cur_torrivo.numberOfClusters() ; iClstr++)
		 {
			 clstr = cur_torrivo.cluster( iClstr );
			 iNuLIC += clstr.numberOfLICs(); 
			 iNuLICFC	+= clstr.numberOfLICFCs();
		 }
		 // The row counters are reset on every load, so rebuilding after suspend starts each table
		 // from an empty state.
		 licTable.row_count = 0;
		 licTable.total_rows = iNuLIC;
		 licfcTable.row_count = 0;
		 licfcTable.total_rows = iNuLICFC;
     for( iClstr = 0 ; iClstr < cur_torrivo.numberOfClusters() ; iClstr++)
		 {
			 clstr	= cur_torrivo.cluster( iClstr );
			 int iClstrLIC = clstr.numberOfLICs(); 
			 // Clusters are numbered from 1 in the displayed text.
			 licTextStrArr[0] = getText("LIC_CLSTR_CTLR", String.valueOf(iClstr +1)) ;
			 licfcTextStrArr[0] = getText("LIC_CLSTR_CTLR", String.valueOf(iClstr + 1)) ;
			 if( iClstrLIC > 0 )
			 {
				 for( iLic = 0 ; iLic < iClstrLIC ; iLic++ )
				 {
					 lic = clstr.licLevel( iLic );
					 // Maps the LIC source code 0 to 4 onto a text key for the second column.
					 switch( lic.source() )
					 {
					   case 0:
						   licTextStrArr[1] = getText("LIC_ACT_LIC"); 
						   break;
					   case 1:
						   licTextStrArr[1] = getText("LIC_PREV_LIC");
						   break;
					   case 2:
						   licTextStrArr[1] = getText("LIC_NXT_LIC");
						   break;
					   case 3:
						   licTextStrArr[1] = getText("LIC_CD_ROM");
						   break;
					   case 4:
						   licTextStrArr[1] = getText("LIC_DISK");
						   break;
					   default:
						   break;
					 }
					 licTextStrArr[2] = lic.version();
					 // A missing activation date leaves that cell empty instead of being passed to
					 // the formatter.
					 if( lic.activationDate() != null )
						 licTextStrArr[3] = df.format( lic.activationDate());
					 else 
						 licTextStrArr[3] = ""; 
					 licTable.addData( licTextStrArr );
					 // One title and one readme are appended for every LIC row, in row order;
					 // mousePressed and actionPerformed rely on this pairing.
					 strReadmeTitleVec.addElement( licTextStrArr[0] + " " + 
																 licTextStrArr[1] + " "  +
																 getText("LIC_README") );
					 strReadmeVec.addElement( lic.readme() );
				 }
			 }
       int iClstrLICFC = clstr.numberOfLICFCs();
			 if( iClstrLICFC > 0 )
				 for( iLic = 0 ; iLic <iClstrLICFC ; iLic++ )
				 {
					 // Each feature-code row starts with a blank description. Its capacity cells
					 // start as the LIC_NA text for ESS, or as a blank for S390 that one of the
					 // range branches below may extend.
					 licfcTextStrArr[1] = " ";
           if( iEssFlag == ESS )
					 {
						 licfcTextStrArr[2] = " " + getText("LIC_NA");
						 licfcTextStrArr[3] = " " + getText("LIC_NA");
					 }
					 else
					 {
						 licfcTextStrArr[2] = " ";
						 licfcTextStrArr[3] = " ";
					 }
					 licfc = clstr.licFeatureCode( iLic );
           long lLicFCcode  = licfc.licFCcode(); 
           // Both capacities are divided by 1000.0 for display; for example, a limit of 4500 is
           // shown as "4.5".
           double dCapLimit = licfc.licFCcapacity()/1000.0;
           double dCapUsed  =	licfc.licFCconfCapacity()/1000.0;
					 // The code ranges do not overlap, so at most one branch appends a
					 // description. Capacity text is added only when iEssFlag is S390, and a code
					 // outside every range keeps a blank description.
					 if( lLicFCcode >= 1800 &&
					     lLicFCcode <= 1808 ) 
					 {
						 licfcTextStrArr[1] += getText("LIC_PAV"); 
						 if( iEssFlag == S390 ) 
						 {
							 licfcTextStrArr[2] += getText("LIC_S390_LIMIT",Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_S390_USED", formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 1810 && 
                    lLicFCcode <= 1818 )
					 {
						 licfcTextStrArr[1] += getText("LIC_XRC");
						 if( iEssFlag == S390 ) 
						 {
							 licfcTextStrArr[2] += getText("LIC_S390_LIMIT",Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_S390_USED", formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 1820 && 
                    lLicFCcode <= 1828 )
					 {
						 licfcTextStrArr[1] += getText("LIC_PPRC");
						 if( iEssFlag == S390 ) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT",Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 1850 && 
                    lLicFCcode <= 1858 )
					 {
						 licfcTextStrArr[1] += getText("LIC_PPRCV2");
						 if( iEssFlag == S390 ) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT",Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 1860 && 
                    lLicFCcode <= 1868 )
					 {
						 licfcTextStrArr[1] += getText("LIC_FLASHCPV2");
						 if( iEssFlag == S390) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT",
							                               Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", 
                               formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 1830 && 
                    lLicFCcode <= 1838 )
					 {
						 licfcTextStrArr[1] += getText("LIC_FLASHCP");
						 if( iEssFlag == S390) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT",
							                                 Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", 
                                 formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 1840 && 
                    lLicFCcode <= 1848 )
					 {
						 licfcTextStrArr[1] += getText("LIC_REMOTEFLASHCP");
						 if( iEssFlag == S390) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT",
							                        Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED",
							                        formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 8000 && 
                    lLicFCcode <= 8015 )
					 {
						 licfcTextStrArr[1] += getText("LIC_PAV");
						 if( iEssFlag == S390 ) 
						 {
							 licfcTextStrArr[2] += getText("LIC_S390_LIMIT",Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_S390_USED",formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >=8100 && 
                    lLicFCcode <= 8115 )
					 {
						 licfcTextStrArr[1] += getText("LIC_XRC");
						 if( iEssFlag == S390 ) 
						 {
							 licfcTextStrArr[2] += getText("LIC_S390_LIMIT",Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_S390_USED", formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >=8200 && lLicFCcode <= 8215 )
					 {
						 licfcTextStrArr[1] += getText("LIC_PPRC");
						 if( iEssFlag == S390 ) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT", Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 8300 && lLicFCcode <= 8315 )
					 {
						 licfcTextStrArr[1] += getText("LIC_FLASHCP");
						 if( iEssFlag == S390) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT", Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 8400 && lLicFCcode <= 8415 )
					 {
						 licfcTextStrArr[1] += getText("LIC_REMOTEFLASHCP");
						 if( iEssFlag == S390) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT", Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", formatDisp(dCapUsed ));
						 }
					 }
					 else if( lLicFCcode >= 8500 && lLicFCcode <= 8515 )
					 {
						 licfcTextStrArr[1] += getText("LIC_PPRCV2");
						 if( iEssFlag == S390) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT", Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", formatDisp(dCapUsed ));
						 }
					 }
           else if( lLicFCcode >= 8600 && lLicFCcode <= 8615 )
					 {
						 licfcTextStrArr[1] += getText("LIC_FLASHCPV2");
						 if( iEssFlag == S390 ) 
						 {
							 licfcTextStrArr[2] += getText("LIC_ESS_LIMIT", Double.toString( dCapLimit )); 
							 licfcTextStrArr[3] += getText("LIC_ESS_USED", formatDisp(dCapUsed ));
						 }
					 }
					 // Every feature-code row ends with its serial number, whether or not its code
					 // matched a range.
					 licfcTextStrArr[1] += " Serial# " + licfc.licFCserialNum();
					 licfcTable.addData( licfcTextStrArr );
				} 
			}  
		// Data components are added only when rows exist. Only the LIC table gets the mouse
		// listener, so selections in the LICFC table never enable the readme button.
		if( iNuLIC > 0 )
		{
			licTable.mydata.drawData();
			licTable.mydata.addMouseListener( this );
			licTableScrPane.add( licTable.mydata );
			licPanel.add( licTableScrPane);
		}
		if( iNuLICFC > 0 )
		{
			licfcTable.mydata.drawData();
			licfcTableScrPane.add( licfcTable.mydata );
			licfcPanel.add( licfcTableScrPane);
		}
	}
	/**
	 * Returns the first row whose selection flag is set, or -1 when no flag is set or the table
	 * has no rows.
	 */
	private int getSelectedRow()
	{
		int i;
		for( i = 0 ; i < licTable.total_rows ; i++)
       if( licTable.mydata.bSelected[i] )
         return i;
     return	-1;
	}
	// positive values are rounded to four decimal places
	private String formatDisp( double dValue )
  {
     // Example: 1.23456 becomes 1.23461 after adding 0.00005; times 10000 that is 12346.1, the
     // integer part is 12346, and dividing gives 1.2346. Zero and negative values are printed
     // unchanged.
     if( dValue > 0 )
        return Double.toString( (new Double((dValue +.00005)*10000)).intValue()/10000.0);
	  else
        return Double.toString( dValue );
  }
}
