package torrivo.panels;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;

public class rsShadowTgtConnector extends rsVSingleConnector {

	/**
	 * Index 0 and 1 hold the positions of the two shadow targets; paint() indexes this with the
	 * connection's target ID, so that ID must be 0 or 1.
	 */
	int[] actualShadowXY;

	rsCPSSCFG cfg;

	rsCPSSInfo s0ID;
	rsCPSSInfo s1ID;

	rsShadowTgtConnector(int orient, int shapeModifier, int type, 
		int cnt, int conns, rsTorrivoApplet app) {

		super(orient, shapeModifier, type, cnt, conns, app);
	}

	public void setShadowXY(int dscadj, int dscadj2, 
		rsCPSSInfo sctid0, rsCPSSInfo sctid1, rsCPSSCFG configData) {

		cfg = configData;
		s0ID = sctid0;
		s1ID = sctid1;

		// The result of getSize() is discarded, so this call has no effect.
		getSize();
		actualShadowXY= new int[2];
		actualShadowXY[0] = dscadj;
		actualShadowXY[1] = dscadj2;
	}

	/**
	 * Returns 0 or 1 for a source whose parent matches the first or second shadow target, and -1
	 * otherwise. cfg and s0ID must have been set by setShadowXY first, and cfg.getID must not
	 * return null.
	 */
	int findTargetID(rsCPSSInfo srcID) {

		if (srcID != null) {

			// Get the parent ID of the source.
			rsCPSSInfo tgtID =  cfg.getID(rsCPSSCFG.ROOT, srcID.parent);

			// Check for matches against valid target IDs.
			if (tgtID.name.equals(s0ID.name)) {
				return 0;
			}
			else {
				if (s1ID != null) {
					if (tgtID.name.equals(s1ID.name)) {
						return 1;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Paint the connections between sources and shadow targets.
	 * @param g1 graphic context to paint.
	 */

	public void paint(Graphics g1) {

		int maxY = 0;
		int minY = 0;
		boolean  betweenSCTs = false;

		// Make sure that the background is set to the right color.
		setBackground(rsCPSSvars.COLOR_BG);

		// Draw a message to the user instead of anything else.
		if (orientation == ORIENT_HORZ && drawMsg) {

			Point pt = getDrawMsgLoc();

			g1.setColor(rsCPSSvars.COLOR_FG);
			g1.setFont(f);
			g1.drawString(drawMsgStr, pt.x, pt.y);
			Toolkit.getDefaultToolkit().beep();
			return;
		}

		// Disabled or no connections draw nothing.
		if (!draw || conns <= 0) return;

		g1.setColor(rsCPSSvars.COLOR_LINES);

		// Get the middle "X" or "Y" of the panel.
		getMidPoints();

		// Track each source and target to be represented on this 
		// diagram.
		if (orientation == ORIENT_VERT) {
			// minY starts at the far edge so any real position lowers it; maxY starts at 0, so the
			// connecting line always reaches at least 0 from the top.
			minY = d.height;
		}
		else {
			minY = d.width;
		}

		for (int i = 0; i < conns; i++) {
 
			// Each element is a Point holding a source index in x and a target index in y; a
			// negative value marks a port and is skipped.
			Point p = (Point)connections.elementAt(i);
			int srcID = p.x;
			int tgtID = p.y;
			int srcXY = 0;
			int tgtXY = 0;

			// From a port standpoint, do not include.
			if (srcID < 0 || tgtID < 0) continue;

			// Get the actual input selection
			srcXY = ((Integer)actualSourceXY.elementAt(srcID)).intValue();

			// Track the min and max between S/Ts
			betweenSCTs = true;
			// Sources and targets share one min/max range; vertically this is the y range,
			// horizontally the x range, despite the name.
			if (srcXY < minY) minY = srcXY;
			if (srcXY > maxY) maxY = srcXY;
	
			// Get the actual shadow target
			tgtXY = actualShadowXY[tgtID];

			// Track the min and max between S/Ts
			betweenSCTs = true;

			if (tgtXY < minY) minY = tgtXY;
			if (tgtXY > maxY) maxY = tgtXY;

			// Vertical requires that this be drawn in
			// the center of the box
			if (orientation == ORIENT_VERT) {

				// From source band to vertical
				// center to this port.
				for (int k = 0; k < LINE_THICKNESS; k++) {

					// In vertical layout, source lines come in from the left edge and target lines
					// leave at the right edge, meeting at the centre line.
					g1.drawLine(0, srcXY+k, 
						    halfWidth, srcXY+k);
					g1.drawLine(halfWidth, tgtXY+k,
						    d.width, tgtXY+k);
				}
			}
			else {

				// From source band to horizontal
				// center to this port.
				for (int k = 0; k < LINE_THICKNESS; k++) {

					g1.drawLine(srcXY+k,0, 
						    srcXY+k, halfHeight);
					g1.drawLine(tgtXY +k, halfHeight,
						    tgtXY +k, d.height);
				}
			}
		}

		// Skip this if no connection was drawn
		if (!betweenSCTs) return;

		// Draw a line to represent the minimum necessary
		// to touch all of the sources and targets.
		if (orientation == ORIENT_VERT) {

			// Vertical line connecting all ports
			for (int i = 0; i < LINE_THICKNESS; i++) {
				// Joins every source and target line. With one connection at y=40 and y=60, this
				// draws a line from 40 to 60.
				g1.drawLine(halfWidth + i, minY, 
					    halfWidth + i, maxY);
			}
		}
		else {

			// Horizontal line conntecting all ports.
			for (int i = 0; i < LINE_THICKNESS; i++) {
				g1.drawLine(minY, halfHeight+i,
					    maxY, halfHeight+i);
			}
		}
	}


}
