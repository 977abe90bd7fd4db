package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class rsPopUpFrame extends Frame implements WindowListener
{

//Types of Pop up windows
private final int OK = 0;
private final int YES_NO = 1;

//distance between components
private final int STATUSBAR_HT = 20;
private final int BTN_PAN_HT = 40; //Panel containing buttons

private int windowType, windowWidth, windowHeight, newWindowHeight;

private Button ok_btn = null, yes_btn = null, no_btn = null;

private String ok_str = null, yes_str = null, no_str = null;

//Canvas to display Text and Image
private rsPopWinCanvas popCanvas = null;
//Panel to display buttons
private Panel button_Pan = null;

public void windowOpened(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowActivated(WindowEvent e) {}
public void windowDeactivated(WindowEvent e) {}
public void windowClosing(WindowEvent e)
   {
   setVisible(false);
   }

/**
 * Constructor for the rsPopUpFrame.
 * @param windowWidth int
 * @param windowHeight int
 * @param ok_btn Button
 * 
 */
public rsPopUpFrame(int windowWidth, int windowHeight, Button ok_btn){

  windowType = OK;
  this.ok_btn = ok_btn;
  this.windowWidth = windowWidth;
  this.windowHeight = windowHeight;

  setupWindow();

}

/**
 * Constructor for the rsPopUpFrame.
 * @param windowWidth int
 * @param windowHeight int
 * @param yes_btn Button
 * @param no_btn Button
 * 
 */

public rsPopUpFrame(int windowWidth, int windowHeight, Button yes_btn, Button no_btn){

  windowType = YES_NO;
  this.yes_btn = yes_btn;
  this.no_btn = no_btn;
  this.windowWidth = windowWidth;
  this.windowHeight = windowHeight;

  setupWindow();
}



private void setupWindow(){

  setBackground(Color.white);

  popCanvas = new rsPopWinCanvas(windowWidth);
  button_Pan = new Panel();
  button_Pan.setLayout(new FlowLayout( FlowLayout.CENTER ));
  button_Pan.setSize(windowWidth, BTN_PAN_HT);
  button_Pan.setBackground(Color.white);

  // With no layout manager the children are placed by hand in redraw.
  setLayout(null);
  switch(windowType){
  case OK:
    button_Pan.add(ok_btn);
    break;
  case YES_NO:
    button_Pan.add(yes_btn);
    button_Pan.add(no_btn);
    break;
  }

  // A height of -1 means the frame is sized from the text in redraw.
  if(windowHeight > -1){
    setSize(windowWidth, windowHeight);
    newWindowHeight = windowHeight;
  }
  add(popCanvas);
  add(button_Pan);

  addWindowListener(this);
}

/**
 * 
 * This method passes the title, message and icon to the popWinCanvas Class for drawing.
 * title - Title of the pop up Window
 * message - Message to be displayed in the pop up Window
 * imgSource - Icon to be displayed along with the message
 * 
 * @param title String
 * @param message String
 * @param imgSource Image
 */

public void redraw(String title, String message, Image imgSource)
{
  popCanvas.redraw(title, message, imgSource);
  popCanvas.setBounds(0, 0, windowWidth, popCanvas.getPreferredSize().height);
  // The buttons sit directly under the canvas.
  button_Pan.setBounds(0, popCanvas.getPreferredSize().height, windowWidth, 100);

  if(windowHeight == -1){
    // Height is canvas height plus twice BTN_PAN_HT: 200 pixels of text gives 280.
    newWindowHeight = popCanvas.getPreferredSize().height + BTN_PAN_HT + BTN_PAN_HT;
    setSize(windowWidth, newWindowHeight);
  }
}

/**
 * 
 * This method defines a String and sends it to rsPopwinCanvas class for drawing..
 * It adjusts the size of the Frame accordingly..
 * 
 * @param title String
 * 
 */

public void redraw(String title){

  popCanvas.redraw(title);
  popCanvas.setBounds(0, 0, windowWidth, popCanvas.getPreferredSize().height);
  button_Pan.setBounds(0, popCanvas.getPreferredSize().height, windowWidth, 100);
  
  if(windowHeight == -1){
    newWindowHeight = popCanvas.getPreferredSize().height + BTN_PAN_HT + BTN_PAN_HT;
    setSize(windowWidth, newWindowHeight);
  }

}

/**
 * 
 * This method returns the new Height of the Pop up window
 * 
 * @return int
 */

public int getWindowHeight(){

  // Stays 0 when the height is -1 and redraw has not been called yet.
  return newWindowHeight;

}

}//end class
