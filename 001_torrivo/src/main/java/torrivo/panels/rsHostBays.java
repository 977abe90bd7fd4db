/*
 * Arranges all host adapter bays from the configuration in one horizontal row and passes
 * panel-wide highlight, related, responsive, suspend and resume calls down to each bay.
 * getConnectionInfo joins the bays' connection points in display order. A press on any card comes
 * up through wakeUp, which lets every bay clear stale highlights and then forwards the event and
 * the chosen port to the enclosing rsTarponLSV.
 */
package torrivo.panels;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import torrivo.tools.rsHorizLayout;

public class rsHostBays extends rsPanelExt {

	boolean containerHighlight = false;

	int index;
	int totalWidth;
	int totalHeight;

	int totalHostBays;

	Dimension preferredSize;
	Dimension firstBaySize;

	Image[] [] EsconCardImages;
	Image[] [] ScsiCardImages;
	Image[] FcCardImages;

	rsHostAdapterBay hostBays[];

	rsCPSSCFG cfg;

	rsTorrivoApplet rsSA;

	rsHostBays( Image scsiNormal [] [], Image esconNormal [] [], Image fcNormal [], rsWorkManager WM ) {
		super();

		rsSA = WM.applet();
		cfg = WM.cfg();

		ScsiCardImages = scsiNormal;
		EsconCardImages = esconNormal;
		FcCardImages = fcNormal;

		this.setLayout( new rsHorizLayout( 0 ) );

		totalHostBays = cfg.HAdapterBays.size();
		hostBays = new rsHostAdapterBay[totalHostBays];

		Enumeration hostBayIDs = cfg.HAdapterBays.elements();

		// bays are stored in reverse order
		for( index = 0; index < totalHostBays; index++ ) {
			// With four bays, the first enumerated goes to hostBays[3] and the last to
			// hostBays[0]; since bays are added in array order, configuration order runs right to
			// left on screen.
			int ordinal = totalHostBays - index - 1;
			rsCPSSInfo hostBayID = ( rsCPSSInfo ) hostBayIDs.nextElement();
			hostBays[ordinal] = new rsHostAdapterBay( scsiNormal, esconNormal, fcNormal, hostBayID, cfg, rsSA );
			hostBays[ordinal].validate();
		}

		for( index = 0; index < totalHostBays; index++ ) {
			this.add( hostBays[index] );
		}

		preferredSize = new Dimension();

		if( totalHostBays > 0 ) {
			firstBaySize = hostBays[0].getSize();
			// The width takes every bay to be as wide as the first, plus 20 for the left inset
			// from getInsets. With no bays the preferred size stays 0 by 0.
			totalWidth = ( firstBaySize.width * totalHostBays ) + 20;
			totalHeight = firstBaySize.height;
			preferredSize.width = totalWidth;
			preferredSize.height = totalHeight;
		}
		else {
			totalWidth = 0;
			totalHeight = 0;
		}

		this.setSize( totalWidth, totalHeight );

		setBackground( rsCPSSvars.COLOR_BG );
	}

	public void setContainerHighlight( boolean containerHighlight ) {
		// Returns early when the value is unchanged, so repeated calls cause no background change
		// or repaint.
		if( this.containerHighlight == containerHighlight ) return;
		this.containerHighlight = containerHighlight;
		if( this.containerHighlight ) {
			setBackground( rsCPSSvars.COLOR_CONTAINER_HIGHLIGHT );
		}
		else {
			setBackground( rsCPSSvars.COLOR_CONTAINER_BG );
		}
		repaint();
	}

	public void setHighlight( boolean highlight ) {
		for( index = 0; index < totalHostBays; index++ ) {
			hostBays[index].setHighlight( highlight );
		}
	}

	public void setRelated( boolean related, Vector scsiPortIDs ) {
		for( index = 0; index < totalHostBays; index++ ) {
			hostBays[index].setRelated( related, scsiPortIDs );
		}
	}

	public void setResponsive( boolean responsive ) {
		for( index = 0; index < totalHostBays; index++ ) {
			hostBays[index].setResponsive( responsive );
		}
	}

	public void suspend() {
		for( index = 0; index < totalHostBays; index++ ) {
			hostBays[index].suspend();
		}
	}

	public void resume() {
		for( index = 0; index < totalHostBays; index++ ) {
			hostBays[index].resume();
		}
	}

	public void setRelated( boolean related ) {
		for( index = 0; index < totalHostBays; index++ ) {
			// Every bay is told false, so related marks are cleared whatever the argument.
			hostBays[index].setRelated( false );
		}
	}

	public Vector getConnectionInfo() {
		Vector connectorInfo = new Vector();

		for( index = 0; index < totalHostBays; index++ ) {
			Vector bayConnectorInfo = hostBays[index].getConnectionInfo();
			if( bayConnectorInfo != null ) {
				int size = bayConnectorInfo.size();
				for( int j = 0; j < size; j++ ) {
					connectorInfo.addElement( ( rsConnectorInfo ) bayConnectorInfo.elementAt( j ) );
				}
			}
		}

		return connectorInfo;
	}

	public boolean isHighlighted() {
		boolean anyHighlighted = false;
		for( int i = 0; i < totalHostBays && !anyHighlighted; i++ ) {
			anyHighlighted = hostBays[i].isHighlighted();
		}
		return anyHighlighted;
	}

	public void wakeUp( MouseEvent e, rsCPSSInfo returnedID ) {
		for( index = 0; index < totalHostBays; index++ ) {
			// The bay that handled the press only resets its flag; every other bay clears
			// highlights on its cards. The parent must be an rsTarponLSV, or the cast below fails.
			hostBays[index].checkChild( e );
		}

		( ( rsTarponLSV ) this.getParent() ).wakeUp( this, e, returnedID );
	}

	public void doubleDippedRepaint() {
		// Repaints the bays but not this panel's own background.
		for( int i = 0; i < hostBays.length; i++ ) {
			hostBays[i].repaint();
		}
	}

	public Insets getInsets() {
		return new Insets( 0, 20, 0, 0 );
	}

	public Dimension getPreferredSize() {
		return preferredSize;
	}

	public void repaint() {

		// Each child is repainted too, so every bay redraws with the panel.
		super.repaint();

		for( int i = 0; i < this.getComponentCount(); i++ ) {
			this.getComponent( i ).repaint();
		}
	}

}
