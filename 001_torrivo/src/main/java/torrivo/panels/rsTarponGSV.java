package torrivo.panels;

import java.awt.Component;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseEvent;

import torrivo.info.rsClusterProcessor;
import torrivo.info.rsTorrivo;
import torrivo.tools.rsRCInfo;
import torrivo.tools.rsRCLayout;

//----------------------------------------------------------------------------
// SURVEY VIEW DISPLAY
//----------------------------------------------------------------------------

public class rsTarponGSV extends Panel {
//----------------------------------------------------------------------------

// CONSTANTS
public	static final int MAINROWS = 2;
/**
 * Pixel positions and sizes come from rsRCLayout's 14 x 18 grid, not from these fields.
 */
int totalHeight = 0;
int totalWidth  = 0;
int index;
int insetValue = 1;

// COMPONENTS
Image HostImage;
Image PowrImage;
rsHostObj         HostIcon;
rsPowerObj        PowrIcon;
rsTarponGSVC HAP0;
rsTarponGSVC HAP1;
rsTarponGSVC Ctl0;
rsTarponGSVC Ctl1;
rsTarponGSVC SSA0;
rsTarponGSVC SSA1;
rsTarponGSVC dsk0;
rsTarponGSVC dsk1;
rsDSingleConnector LC1; // Line Connector between Host and HAPs
rsMultConnector    LC2; // Line Connector between HAPs and Controllers
rsMultConnector    LC3; // Line Connector between Controllers and SSAs
rsSimpleConnector  LC4; // Line Connector between Controllers and LSSs
rsSimpleConnector  LC5; // Line Connector between Controllers and LSSs
rsSimpleConnector  LC6; // Line Connector between Controllers and LSSs
rsSimpleConnector  LC7; // Line Connector between Controllers and LSSs

// LAYOUTS
rsRCLayout  rcl;

// SURVEY VIEW PANEL STRINGS (see rsTarponGSVS.java for a list of strings)
rsTarponGSVS strs;

// TARPON STATUS
rsTorrivo tarpon;


// TARPON SURVEY VIEW -- constructor method
rsTarponGSV(Image HI, Image IPI, rsTorrivoApplet sa, rsTorrivo alpha_tarpon) {

	                // Must be set before setLines or setCCLines, which read status from it.
	                tarpon = alpha_tarpon;
	                strs   = new rsTarponGSVS(sa);
					HostImage = HI;
					PowrImage = IPI;

					// set the layout manager for the Survey View panel (this)
					rcl = new rsRCLayout(14,18);
					// Every child is placed through RCAdd, which records its grid cell before
					// adding it.
					setLayout(rcl);

					// create the Host and Power icons
					PowrIcon = new rsPowerObj();
					HostIcon = new rsHostObj(HostImage);


					// create the Host Adapters (HAP0 & HAP1)
					HAP0 = new rsTarponGSVC();
					HAP1 = new rsTarponGSVC();

					// create the Controllers
					Ctl0 = new rsTarponGSVC();
					Ctl1 = new rsTarponGSVC();

					// create the SSAs
					SSA0 = new rsTarponGSVC();
					SSA1 = new rsTarponGSVC();

					// create the disks
					dsk0 = new rsTarponGSVC();
					dsk1 = new rsTarponGSVC();

					// assigns the labels to Survey View components
					HAP0.setTextInfo(strs.HAP0);
					// HAP1, SSA0, SSA1 and dsk0 get no text and are never added to the panel; they
					// only take part in the connector setup.
					Ctl0.setTextInfo(strs.CTL0);
					Ctl1.setTextInfo(strs.CTL1);
					dsk1.setTextInfo(strs.DSK1);

					// set up line connector processor
					LC1 = new rsDSingleConnector(1, 3, 4, 0, 0);
					LC2 = new rsMultConnector(1, 3, 4, 0, 0);
					LC3 = new rsMultConnector(1, 3, 4, 0, 0);
					LC4 = new rsSimpleConnector(1, 4, 1, 3, 4, 75, 125);
					LC5 = new rsSimpleConnector(1, 2, 1, 3, 4, 75, 125);
					LC6 = new rsSimpleConnector(1, 3, 1, 3, 4, 75, 125);
					LC7 = new rsSimpleConnector(1, 1, 1, 3, 4, 75, 125);

					// draw the lines
					LC4.setDraw(true);
					LC5.setDraw(true);
					LC6.setDraw(true);
					LC7.setDraw(true);

					// define positions/location of the Survey View panel components

					// Hosts
					RCAdd(HAP0,     4, 2, 6, 4);

					// controllers
					RCAdd(LC4, 1, 6, 6, 1); // Connector Line to Left LSS
					RCAdd(LC5, 7, 6, 6, 1); // Connector Line to Right LSS
					RCAdd(Ctl0, 2, 7, 5, 5);
					RCAdd(Ctl1, 8, 7, 5, 5);

					// TOP DISKS
					RCAdd(dsk1,     4,13, 6, 4);

					RCAdd(LC6, 1, 12, 6, 1); // Connector Line to Left LSS
					RCAdd(LC7, 7, 12, 6, 1); // Connector Line to Right LSS

					// Survey View panel is ready, show it
					setVisible(true);


                    }

//----------------------------------------------------------------------------
// SET COLOR OF THE LINES
//----------------------------------------------------------------------------
public void setLines() {
	rsTarponGSVC [] n1 = new rsTarponGSVC[2];
	rsTarponGSVC [] n2 = new rsTarponGSVC[2];
	rsTarponGSVC [] n3 = new rsTarponGSVC[2];

	// CONNECT BOXES TO HOST (ALSO SETS COLOR OF LINE)
	n1[0] = HAP0;                     // set to HAP0
	n1[1] = HAP1;                     // set to HAP1

	// LC1 is never added to the panel, so only its state is updated here.
	LC1.setAllConnections(HostIcon, n1);

	n2[0] = Ctl0;                     // set to 2 controllers
	n2[1] = Ctl1;
	n3[0] = SSA0;                     // set to the SSAs
	n3[1] = SSA1;

	// Must run before LC2 and LC3 are connected so they pick up the status just set.
	setCCLines();

	// CONNECT HAPS TO CONTROLLERS (ALSO SETS COLOR OF LINE)
	LC2.setAllConnections(n1, n2);

	// CONNECT CONTROLLERS TO SSAS (ALSO SETS COLOR OF LINE)
	LC3.setAllConnections(n2, n3);

	// REPAINT THE CTR TO LSS LINES
	LC4.repaint();
	LC5.repaint();
	LC6.repaint();
	LC7.repaint();

	// DETERMINE STATUS OF THE BOXES (the higher of each pair)
	int h1=0, h2=0;
	// The first argument selects the component kind; each box shows the worse (higher) of its two
	// statuses.
	h1 = tarpon.getStatus(1, 0);
	h2 = tarpon.getStatus(1, 1);
	if (h1 >= h2) {
		h2 = h1;
		}

	int c1=0, c2=0;
	c1 = tarpon.getStatus(2, 0);
	// Each controller box combines kinds 2 and 4 for the same cluster index.
	c2 = tarpon.getStatus(4, 0);
	if (c1 >= c2) c2 = c1;

	int c3=0, c4=0;
	c3 = tarpon.getStatus(2, 1);
	c4 = tarpon.getStatus(4, 1);
	if (c3 >= c4) c4 = c3;

	int d1=0, d2=0;
	d1 = tarpon.getStatus(8, 0);
	d2 = tarpon.getStatus(8, 1);
	if (d1 >= d2) d2 = d1;

	setBGColor(HAP0, h2);
	setBGColor(Ctl0, c2);
	setBGColor(Ctl1, c4);
	setBGColor(dsk1, d2);
}


//----------------------------------------------------------------------------
// Wake up -- does nothing.
//----------------------------------------------------------------------------
public void wakeUp(Object o, MouseEvent e) {
 }


//----------------------------------------------------------------------------
// Define border of Survey view container
//----------------------------------------------------------------------------
public Insets getInsets() {
	return( new Insets(insetValue,insetValue,insetValue,insetValue));
}


//----------------------------------------------------------------------------
// Define location of Survey View panel components
//----------------------------------------------------------------------------
void RCAdd(Component C, int r, int c, int rs, int cs)
{
	rsRCInfo i   = new rsRCInfo();
	i.row   = r;
	i.col   = c;
	i.rows  = rs;
	i.cols  = cs;
	rcl.setRCInfo(C, i);
	add(C);
}


//----------------------------------------------------------------------------
// SET THE BOX COLOR FOR THE GIVEN STATUS
//----------------------------------------------------------------------------
void setBGColor(rsTarponGSVC W, int color)
{
  switch(color) {
			    // Statuses outside 1 to 4, including 0, fall through to the background color so
			    // the box looks blank.
			    case 2:
                        W.setStatusColor(rsCPSSvars.COLOR_STATUS_DEGRADED);
                        break;
			    case 3:
                        W.setStatusColor(rsCPSSvars.COLOR_STATUS_LOST);
                        break;
				case 4:
                        W.setStatusColor(rsCPSSvars.COLOR_STATUS_DATALOSS);
                        break;
			    case 1:
                        W.setStatusColor(rsCPSSvars.COLOR_STATUS_OK);
                        break;
                default:
                        W.setStatusColor(rsCPSSvars.COLOR_BG);
	}
}


//----------------------------------------------------------------------------
// Sets the connector line status from the cluster status
//----------------------------------------------------------------------------
void setCCLines() {
	// Entries are indexed by each cluster's own number; a number at or beyond the count throws
	// ArrayIndexOutOfBoundsException.
	short cluster[] = new short[tarpon.numberOfClusters()];
	rsClusterProcessor tarponCluster;
	int scan;

	for(scan = 0; scan < cluster.length; scan++)
	{
	  tarponCluster = tarpon.cluster(scan);
	  cluster[tarponCluster.cluster()] = tarponCluster.status();
	}

	// Reads clusters 0 and 1 directly, so fewer than two clusters throws. Only status 1 counts as
	// healthy; the four cases cover every combination.
	if (((cluster[0] == 1) && (cluster[1] == 1))) {
		LC3.setStatus(1);
		LC2.setStatus(1);
	} else if (((cluster[0] == 1) &&
				(cluster[1] != 1))) {
		LC3.setStatus(3);
		LC2.setStatus(6);
	} else if (((cluster[0] != 1) &&
				(cluster[1] == 1))) {
		LC3.setStatus(2);
		LC2.setStatus(5);
	} else if (((cluster[0] != 1) &&
				(cluster[1] != 1))) {
		LC3.setStatus(4);
		LC2.setStatus(4);
	}
}


//----------------------------------------------------------------------------
//----------------------------------------------------------------------------
public void repaint() {
	// Children are repainted explicitly because their look depends on the status just applied.
	super.repaint();
	HAP0.repaint();
	LC4.repaint();
	LC5.repaint();
	Ctl0.repaint();
	Ctl1.repaint();
	dsk1.repaint();
	LC6.repaint();
	LC7.repaint();
	}

//----------------------------------------------------------------------------

}
