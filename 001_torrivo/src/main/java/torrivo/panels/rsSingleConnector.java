/*
 * Draws a connector from one source to several targets, with lines two pixels thick. setAllTargets
 * records each target's position along the connector axis and resets the drawing. connectTargets
 * then matches a list of entries against the recorded targets and either enables drawing or asks
 * for a message. paint draws a short branch to each matched target, then a trunk from the source
 * edge that reaches every branch.
 */
package torrivo.panels;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Hashtable;
import java.util.Vector;

public class rsSingleConnector extends rsSimpleConnector {


	/**
	 * Maps a name to a Vector of related entries; it must be set through setRelations before
	 * isRelated is called.
	 */
	Hashtable relations;
	/**
	 * targetIDs and actualTargetXY are parallel: index i in both describes the i-th target given
	 * to setAllTargets, and connections stores those indexes.
	 */
	Vector	  targetIDs;   // Vector of target 'id's
	Vector	  connections; // Vector of Integers, referencing target entries of targetIDs.
	Vector	  actualTargetXY;
	int		  targetCount; // Number of targets.
	int		  conns;


	rsSingleConnector(int s, int o, int toc, int midX, int midY,
						rsTorrivoApplet sa) {
		super(2, 0, s, o, toc, midX, midY, sa);
	}

	public void setRelations(Hashtable relationTable) {
		relations = relationTable;
	}

	boolean isRelated(rsCPSSInfo target, rsCPSSInfo who) {
		boolean ret = false;
		if (who == null)
			return false;
		if (target == null)
			return false;
		// A null relations table throws NullPointerException here; a name with no entry simply
		// yields false.
		Vector V = (Vector)relations.get(who.name);
		if (V != null)
			ret = V.contains(target);
		return(ret);
	}

	public void setAllTargets(Vector targets) {
		if (targets == null)
			targetCount  = 0;
		else
			targetCount = targets.size();
		targetIDs = new Vector();
		actualTargetXY = new Vector();
		for (int i=0 ; i<targetCount ; i++) {
			rsConnectorInfo ci = (rsConnectorInfo)targets.elementAt(i);
			// The stored position is minorLoc + majorLoc + midpoint on one axis, e.g. y 10 + 40 +
			// 5 = 55 when orientation is 1.
			if (orientation == 1) {
				Point pt = new Point(0, ci.minorLoc.y);

				pt.translate(0, ci.majorLoc.y + ci.midpointY);
				actualTargetXY.addElement(new Integer(pt.y));
			} else {
				Point pt = new Point(ci.minorLoc.x, 0);

				pt.translate(ci.majorLoc.x + ci.midpointX, 0);
				actualTargetXY.addElement(new Integer(pt.x));
			}
			targetIDs.addElement(ci.id);
		}
		// Resets conns so that connections built for the old target list are not drawn at the new
		// positions.
		clearConnections();
	}

	public int  getConnectionCount() {
		return(conns);
	}

	public void clearConnections() {
		drawMsg = false;
		draw = false;
		conns = 0;
		repaint();
	}

	public void connectTargets(Vector Conns) {
		int t, number_of_targets;

		conns = 0;
		connections = new Vector();
		// A null list counts as empty, so conns stays 0 and the message path below is taken.
		if (Conns == null)
			number_of_targets = 0;
		else
			number_of_targets = Conns.size();
		for (t=0 ; t<number_of_targets ; t++) {
			rsCPSSInfo who = (rsCPSSInfo)Conns.elementAt(t);
			// Before setAllTargets has run there is nothing to match, so every entry is skipped.
			if (targetIDs == null) continue;
			if (targetIDs.contains(who)) {
				int tgtIndex = targetIDs.indexOf(who);
				connections.addElement(new Integer(tgtIndex));
				conns++;
			}
		}
		if (conns > 0) {
			drawMsg = false;
			draw = true;
			repaint();
		} else {
			drawMsg = true;
			repaint();
		}
	}

	public void paint (Graphics g) {
		int	tgt_indx;
		int tgt_xy, min_XY = 0, max_XY = 0;
		boolean minSet = false;
		int t;


		setBackground(rsCPSSvars.COLOR_BG);
		// The message, with a beep, is only shown for orientation 2; for orientation 1 with no
		// connections nothing is drawn.
		if ((orientation == 2) && drawMsg) {
			Point pt = getDrawMsgLoc();
			g.setColor(rsCPSSvars.COLOR_FG);
			g.setFont(f);
			g.drawString(drawMsgStr, pt.x, pt.y);
			Toolkit.getDefaultToolkit().beep();
		} else if (draw && (conns>0)) {
			g.setColor(rsCPSSvars.COLOR_LINES);
			setMidPoints(); // Establish Source and Target X-Y positions
			for (t=0 ; t<conns ; t++) {
				tgt_indx = ((Integer)connections.elementAt(t)).intValue();
				if (tgt_indx < 0) continue;
				tgt_xy = ((Integer)actualTargetXY.elementAt(tgt_indx)).intValue();
				// min_XY tracks the smallest target position seen so far.
				if (!minSet || tgt_xy < min_XY) {
					min_XY = tgt_xy;
					minSet = true;
				}
				// max_XY starts at 0, so it never ends below 0, while min_XY takes the first
				// target's value through minSet.
				if (tgt_xy > max_XY)
					max_XY = tgt_xy;
				if (orientation == 1) {
					if (tgt == 3) {
						for (int k=0 ; k<2 ; k++)
							g.drawLine(0, tgt_xy+k, halfWidth, tgt_xy+k );
					} else if (tgt == 4) {
						for (int k=0 ; k<2 ; k++)
							g.drawLine(halfWidth, tgt_xy+k, d.width, tgt_xy+k);
					}
				} else {
					if (tgt == 1) {
						for (int k=0 ; k<2 ; k++)
							g.drawLine(tgt_xy+k, 0, tgt_xy+k, halfHeight);
					} else if (tgt == 2) {
						for (int k=0 ; k<2 ; k++)
							g.drawLine(tgt_xy+k, halfHeight, tgt_xy+k, d.height);
					}
				}
			}

			// The trunk runs from the edge to the farthest target (max_XY) or from the nearest
			// target (min_XY) to the far edge, depending on the source side.
			if (orientation == 1) {
				if (src == 1) {
					for (int k=0 ; k<2 ; k++)
						g.drawLine( halfWidth+k, 0, halfWidth+k, max_XY);
				} else if (src == 2) {
					for (int k=0 ; k<2 ; k++)
						g.drawLine( halfWidth+k, min_XY, halfWidth+k, d.height);
				}
			} else {
				if (src == 3) {
					for (int k=0 ; k<2 ; k++)
						g.drawLine(0, halfHeight+k, max_XY, halfHeight+k);
				} else if (src == 4) {
					for (int k=0 ; k<2 ; k++)
						g.drawLine(min_XY, halfHeight+k, d.width, halfHeight+k);
				}
			}
		}
	}
}
