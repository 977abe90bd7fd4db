package torrivo.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.info.rsFCPort;
import torrivo.info.rsScsiPort;

// a Panel with an array which contains
// the images which represent the port panels - these  images have 
// heights appropriate for the three different types of interfaces


class rsPortPanel extends Panel implements MouseListener
{


private Color bayBorder_color=rsTorrivoApplet.hdr_color2;
private int iWidthStart=0;
private int	iMargin=0;
private int 	iBarHeight=5;

public int			hilitePort1, hilitePort2;

// images to display
private Image 	ESCONCardImage,ESCONCardImageHL,
		ESCONCardImageHR,FCCardImage,FCCardImageH,SCSICardImage,
		SCSICardImageHFL,SCSICardImageHFR,SCSICardImageHSL,
		SCSICardImageHSR,SCSICardImageHFLSR,SCSICardImageHSLFR;


private int     iScPortWidth,iScPortHeight,iEsPortWidth,iEsPortHeight,
		iFcPortWidth,iFcPortHeight;
private int     portPnlWidth=0,portPnlHeight=0;

// the panel contains multiple ports of the same type 

private int 	iEsconCnt=0,iScsiCnt=0,iFcCnt=0;

// vectors keeping track of configs for port instances

private Vector 	portObjVec;

private Vector	portAreaV 		= new Vector();

// keep an entity for each port config specific to the panel 
// the rsScPortObj includes all the data except the bitmaps
// which the visual object must reference via it's parent 

private Vector	fcObjVec;

// keep an entity for each port config specific to the panel 
// the rsFCPortObj includes all the data except the bitmaps
// which the visual object must reference via it's parent 

private rsConfigHost grandParent;


private Vector 	bayBars = new Vector();

private boolean bAllowP2;


/*
______________________________________________________

	rsPortPanel(rsConfigHost grandParent, int h,int w )

   constructs panel with all the port objects

   grandParent	parent of this object
   h,w		height and width of panel (port area) 

   iWidthStart 	- tracks the width of allocation

   iMargin      - top offset of the port images

   iBarHeight   - the line on the bays

_______________________________________________________
*/


public rsPortPanel(rsConfigHost  gP,int h,int w)
{
	grandParent		=	gP;

	SCSICardImage   	=   	grandParent.SCSICardImage;
        ESCONCardImage  	= 	grandParent.ESCONCardImage;
        ESCONCardImageHL        =       grandParent.ESCONCardImageHL;
        ESCONCardImageHR        =       grandParent.ESCONCardImageHR;

        FCCardImage    		=    	grandParent.FCCardImage;
        FCCardImageH    	=    	grandParent.FCCardImageH;

  	SCSICardImageHFL	=	grandParent.SCSICardImageHFL;
  	SCSICardImageHFR	=	grandParent.SCSICardImageHFR;  
  	SCSICardImageHSL	=	grandParent.SCSICardImageHSL;
  	SCSICardImageHSR	=	grandParent.SCSICardImageHSR;  
  	SCSICardImageHFLSR	=	grandParent.SCSICardImageHFLSR;
  	SCSICardImageHSLFR	=	grandParent.SCSICardImageHSLFR;


// portAreaV maps graphic card area to corresp element of grandParent
	portAreaV = new Vector();

// holds objects containing SCSI port parameters
// has specifics on each port in panel
	portObjVec = new Vector();

// holds objects containing FC port parameters
// has specifics on each port in panel
	fcObjVec = new Vector();

	portPnlHeight = h;
	portPnlWidth = w;

// get basic params of port images


	iScPortWidth  	=  	(grandParent.iSCSICardImageWidth)/2+2;
	iScPortHeight 	= 	grandParent.iSCSICardImageHeight+4;
	iEsPortWidth	= 	(grandParent.iESCONCardImageWidth)/2+2;
	iEsPortHeight	= 	grandParent.iESCONCardImageHeight+4;
	iFcPortWidth  	=  	(grandParent.iFCCardImageWidth)+2;
	iFcPortHeight  	=  	grandParent.iFCCardImageHeight+4;

	// Top offset is two fifths of the SCSI port height; e.g. height 50 gives 20.
	iMargin		=	iScPortHeight*2/5;

// first port at one fourth of 
// first rectangle from strip on left of panel

	iWidthStart		=	iScPortWidth/4;


	bAllowP2 = true;

	// -1 means no port highlighted.
	hilitePort1 = hilitePort2 = -1;
		
	setSize(portPnlWidth, portPnlHeight);
	setBackground(rsConfigHost.port_bg_color);
	addMouseListener(this);
	setLayout(null);


} // rsPortParel constructor


public synchronized void mouseExited(MouseEvent e) { }

public synchronized void mouseEntered(MouseEvent e) { }

public synchronized void mouseReleased(MouseEvent e) { }

public synchronized void mouseClicked(MouseEvent e)   { }

public synchronized void mousePressed(MouseEvent e)
{
/*
______________________________________________________

 public synchronized void mousePressed (MouseEvent e)

       mouse click on one of the ports 

       SetPort							
______________________________________________________
*/
	int hitSelected = -1, portAreaIdx;

// see which selector was chosen
	for (int i = 0; (i < portAreaV.size()) && (hitSelected == -1); i++)
		if (((Rectangle) portAreaV.elementAt(i)).contains (e.getX(), e.getY())) 
			hitSelected = i;

	// A press outside every port rectangle only beeps and changes no selection.
	if (hitSelected == -1)
	{
		Toolkit.getDefaultToolkit().beep();
		return;
	}

	// hitSelected is the position of the rectangle in portAreaV, which is the same order in which
	// AddNewPortIdx was called on the host.
	portAreaIdx = grandParent.getPortAreaIdx(hitSelected);

	
	// Port area codes from the host encode the card type: 0-99 ESCON, 100-999 SCSI (index 100 + n
	// into portObjVec), 1000 and up FC (index 1000 + n into fcObjVec).
	if (portAreaIdx < 1000 && portAreaIdx >= 100)
	{
		// Strip the SCSI offset so the code indexes portObjVec; e.g. code 103 becomes 3.
		portAreaIdx -= 100;
		if (portAreaIdx < portObjVec.size())
		{       
// select second port in two port configuration if 
// click is with alt or meta
			if((e.getModifiers() & InputEvent.BUTTON1_MASK) !=0
				||
				(!grandParent.onMicrosoftWindows()
				&&
				e.getModifiers() == 0)
			)
			{
// just a click left on a scsi port - means select for first port

				grandParent.selectPort1(3,hitSelected);
			}
			else
			{
// alt or meta selects the second port
				if((e.getModifiers() & InputEvent.ALT_MASK) !=0
					||
 				(e.getModifiers() & InputEvent.META_MASK) != 0)
				{
					// Any other modifier combination with no alt or meta falls through and does
					// nothing.
					grandParent.selectScPort2(3,hitSelected);
				}
			}
		}
	}
	else
	{
// it is an ESCON or a FC card so there is only one port
		grandParent.selectPort1(3,hitSelected);
	}



} // mousePressed


public void paint(Graphics g)
{
/*
______________________________________________________

		public void paint(Graphics g)

   paints the panel contents - this includes all the  
   port objects and the bars on the bays

   g 		the graphics surface

    iXplus  adjusts x coord, iYplus adjusts y coord

       selection highlights chosen by the
       appropriate card image

    if port config changed a red mark is drawn below the port
______________________________________________________
*/

	int iXplus = 0, iYplus = 5, iPortCount = 0;
	boolean changeFlag;
	Image pic = null;


	for(int i=0;i<portAreaV.size();i++)
	{
		g.setColor(Color.black);

                int X   = ((Rectangle) portAreaV.elementAt(i)).x;

		changeFlag = false;
		int portAreaIdx = grandParent.getPortAreaIdx(i), makeRedX;
			
		// FC codes start at 1000 and must be tested before the SCSI test, since 1000 and up also
		// passes >= 100.
		if (portAreaIdx >= 1000)
		{ // it's a FC port
			portAreaIdx -= 1000;
			makeRedX  = 8;
			changeFlag = fcPortChanged(portAreaIdx);
			if (i == hilitePort1)
         		   pic = FCCardImageH; // hilite FC card image
        		else
        		   pic = FCCardImage; // regular FC card image
// add left margin
			g.drawImage(pic, X+iXplus+2, iMargin, this);
		}
		else
		{ // handle both SCSI/ESCON configs 
			makeRedX = 4;
// only need half of card picture
			if (iPortCount % 2 != 0)
			{
				if (portAreaIdx >= 100)
				{ /* for SCSI */    

// draw select rectangles

					boolean b1 = (i-1 == hilitePort2),
						 b2 = (i == hilitePort2);

					// The image is picked from which half holds port 1 and which holds port 2;
					// e.g. port 1 on the right and port 2 on the left gives SCSICardImageHSLFR.
					if (i == hilitePort1)
						pic = b1 ?
							SCSICardImageHSLFR :
							SCSICardImageHFR;
					else if (i-1 == hilitePort1)
						pic = b2 ?
							SCSICardImageHFLSR :
							SCSICardImageHFL;
					else if (b1)
						pic = SCSICardImageHSL;
					else if (b2)
						pic = SCSICardImageHSR;
					else
               					pic = SCSICardImage;

				}
				else
					if (portAreaIdx >= 0)
					{ // for ESCON
		 				if (i == hilitePort1)
                  					pic = ESCONCardImageHR;
               					else 
							if (i-1 == hilitePort1)
                  						pic = ESCONCardImageHL;
               						else
                  						pic = ESCONCardImage;
					}

// using full card image - positioned over right half 
// of picture

				g.drawImage(pic,X+iXplus-iScPortWidth+2,iMargin,this);
			}
			// iPortCount counts only SCSI/ESCON ports, so an FC card between them does not break
			// the pairing of halves.
			iPortCount++;
		} // handling 2-port physical interfaces
	
		// For FC ports portAreaIdx is already below 1000 here, so this only runs for SCSI and
		// resets changeFlag from the SCSI port state.
		if (portAreaIdx >= 100)
		{
			portAreaIdx -= 100;        
			// A SCSI port counts as changed when its config flag is set, its bus configuration
			// name differs from the original, or a second port is assigned.
			changeFlag = scPortChanged(portAreaIdx) || 

		    			busChanged(portAreaIdx) ||
		    			getPort2Number(portAreaIdx) != -1;
		}

		// An unchanged port is drawn in the background colour, which erases a red mark left by an
		// earlier paint.
		if (changeFlag)
       			 g.setColor(Color.red);
    		else
       			 g.setColor(rsConfigHost.port_bg_color);

		// The mark sits 13 pixels above the bottom on Windows and 5 elsewhere.
		if(grandParent.onMicrosoftWindows())
			g.drawLine(X+iXplus+makeRedX,portPnlHeight-13,X+iXplus+makeRedX+4,portPnlHeight-13);
		else
			g.drawLine(X+iXplus+makeRedX,portPnlHeight-5,X+iXplus+makeRedX+4,portPnlHeight-5);

	} // all port images

// now for the bays

	int iBayStart, iBayEnd;
	g.setColor(bayBorder_color);
	// bayBars holds begin/end pairs, so markBayBegin and markBayEnd must be called alternately or
	// the odd entry reads past the end.
	for (int i = 0; i < bayBars.size(); i += 2)
	{
		iBayStart = ((Integer) bayBars.elementAt(i)).intValue();
		iBayEnd = ((Integer) bayBars.elementAt(i + 1)).intValue();
// show bar at top of bays
		g.fillRect(iBayStart, 0, iBayEnd - iBayStart,iBarHeight);
		g.drawLine(iBayStart,0,iBayStart,iBarHeight+6+iScPortHeight);
		g.drawLine(iBayEnd,0,iBayEnd,iBarHeight+6+iScPortHeight);
	}  


} /* paint(Graphics g) */


/**
 * Painting without clearing first avoids flicker; every area is redrawn, including the change
 * marks in background colour.
 */
public void update(Graphics g)
{
	paint(g);
} // update



/**
 * The host's list of port codes is not cleared here, so it must be cleared alongside or indices
 * drift from portAreaV.
 */
public void clearAll()
{
/*
______________________________________________________
				clearAll()

       				resets the counters 
       			 and vectors holding the data
______________________________________________________
*/

	portObjVec	= new Vector();
	portAreaV 	= new Vector(); 	

	fcObjVec	= new Vector();

	bayBars 	= new Vector();

	bAllowP2 	= true;

	// Resets layout to the same start offset the constructor uses.
	iWidthStart	=	iScPortWidth/4;

	hilitePort1 = hilitePort2 = -1;

	iEsconCnt = 0;
	iScsiCnt = 0;
	iFcCnt = 0;

} // clearAll



public void addNewEsconCard()
{
/*
 ______________________________________________________
							
			addNewEsconCard()
   
   adds a new rectangle to panel
   
   ESCON port indexes start at 0
   not using a structure for these cards 
 ______________________________________________________
 */

	portAreaV.addElement(new Rectangle(iWidthStart,iMargin,
    				iEsPortWidth,iEsPortHeight));

    // this is the relative index of the actual ESCON port

	grandParent.AddNewPortIdx(0 + iEsconCnt++);

/* adds width of card to iWidthStart */

	iWidthStart += iEsPortWidth;


} /* addNewEsconCard */



public void addNewFCcard(rsFCPort FCP)
{
/*
______________________________________________________
				public void addNewFCcard()
   
    adds a new rectangle to panel
______________________________________________________
*/

	portAreaV.addElement(
		new Rectangle(  iWidthStart,iMargin,iFcPortWidth,iFcPortHeight));
        
	// The FC object is added in the same order as the 1000 + n code below so the index matches.
	fcObjVec.addElement( 	new rsFCPortObj(FCP,this));

    // this is the relative index of the actual FC port
	grandParent.AddNewPortIdx(1000 + iFcCnt++);
// add adds width of card to iWidthStart */

	iWidthStart  += iFcPortWidth;


} /* addNewFCcard */





public void addNewScsiPort(String targ,rsScsiPort SCSIP,boolean bSCSIdef,boolean bLUN_attached)
{
/*
______________________________________________________

			addNewScsiPort(String targ,rsScsiPort SCSIP,boolean bSCSIdef,boolean bLUN_attached)

	creates a new port entity within the panel for a  SCSI port
    
	adds a new rectangle to panel

______________________________________________________
*/


	portAreaV.addElement(new Rectangle(iWidthStart,iMargin,iScPortWidth,iScPortHeight));

	// The code 100 + n ties this rectangle to element n of portObjVec; both must be added
	// together.
	grandParent.AddNewPortIdx(100 + iScsiCnt++);

	portObjVec.addElement(new rsScPortObj(targ, SCSIP,bSCSIdef,bLUN_attached,this));
        
// add adds width of card to iWidthStart */

	iWidthStart       += iScPortWidth;

} // addNewScsiPort



public Dimension getPreferredSize()
{
	// Width grows with the ports added so a scrolling container can show all of them.
	return new Dimension( Math.max(iWidthStart,portPnlWidth), portPnlHeight);
}



public void markBayBegin()
{
	// The bar starts 2 pixels left of the next port and ends 2 pixels right of the last one.
	bayBars.addElement( new Integer(iWidthStart-2));

}


public void markBayEnd()
{
// add right edge to bay bar
	bayBars.addElement( new Integer(iWidthStart+2));

// leave a gap of one SCSI port width before the next image

	iWidthStart += iScPortWidth;

}



public void allowPort2(boolean bL)
{
	bAllowP2 = bL;
}



public void selectPort1image(int p1)
{
	if (hilitePort1 != p1)
	{
		hilitePort1 = p1;
	}

} // selectPort1image


public void selectScPort2image(int p)
{
	// Choosing the current second port again, or passing -1, clears the second port.
	if ( (hilitePort2 == p && hilitePort2 != -1) || (p == -1))
		unSelectScPort2image();
	else
		if (hilitePort1 != p && bAllowP2)
		{
			hilitePort2 = p;
			grandParent.changePort2(hilitePort2);
		}
		else
			Toolkit.getDefaultToolkit().beep(); 




} // selectScPort2image


public void unSelectScPort2image()
{
	// Clearing happens only once; the first port's stored second port is also reset to -1.
	if (hilitePort2 != -1)
	{
		hilitePort2 = -1;
		setScPort2Val(hilitePort1, -1);
		grandParent.changePort2(hilitePort2);
	}

} // unSelectScPort2image




public void setScPort2Val(int p1, int p2)
{
	// Assumes p1 is a SCSI port; an ESCON or FC code gives a negative or wrong index.
	int  index  = grandParent.getPortAreaIdx(p1)-100;
    	((rsScPortObj) portObjVec.elementAt(index)).iPort2Num = p2;   

} // setScPort2Val

public void resetPort(int p)
{

	int portAreaIdx = grandParent.getPortAreaIdx(p);
	rsScPortObj portObj;

	// FC reset restores original topology and protocol and passes them back to the host; ESCON
	// ports are left untouched.
	if (portAreaIdx >= 1000)
	{ //  FC card
		portAreaIdx -= 1000;
        	rsFCPortObj  FCportObj  = (rsFCPortObj ) fcObjVec.elementAt(portAreaIdx);
		FCportObj.newTopology = FCportObj.origTopology;
		FCportObj.newProtocol = FCportObj.origProtocol;

		FCportObj.portConfigChanged  = false;

   		grandParent.resetFCTOP(FCportObj.newTopology,
   		FCportObj.newProtocol);

	}
	else
		if (portAreaIdx >= 100)
		{
			portAreaIdx -= 100;    // it is SCSI card
			portObj = (rsScPortObj) portObjVec.elementAt(portAreaIdx);
			portObj.iPort2Num = -1;   
			portObj.portConfigChanged  = false;
			portObj.saveItemVec = new Vector();
			// Resetting restores master state, which saveScPort can only clear, never set.
			portObj.bMaster = true;
			portObj.curBConfName = portObj.origBConfName;

		}
} /* resetPort */


public boolean busChanged(int p)
{

	String origBConfName = getOrigBConfName(p);

	// Throws a NullPointerException if the current name is null.
	if (getCurBConfName(p).equals(origBConfName))
		return false;
	else
		return true;

	

} /* busChanged */


public boolean fcPortChanged(int p)
{
	rsFCPortObj obj =  ((rsFCPortObj) fcObjVec.elementAt(p));


	return obj.portConfigChanged;

} /* fcPortChanged */



public boolean scPortChanged(int p) { 

	rsScPortObj obj =  ((rsScPortObj ) portObjVec.elementAt(p));


	return obj.portConfigChanged;

} /* scPortChanged */



public String getCurBConfName(int p) {

	return ((rsScPortObj ) portObjVec.elementAt(p)).curBConfName; 
}



public void setCurBConfName(int p1,String confName) 
{

	int portAreaIdx = grandParent.getPortAreaIdx(p1);
	if (portAreaIdx < 1000 && portAreaIdx >= 100)
	{
		portAreaIdx -= 100;     // it is SCSI card
		rsScPortObj p = (rsScPortObj ) portObjVec.elementAt(portAreaIdx);
		p.curBConfName = confName;
    	}
} // setCurBConfName


public String getOrigBConfName(int p)
{

	return ((rsScPortObj ) portObjVec.elementAt(p)).origBConfName; 
}



public int getPort2Number(int p)
{

	return ((rsScPortObj ) portObjVec.elementAt(p) ).iPort2Num; 
}



public boolean hasDefinedSCSI(int p)
{

	return ((rsScPortObj ) portObjVec.elementAt(p) ).bSCSIdef; 
}




public boolean hasLUN_attached(int p)
{

	return ((rsScPortObj ) portObjVec.elementAt(p)).bLUN_attached; 
}



public boolean saveListContainsID(int p,int myTargetID)
{
/*
______________________________________________________
			public boolean saveListContainsID(int p,int myTargetID)
   
      checks whether the saved list of this port contains 
      an item with the given SCSI id
______________________________________________________*/



	boolean bL = false;
	
	rsSAVEitem p1;
	Vector saveListVec = getSavedList(p);

	for (int i = 0; i< saveListVec.size()&& !bL; i++)
	{
		p1  = ((rsSAVEitem ) saveListVec.elementAt(i)); 
		if (p1.saveScsiId == myTargetID) 
			bL = true;
	}

    return bL;

}


public boolean isMaster(int p) { 

	return ((rsScPortObj ) portObjVec.elementAt(p)).bMaster; 

}

public short getOldFCTOP(int p)
{
	return ((rsFCPortObj ) fcObjVec.elementAt(p)).origTopology;

}



public short getOldFCPRO(int p)
{
	return ((rsFCPortObj ) fcObjVec.elementAt(p)).origProtocol;

}



public short getNewFCTOP(int p)
{
	return ((rsFCPortObj ) fcObjVec.elementAt(p)).newTopology;
}




public short getNewFCPRO(int p)
{
	return ((rsFCPortObj ) fcObjVec.elementAt(p)).newProtocol;

}




public void setNewFCTOP(int p,short newFC_TOP)
{

	((rsFCPortObj) fcObjVec.elementAt(p)).setTopology(newFC_TOP);

}


public void setNewFCPRO(int p,short newFC_PRO)
{

	((rsFCPortObj) fcObjVec.elementAt(p)).setProtocol(newFC_PRO);

}


public void addItem(int p,rsSAVEitem item)
{
// this allows you to add a mask item

	((rsScPortObj ) portObjVec.elementAt(p)).saveItemVec.addElement(item); 
}


public void resetSavedList(int p)
{

	((rsScPortObj ) portObjVec.elementAt(p)).saveItemVec = new Vector();

}



public Vector  getSavedList(int p) 
{

	// A shallow copy is returned, so adding or removing entries does not touch the port's list,
	// but the items themselves are shared.
	Vector dup = 
		(Vector) ((rsScPortObj ) portObjVec.elementAt(p)).saveItemVec.clone();

		return dup;
}


public void saveScPort(int p1,Vector saveItemV,boolean changed,boolean bMasterState)
{

	int iPortIdx = grandParent.getPortAreaIdx(p1)-100;
	rsScPortObj obj  = ((rsScPortObj) portObjVec.elementAt(iPortIdx));

	obj.saveItemVec = saveItemV;
	obj.portConfigChanged = changed;

	// Master state can only go from true to false here; only resetPort sets it back.
	obj.bMaster = obj.bMaster && bMasterState;


} /* saveScPort */




public rsScPortObj getPortObj(int idx)  
     throws ArrayIndexOutOfBoundsException
{
// this method returns the entity containing the port configs

    	rsScPortObj  obj = 
		(rsScPortObj ) portObjVec.elementAt(idx);

    	return obj;

} /* SC getPortObj */




public rsScsiPort getScsiPort(int p)  
	throws ArrayIndexOutOfBoundsException
{
// returns SCSIport entity for specified port

    	rsScPortObj obj = (rsScPortObj ) portObjVec.elementAt(p);

    	return obj.thisScsiPort;



} /* SC getScsiPort */



public rsFCPort getFcPort(int p)  
     throws ArrayIndexOutOfBoundsException
{
// returns FCport entity for specified port

    	rsFCPortObj  obj = (rsFCPortObj ) fcObjVec.elementAt(p);

    	return obj.thisFCPort;

} /* FC getFcPort */






public void printList(Vector p)
{
/*
______________________________________________________

		    printList

______________________________________________________
*/
    	rsSAVEitem p_info = null;
	
 	// Debug output only; a null list and an empty list give different messages.
 	if (p == null)
		System.out.println("Null list");
    	else
		if (!p.isEmpty())
		{
			for (int i = 0; i < p.size(); i++) 
			{

			     p_info = (rsSAVEitem) p.elementAt(i);
			     System.out.println("---- Type "+p_info.saveType+" -- "+p_info.saveStr+" -- "+p_info.saveScsiId); }
	    	}
		else
			System.out.println("List contains no element");

} /* printList */


public void printPorts(int p)
{

}  /* printPorts */


} /* rsPortPanel */
