/*
 * Builds one host adapter card from the configuration. The constructor gathers the ports whose
 * parent is this adapter and sorts them. It fills each port's info lines by probing whether the
 * port is SCSI, ESCON or FC, and takes the card images from the first ESCON or FC port found,
 * falling back to the SCSI set. A press highlights the left or right half of the card, and
 * getPortID maps that half back to ports[0] or ports[1]. The two setRelated methods set per-port
 * flags that paint reads to choose the image.
 */
package torrivo.panels;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import torrivo.info.rsFCPort;
import torrivo.info.rsPort;

public class rsHostAdapter extends rsCPSSBaseObject implements MouseListener {

	/**
	 * Set by mousePressed, where exactly one becomes true, and cleared together by check; they are
	 * read only while the inherited highlight flag is true.
	 */
	boolean highlightL = false;
	boolean highlightR = false;
	/**
	 * Related marks for ports[0] (L) and ports[1] (R); when both are true, paint draws the
	 * alternate image.
	 */
	boolean relatedPortL;
	boolean relatedPortR;
	boolean imagesInited = false;

	/**
	 * Fixed at construction as half the card width, for example 20 for a card 41 wide; used both
	 * for hit testing and for the half-card highlight.
	 */
	int halfWidth = 0;
	int portIndex;
	int totalPorts;

	Enumeration portElements;

	Image imgHL;
	Image imgHR;

	Vector portList;

	rsCPSSCFG cfg;

	rsCPSSInfo portID;
	rsCPSSInfo ports[];

	rsHostAdapter( Image scsiNormal [] [], Image esconNormal [] [], Image fcNormal [], rsCPSSInfo id, rsCPSSCFG cfgIn, rsTorrivoApplet rsSAin ) {

		super( scsiNormal[0] [0], scsiNormal[1] [1], id, rsSAin );
		super.noMouseListener();
		halfWidth = d.width / 2;

		cfg = cfgIn;

		portList = new Vector();
		portElements = cfg.HAdapterPorts.elements();

		while( portElements.hasMoreElements() ) {
			rsCPSSInfo nextID = ( rsCPSSInfo ) portElements.nextElement();
			// Only ports whose parent equals this adapter's name belong to the card; their order
			// is the configuration's until the sort below.
			if( nextID.parent.equals( id.name ) ) {
				portList.addElement( nextID );
			}
		}

		totalPorts = portList.size();

		if( totalPorts > 1 ) {
			new rsCPSSInfoSort( portList, 2, 6 );
		}

		ports = new rsCPSSInfo[totalPorts];

		cfg.getID( rsCPSSCFG.ROOT, id.name );

		for( int i = 0; i < totalPorts; i++ ) {

			ports[i] = ( rsCPSSInfo ) portList.elementAt( i );
			ports[i].info = new Vector();

			rsPort scsiPort = cfg.obtainScsiPort( ports[i].name );

			char portNum = '\0';
			String Sfunc = null;
			String Sport = null;
			String Sficon = null;
			String Stopo = null;
			String SWWPN = null;
			String Sprot = null;

			// Port type is probed in the order SCSI, ESCON, FC, and the first lookup that finds
			// the name decides the lines; if none finds it, Sfunc and Sport stay null.
			if( scsiPort != null ) {
				Sfunc = rsSAin.getText( "LV_STR_ADPT_F1" );
				scsiPort.portNumber();
				portNum = scsiPort.portId();
				Sport = "" + portNum;
			}

			else {
				rsPort esconPort = cfg.obtainEsconPort( ports[i].name );

				if( esconPort != null ) {
					Sfunc = rsSAin.getText( "LV_STR_ADPT_F2" );
					portNum = esconPort.portId();
					Sport = "" + portNum;
					// Only the first ESCON or FC port switches the card images; later ports leave
					// them as already set.
					if( !imagesInited ) {
						super.initialize( esconNormal[0] [0], esconNormal[1] [1], true );
						imgHR = esconNormal[0] [1];
						imgHL = esconNormal[1] [0];
						imagesInited = true;
					}
				}

				else {
					rsFCPort fcPort = cfg.obtainFcPort( ports[i].name );
					if( fcPort != null ) {
						Sfunc = rsSAin.getText( "LV_STR_ADPT_F3" );
						if( fcPort.isFiconCapable() ) {
							Sficon = rsSAin.getText( "LV_STR_ADPT_F5" );
						}
						else {
							Sficon = rsSAin.getText( "LV_STR_ADPT_F4" );
						}
						portNum = fcPort.portId();
						Sport = "" + portNum;
						// The text key is the fixed prefix followed by the value the port reports,
						// so each topology and protocol value needs its own text entry.
						Stopo = rsSAin.getText( "LV_STR_ACCTOP" + fcPort.topology() );

						SWWPN = fcPort.wwpn();
						Sprot = ( rsSAin.getText( "LV_STR_ACCPROT" + fcPort.protocol() ) );

						if( !imagesInited ) {
							super.initialize( fcNormal[0], fcNormal[1], true );
							imagesInited = true;
						}
					}
				}
			}

			ports[i].info.addElement( rsSAin.getText( "LV_STR_ADPT_FN" ) + Sfunc );
			if( Sficon != null ) ports[i].info.addElement( Sficon );

			// Characters at index 3 and 5 of the port name are shown as the I/O bay and adapter
			// numbers, so a name shorter than six characters throws
			// StringIndexOutOfBoundsException here.
			ports[i].info.addElement( rsSAin.getText( "LV_STR_IOBAY" ) + ports[i].name.substring( 3, 4 ) );
			ports[i].info.addElement( rsSAin.getText( "LV_STR_ADPTR" ) + ports[i].name.substring( 5, 6 ) );
			ports[i].info.addElement( rsSAin.getText( "LV_STR_PORT" ) + Sport );
			ports[i].info.addElement( rsSAin.getText( "LV_STR_WWPN" ) + SWWPN );

			// Stopo is set only on the FC branch, so only FC ports get topology and protocol
			// lines.
			if( Stopo != null ) {
				ports[i].info.addElement( rsSAin.getText( "LV_STR_TOPO" ) + Stopo );
				ports[i].info.addElement( rsSAin.getText( "LV_STR_PROTOCOL" ) + Sprot );
			}
		}

		// Still false only when no ESCON or FC port was found, so the SCSI images passed to super
		// are kept and the half-related images also come from the SCSI set.
		if( !imagesInited ) {
			imgHR = scsiNormal[0] [1];
			imgHL = scsiNormal[1] [0];
			imagesInited = true;
		}

		// Registered only after all ports and images are set up, so no press is handled on a
		// half-built card.
		addMouseListener( this );
		setBackground( rsCPSSvars.COLOR_BG );
	}

	public void setRelated( boolean related ) {

		this.related = related;
		relatedPortR = related;
		relatedPortL = related;
		repaint();
	}

	/**
	 * A true call sets only the flag of whichever of ports[0] or ports[1] matches the target by
	 * name and leaves the other flag, so marks add up across calls until a false call clears both.
	 * Only the false branch repaints.
	 */
	public void setRelated( boolean related, rsCPSSInfo target ) {

		this.related = related;
		if( this.related ) {
			if( target.name.equals( ports[0].name ) ) relatedPortL = true;
			else if( target.name.equals( ports[1].name ) ) relatedPortR = true;
		}
		else {
			relatedPortR = false;
			relatedPortL = false;
			repaint();
		}
	}

	/**
	 * With a single port the side does not matter; with two, the highlighted half selects the
	 * port. Returns null when nothing is highlighted.
	 */
	public rsCPSSInfo getPortID() {

		if( !highlight ) return null;
		if( totalPorts == 1 ) return ports[0];
		if( highlightL ) return ports[0];
		if( highlightR ) return ports[1];
		return null;
	}

	public rsCPSSInfo[] getPortIDs() {

		return ports;
	}

	/**
	 * A press whose source is some other component drops this card's highlight; a press on this
	 * card leaves it as mousePressed set it.
	 */
	public void check( MouseEvent e ) {

		if( e.getSource() != this )
			if( highlight ) {
				highlight = false;
				highlightL = false;
				highlightR = false;
				repaint();
			}
	}

	public void paint( Graphics g ) {

		if( highlight ) {
			if( totalPorts == 1 ) {
				g.setColor( rsCPSSvars.COLOR_OBJ_HIGHLIGHT );
				g.fillRect( 0, 0, d.width, d.height );
			}
			else {
				if( highlightL ) {
					g.setColor( rsCPSSvars.COLOR_BG );
					g.fillRect( halfWidth, 0, halfWidth, d.height );
					g.setColor( rsCPSSvars.COLOR_OBJ_HIGHLIGHT );
					g.fillRect( 0, 0, halfWidth, d.height );
				}
				else if( highlightR ) {
					g.setColor( rsCPSSvars.COLOR_BG );
					g.fillRect( 0, 0, halfWidth, d.height );
					g.setColor( rsCPSSvars.COLOR_OBJ_HIGHLIGHT );
					g.fillRect( halfWidth, 0, halfWidth, d.height );
				}
				else {
					g.setColor( rsCPSSvars.COLOR_BG );
					g.fillRect( 0, 0, d.width, d.height );
				}
			}
		}
		else {
			g.setColor( rsCPSSvars.COLOR_BG );
			g.fillRect( 0, 0, d.width, d.height );
		}

		// Not related draws img. Both ports related, or any related single-port card, draws
		// altImg; otherwise the image for the marked side is drawn. A related two-port card with
		// neither flag set draws no image over the background.
		if( !related ) g.drawImage( img, insetValue, insetValue, this );
		else {
			if( relatedPortL && relatedPortR ) g.drawImage( altImg, insetValue, insetValue, this );
			else {
				if( totalPorts == 1 ) g.drawImage( altImg, insetValue, insetValue, this );
				else if( relatedPortL ) g.drawImage( imgHL, insetValue, insetValue, this );
				else if( relatedPortR ) g.drawImage( imgHR, insetValue, insetValue, this );
			}
		}
	}

	public synchronized void mouseExited( MouseEvent e ) {
	}

	public synchronized void mouseEntered( MouseEvent e ) {
	}

	public synchronized void mouseReleased( MouseEvent e ) {
	}

	public synchronized void mouseClicked( MouseEvent e ) {
	}

	/**
	 * When not responsive, or on a card without ports, a press only beeps and changes no
	 * highlight.
	 */
	public synchronized void mousePressed( MouseEvent e ) {
		if( !responsive || totalPorts == 0 ) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}

		// Ties go left: with halfWidth 20, x = 20 selects the left port and x = 21 the right.
		Point p = e.getPoint();
		highlight = true;

		highlightL = false;
		highlightR = false;

		if( p.x <= halfWidth ) {
			highlightL = true;
		}
		else if( p.x > halfWidth ) {
			highlightR = true;
		}
		else {
			highlight = false;
		}

		repaint();
	}

}
