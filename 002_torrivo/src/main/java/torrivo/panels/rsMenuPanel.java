package torrivo.panels;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import torrivo.tools.rsMainItem;
import torrivo.tools.rsVertLayout;

/*
 *  rsMenuPanel shows the vertical menu of work item buttons
 *
 * Work Items Panel
 *
 */
public class rsMenuPanel
    extends Panel
    implements MouseListener
{
  // applet reference.
  private rsTorrivoApplet sa      = null;

  /*  Images - Each item has 2, one for each button state (pressed and released) */
  private static final int nbrItems = 7;

  // The members for each menu item used
  private Image[] images = new Image[nbrItems];
  private Image[] pmages = new Image[nbrItems];
  private rsMainItem[] items = new rsMainItem[nbrItems];

  // panel ID.
  private int panelId;

  private Cursor defaultCursor;
  private Cursor handCursor;
  private Cursor waitCursor;

  private Thread panelThread;

  /** Stores whether menu is enabled */
  private boolean bMenuEnabled;

  /** Flag indicating whether mouse is over a button. */
  private boolean bMouseOnButton;


  public rsMenuPanel(rsTorrivoApplet sa)
  {

    this.sa = sa;
    setBackground( rsTorrivoApplet.bg_color_blue );

    // Make sure the Cursors are defined
    defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    handCursor    = new Cursor(Cursor.HAND_CURSOR);
    waitCursor = new Cursor(Cursor.WAIT_CURSOR);

    // Intialize the menu item class with the Images
    items[0] = new rsMainItem( sa.appletImages().mastheadImage,    sa.appletImages().mastheadImage, 0 );
    items[1] = new rsMainItem( sa.appletImages().statusBtnImage,   sa.appletImages().statusBtnPresImage   , 1 );
    items[2] = new rsMainItem( sa.appletImages().probNotifBtnImage, sa.appletImages().probNotifBtnPresImage, 2 );
    items[3] = new rsMainItem( sa.appletImages().commBtnImage,   sa.appletImages().commBtnPresImage     , 3 );
    items[4] = new rsMainItem( sa.appletImages().storAllocBtnImage,    sa.appletImages().storAllocBtnPresImage  , 4 );
    items[5] = new rsMainItem( sa.appletImages().usersBtnImage,   sa.appletImages().usersBtnPresImage      , 5 );
    items[6] = new rsMainItem( sa.appletImages().licBtnImage,    sa.appletImages().licBtnPresImage       , 6 );

    this.setLayout( new rsVertLayout() );

    // Make the class a mouselistener for all items and itself
    for( int i = 0; i < nbrItems; i++ )
       items[i].addMouseListener( this );

    this.addMouseListener( this );
  }


  public void initialize()
  {
    for( int i = 0; i < nbrItems; i++ )
       add( items[i] );
  }

  /**
   * Initialize the menu prior to startup
   */
  public void start()
  {
    panelId = -1;
    setCursor( handCursor );

    // Make sure the menu is enabled
    setMenuEnabled( true );

    //initialize flag
    bMouseOnButton = false;
  }

  /**
   *  Reset the Menu Items
   */
  public void resetitems()
  {
    // The loop starts at 1 so the masthead item is left as it is.
    for( int i = 1; i < nbrItems; i++ )
       items[i].released();

    repaint();
  }


  /**
   * Press the button for the selected menu item and unpress the others
   *
   * @param itemId the number of the selected item
   */
  private void pressitem( int itemId )
  {
    for( int i = 1; i < nbrItems; i++ )
       items[i].released();

    // The id comes from the clicked item and indexes items directly, so it must be below nbrItems.
    items[itemId].pressed();

    repaint();
  }


  /**
   * Reset the cursor to its default state according to the position of
   * the mouse
   */
  public void resetCursor()
  {
    if( bMouseOnButton )
       setCursor(handCursor);

    else
       setCursor(defaultCursor);
  }

  /** Set whether the menu is enabled
   * @param bMenuEnabled The enabled state
   */
  public void setMenuEnabled( boolean bMenuEnabled )
  {
    this.bMenuEnabled = bMenuEnabled;

    if( bMenuEnabled )
      resetCursor();

    else
      setCursor(waitCursor);

    setEnabled( bMenuEnabled );
  }


  /**
   * Display the selected panel menu
   * @param itemId Id of the selected menu
   */
  synchronized private void showpanel( int itemId )
  {
    // Disable the menu first
    setMenuEnabled( false );

    pressitem( itemId );

    // Menu item ids 1 to 6 map to work panel ids 3 to 8. Any other id, including the masthead's 0,
    // shows no panel.
    switch ( itemId )
    {
      case 1:
        panelId = 3;
        break;

      case 2:
        panelId = 4;
        break;

      case 3:
        panelId = 5;
        break;

      case 4:
        panelId = 6;
        break;

      case 5:
        panelId = 7;
        break;

      case 6:
        panelId = 8;
        break;

      default:
        panelId = -1;  //Nothing to display
        break;
    }

    // When a language resource is missing, "0" is sent, which makes the message panel blank.
    if( !(sa.bMissingLanguageResource) )
       sa.sendMsg("MSG_2108");
    else
       sa.sendMsg("0");

    // Start the proper Panel
    if( panelId != -1 )
       sa.workMgr.showWorkPanel(panelId, true);
    else
       setMenuEnabled( true );
  }


  /*
   *  Mouse Listener
   */

  /** Does nothing. Required by interface */
  public void mousePressed(MouseEvent me)  { }

  /** Does nothing. Required by interface */
  public void mouseReleased(MouseEvent me) { }

  /** Called when the mouse enters a button
   * @param me The mouse event
   */
  synchronized public void mouseEntered(MouseEvent me)
  {
    Component evtobj = me.getComponent();  // Get the event object

    //deterimine if the mouse is over a button
    if( evtobj instanceof rsMainItem )
    {
      if( ((rsMainItem)evtobj).getId() > 0 )
        bMouseOnButton = true;

      else
        bMouseOnButton = false;
    }

    else
      bMouseOnButton = false;

    //set the appropriate cursor
    if( !bMenuEnabled )
      setCursor( waitCursor);

    else if( bMouseOnButton )
      setCursor( handCursor );

    else
      setCursor( defaultCursor );
  }


  /** Called when mouse exits menu
   * @param me The mouse event
   */
  synchronized public void mouseExited(MouseEvent me)
  {
    //mouse can't be on a button
    bMouseOnButton = false;

    //set the appropriate cursor
    if( !bMenuEnabled )
      setCursor( waitCursor);

    else
      setCursor( defaultCursor );
  }


  /** Called when user clicks on menu.  This can cause a panel to be
    * displayed
    * @param me The mouse event
    */
  public void mouseClicked(MouseEvent me)
  {
     // If the menu is enabled, the click count is only one
     if( bMenuEnabled && me.getClickCount() <= 1 )
     {
        // get the object
        Component evtobj = me.getComponent();

        // If it's a menu Item then show the panel
        if( evtobj instanceof rsMainItem )
          showpanel(((rsMainItem)evtobj).getId());
     }
  }


  public void paint(Graphics g)
  {
     super.paint(g);

     for( int i = 0; i < nbrItems; i++ )
        items[i].repaint();
  }

}
