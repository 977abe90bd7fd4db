/*
 * Lays out one host adapter bay as a row of slots, building an rsHostAdapter for each configured
 * adapter of the bay and filling empty slots with blank canvases so each card keeps its slot
 * position. Highlight, related, responsive, suspend and resume calls are passed to every adapter,
 * and getConnectionInfo collects a midpoint per port. Presses on adapters come to this bay, which
 * clears the other cards' highlights and hands the pressed port to the enclosing rsHostBays. That
 * panel then calls checkChild on every bay, and childMouseEvent keeps the originating bay from
 * checking the same press twice.
 */
package torrivo.panels;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import torrivo.tools.rsHorizLayout;

public class rsHostAdapterBay extends Panel implements MouseListener {

	/**
	 * Set by mousePressed and consumed by the next checkChild, so the bay that handled a press
	 * skips the second check that rsHostBays.wakeUp sends to all bays.
	 */
	boolean childMouseEvent = false;
	boolean highlight = false;

	int barHeight = 5;
	int HGapValue = 2;
	/**
	 * Shared loop counter for most methods here; a method looping over it must not call another
	 * method that also loops over it.
	 */
	int index;
	int insetValue = 2;
	int totalAdapters = 0;
	int totalWidth;
	int totalHeight = 0;

	Dimension preferredSize;
	/**
	 * Size of the most recently built adapter; placeholders and getConnectionInfo use it for every
	 * slot, so all cards are taken to be the same size. Stays null when the bay has no adapters.
	 */
	Dimension adapterSize;

	Enumeration adapterElements;

	Image[] [] EsconCardImages;
	Image[] [] ScsiCardImages;
	Image[] FcCardImages;

	Vector adapterInfos;

	public rsHostAdapter adapters[];

	rsCPSSCFG cfg;

	rsCPSSInfo id;
	rsCPSSInfo adapterID;

	rsHostAdapterBay( Image scsiNormal [] [], Image esconNormal [] [], Image fcNormal [], rsCPSSInfo hostBayID, rsCPSSCFG cfgIn, rsTorrivoApplet rsSA ) {

		// Next slot number expected, starting at 1; after each adapter it becomes that adapter's
		// slot plus one.
		int lastAdapter = 1;

		cfg = cfgIn;
		id = hostBayID;

		id.object = this;
		id.info = new Vector();
		id.info.addElement( id.name );
		adapterSize = null;
		ScsiCardImages = scsiNormal;
		EsconCardImages = esconNormal;
		FcCardImages = fcNormal;

		this.setLayout( new rsHorizLayout( HGapValue ) );

		adapterInfos = new Vector();
		adapterElements = cfg.HAdapters.elements();

		while( adapterElements.hasMoreElements() ) {
			rsCPSSInfo nextID = ( rsCPSSInfo ) adapterElements.nextElement();
			if( nextID.parent.equals( hostBayID.name ) ) {
				adapterInfos.addElement( nextID );
			}
		}

		totalAdapters = adapterInfos.size();

		if( totalAdapters > 1 ) {
			new rsCPSSInfoSort( adapterInfos, 5, 1 );
		}

		adapters = new rsHostAdapter[totalAdapters];

		for( index = 0; index < totalAdapters; index++ ) {

			adapterID = ( rsCPSSInfo ) adapterInfos.elementAt( index );

			adapters[index] = new rsHostAdapter( ScsiCardImages, EsconCardImages, FcCardImages, adapterID, cfg, rsSA );
			// The bay listens on each card so that presses on it reach mousePressed below.
			adapters[index].addMouseListener( this );
			adapters[index].validate();

			adapterSize = adapters[index].getSize();

			// The slot number is the digit at index 5 of the adapter name; a non-digit there
			// throws NumberFormatException.
			int slotNum = Integer.parseInt( adapterID.name.substring( 5, 6 ) );

			// empty placeholders for unoccupied slots before this adapter
			for( int i = lastAdapter; i < slotNum; i++ ) {
				// For adapters in slots 2 and 4: slot 1 gets a placeholder, adapter 2 is added and
				// lastAdapter becomes 3, slot 3 gets a placeholder, then adapter 4 is added. A
				// slot not above the previous one adds no placeholders.
				Component c = new Canvas();
				c.setSize( adapterSize );
				add( c );
				totalWidth += adapterSize.width;
			}

			add( adapters[index] );

			if( adapterSize.height > totalHeight ) {
				totalHeight = adapterSize.height;
			}

			totalWidth += adapterSize.width;
			lastAdapter = slotNum + 1;
		}

		// Pads the row out to slot 4, but only when at least one adapter was placed; an empty bay
		// gets no canvases.
		if( lastAdapter > 1 ) {
			for( int i = lastAdapter; i <= 4; i++ ) {
				Component c = new Canvas();
				c.setSize( adapterSize );
				add( c );
				totalWidth += adapterSize.width;
			}

		}

		preferredSize = new Dimension();
		preferredSize.height = totalHeight + ( insetValue * 2 ) + barHeight;
		// Three gaps for the four slot positions plus the inset on each side; the height above
		// adds the top bar.
		preferredSize.width = totalWidth + ( insetValue * 2 ) + ( HGapValue * 3 );
		this.setSize( preferredSize.width, preferredSize.height );

		setBackground( rsCPSSvars.COLOR_BG );
	}

	public void setResponsive( boolean responsive ) {
		for( index = 0; index < totalAdapters; index++ ) {
			adapters[index].setResponsive( responsive );
		}
	}

	public void suspend() {
		for( index = 0; index < totalAdapters; index++ ) {
			adapters[index].suspend();
		}
	}

	public void resume() {
		for( index = 0; index < totalAdapters; index++ ) {
			adapters[index].resume();
		}
	}

	public void setHighlight( boolean highlight ) {
		for( index = 0; index < totalAdapters; index++ ) {
			adapters[index].setHighlight( highlight );
		}
	}

	/**
	 * Each port is routed to the adapter whose name equals the port's parent; a null vector
	 * changes nothing.
	 */
	public void setRelated( boolean related, Vector scsiPortIDs ) {
		if( scsiPortIDs == null ) return;

		int totalScsiPorts = scsiPortIDs.size();

		for( int i = 0; i < totalScsiPorts; i++ ) {
			rsCPSSInfo port = ( rsCPSSInfo ) scsiPortIDs.elementAt( i );
			for( int j = 0; j < totalAdapters; j++ ) {
				if( port.parent.equals( adapters[j].id.name ) ) {
					adapters[j].setRelated( related, port );
				}
			}
		}
	}

	/**
	 * Every adapter receives false, so all related marks in the bay are cleared.
	 */
	public void setRelated( boolean related ) {
		for( index = 0; index < totalAdapters; index++ ) {
			adapters[index].setRelated( false );
		}
	}

	public Vector getConnectionInfo() {
		Vector connectorInfo = new Vector();
		Point bayLocation = getLocation();

		for( index = 0; index < totalAdapters; index++ ) {
			rsCPSSInfo portIDs[] = adapters[index].getPortIDs();
			int totalPorts = portIDs.length;
			if( totalPorts == 0 ) {
				continue;
			}

			// Width and height are both split evenly by port count. For a 40 by 60 card with two
			// ports, port 0 gets midpoint (10, 15) and port 1 gets (30, 45).
			int xAdapter = adapterSize.width / totalPorts;
			int xMidpoint = xAdapter / 2;

			int yAdapter = adapterSize.height / totalPorts;
			int yMidpoint = yAdapter / 2;

			for( int i = 0; i < totalPorts; i++ ) {
				rsConnectorInfo cInfo = new rsConnectorInfo( portIDs[i], bayLocation, adapters[index].getLocation(), 0, 0 );
				cInfo.midpointX = ( i * xAdapter ) + xMidpoint;
				cInfo.midpointY = ( i * yAdapter ) + yMidpoint;

				connectorInfo.addElement( cInfo );
			}
		}

		return connectorInfo;
	}

	public boolean isHighlighted() {
		boolean anyHighlighted = false;
		// Stops at the first highlighted adapter.
		for( int i = 0; i < totalAdapters && !anyHighlighted; i++ ) {
			anyHighlighted = adapters[i].isHighlighted();
		}
		return anyHighlighted;
	}

	public void check( MouseEvent e ) {
		for( index = 0; index < totalAdapters; index++ ) {
			adapters[index].check( e );
		}
	}

	public void checkChild( MouseEvent e ) {

		if( childMouseEvent ) {
			childMouseEvent = false;
		}
		else {
			check( e );
		}
	}

	public Insets getInsets() {
		return new Insets( barHeight + insetValue, insetValue, insetValue, insetValue );
	}

	public Dimension getPreferredSize() {
		return preferredSize;
	}

	public void paint( Graphics g ) {
		g.setColor( rsCPSSvars.COLOR_NAMES );

		Insets containerInsets = getInsets();

		int w = preferredSize.width;
		int h = preferredSize.height;

		w -= containerInsets.left;
		w -= containerInsets.right;

		h -= containerInsets.top;
		h -= containerInsets.bottom;

		g.setColor( rsCPSSvars.COLOR_OUTLINES );

		// With top inset 7 (bar 5 plus inset 2) and side insets 2, the bar starts at (0, 0) with
		// width w + 4, the left line is at x = 0 and the right at x = w + 3, both from y = 5 to h
		// + 2.
		g.drawLine( containerInsets.left - 2, containerInsets.top - 2, containerInsets.left - 2, h + 2 );
		g.fill3DRect( containerInsets.left - 2, containerInsets.top - 2 - barHeight, containerInsets.left + 2 + w, barHeight, true );
		g.drawLine( containerInsets.left + 1 + w, containerInsets.top - 2, containerInsets.left + 1 + w, h + 2 );
	}

	public void repaint() {

		// Each child is repainted too, so cards and placeholder canvases redraw along with the
		// frame.
		super.repaint();

		for( int i = 0; i < this.getComponentCount(); i++ ) {
			this.getComponent( i ).repaint();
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

	public synchronized void mousePressed( MouseEvent e ) {
		// Placeholder canvases have no listener, so presses arrive here only from adapters. The
		// cast below requires this bay to sit directly inside an rsHostBays.
		Canvas source = ( Canvas ) e.getComponent();

		if( source instanceof rsHostAdapter ) {
			rsHostAdapter hostAdapter = ( rsHostAdapter ) source;
			if( hostAdapter.getResponsive() ) {
				rsCPSSInfo portID = hostAdapter.getPortID();
				// The flag is set before check so the later checkChild from rsHostBays skips this
				// bay; check here clears highlights on this bay's other cards.
				childMouseEvent = true;
				check( e );
				( ( rsHostBays ) this.getParent() ).wakeUp( e, portID );
			}
		}
	}

}
