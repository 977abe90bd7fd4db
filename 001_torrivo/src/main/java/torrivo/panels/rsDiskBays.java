/*
 * Shows a horizontal strip of disk adapter bays between two connector components, and passes state
 * changes on to them. The constructor reads the bays from the configuration, stores them in
 * reverse order, and lays out each bay against its partner. It then sizes the panel from the first
 * bay's width times the bay count plus both connector widths, with the tallest bay setting the
 * height. Most setters just loop over every bay, but connector b0 is tied only to bays[0] and b1
 * only to bays[1]. Call setPaths before connectPaths with existing set to true, because that
 * branch reads the path table that setPaths stores.
 */
package torrivo.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.tools.rsHorizLayout;

/*
*	Code for a panel of SSA & JBOD disk bays.
*
 */
public class rsDiskBays extends rsPanelExt {

    rsTorrivoApplet rsSA;
    rsCPSSCFG cfg;		// configuration info
    /**
     * Bays in on-screen order, left to right; index 0 holds the last bay returned by the
     * configuration's enumeration.
     */
    rsDiskAdapterBay bays[];

    boolean containerHighlight = false;

    /**
     * Shared loop counter for the constructor's passes; it carries no meaning after construction.
     */
    int bayIndex;
    int fontPoint = 10;	// font point size (predefined value)
    int ranksPerBay[];	// # disk ranks for each DA bay
    int totalBays;		// number of disk adapter bays
    int totalWidth;
    int totalHeight;

    Dimension preferredSize;	// prefered parent panel size
    Dimension baySize;	// DiskBay panel dimensions

    Font font;
    FontMetrics fontMetrics;
    /**
     * Maps a target name to a Vector of rsCPSSInfo paths; only setPaths fills it, and only
     * connectPaths reads it, when existing is true.
     */
    Hashtable HARankPaths;

    Vector b0paths = new Vector();
    Vector b1paths = new Vector();

    Image SSACardImageL;
    Image SSACardImageR;
    Point point;
    String text;

    /**
     * Connectors at the left (b0) and right (b1) ends of the strip; connectPaths and
     * getConnectionInfo route bays[0] to b0 and bays[1] to b1.
     */
    rsSingleConnector b0,  b1;



    //********************************************
    //	Class Constructor
    //********************************************
    rsDiskBays(Image SSACardL, Image SSACardR, rsWorkManager cWM) {


        rsSA = cWM.applet();
        cfg = cWM.cfg();
        SSACardImageL = SSACardL;
        SSACardImageR = SSACardR;


        // Children are placed left to right in the order they are added, with no gap, so adding
        // b0, then the bays, then b1 fixes the on-screen order.
        setLayout(new rsHorizLayout(0));
        b0 = new rsSingleConnector(1, 1, 4, 0, 0, rsSA);
        b1 = new rsSingleConnector(1, 1, 3, 0, 0, rsSA);
        add(b0);
        totalBays = cfg.DAdapterBays.size();
        bays = new rsDiskAdapterBay[totalBays];

        // Construct the disk adapter bays
        Enumeration e = cfg.DAdapterBays.elements();
        for (bayIndex = 0; bayIndex < totalBays; bayIndex++) { 

            int i = totalBays - bayIndex - 1;// bays are stored in reverse order



            rsCPSSInfo daid = (rsCPSSInfo) e.nextElement();

            // The enumeration index, not the array slot, picks the side. With two bays, element 0
            // becomes bays[1] with the right card image and side 1, and element 1 becomes bays[0]
            // with the left image and side 0.
            if (totalBays > 1) {   // if # of DA bays > 1
                if (bayIndex % 2 == 1) { // left bay
                    bays[i] = new rsDiskAdapterBay(SSACardL, 0, daid, cfg, rsSA);
                } else { // right bay
                    bays[i] = new rsDiskAdapterBay(SSACardR, 1, daid, cfg, rsSA);
                }
            } else {     // owns only one DA
                bays[i] = new rsDiskAdapterBay(SSACardL, 0, daid, cfg, rsSA);
            }

        }
        // Layout the disk adapters into the panel


        for (bayIndex = 0; bayIndex < totalBays; bayIndex++) { 
            rsDiskAdapterBay pairedbay;
            // Bays are paired as (0,1), (2,3), and so on, and each bay is laid out against its
            // partner. With an odd totalBays the last even index has no partner and is laid out
            // against itself.
            if ((bayIndex %2) == 0) { // b0 - orient its location
                pairedbay = (bayIndex + 1 < totalBays) ? bays[bayIndex + 1] : bays[bayIndex];// b1
            } else { // b1
                pairedbay = bays[bayIndex - 1];
            }
            // Each bay must be laid out and validated here, before the size pass below reads
            // getSize from it.
            bays[bayIndex].layout(pairedbay);
            bays[bayIndex].validate();

        }
        // Add the disk adapters
        for (bayIndex = 0; bayIndex < totalBays; bayIndex++) { 
            add(bays[bayIndex]);
        }
        add(b1);

        // Get max height of the adapters
        baySize = bays[0].getSize();
        for (bayIndex = 1; bayIndex < totalBays; bayIndex++) {
            Dimension size = bays[bayIndex].getSize();
            if (size.height > baySize.height) {
                baySize.height = size.height;
            }
        }


        preferredSize = new Dimension();
        // Example: two bays 200 wide and connectors 20 wide each give 2*200+20+20 = 440.
        totalWidth = preferredSize.width = baySize.width * totalBays
            + b0.getSize().width + b1.getSize().width;
        totalHeight = preferredSize.height = baySize.height;
        setSize(totalWidth, totalHeight);


        setBackground(rsCPSSvars.COLOR_BG);
    }

    /**
     * Records the flag and recolours every bay with the highlight or normal container colour; the
     * strip's own background stays as it is.
     */
    public void setContainerHighlight(boolean highlight) {
        containerHighlight = highlight;
        Color bgColor;
        if (containerHighlight) {
            bgColor = rsCPSSvars.COLOR_CONTAINER_HIGHLIGHT;
        } else {
            bgColor = rsCPSSvars.COLOR_CONTAINER_BG;
        }
        for (int i = 0; i < totalBays; i++) {
            bays[i].setBackground(bgColor);
            bays[i].repaint();
        }
    }

    /**
     * Recolours only the first bay whose id equals cid; a null cid or no match changes nothing.
     */
    public void setContainerHighlight(boolean highlight, rsCPSSInfo cid) {

        if (cid == null) {
            return;

        }
        boolean found = false;

        for (int i = 0; i < totalBays && !found; i++) {
            if (bays[i].id.equals(cid)) {
                found = true;
                bays[i].setBackground(highlight
                    ? rsCPSSvars.COLOR_CONTAINER_HIGHLIGHT
                    : rsCPSSvars.COLOR_CONTAINER_BG);
                bays[i].repaint();
            }
        }
    }

    public void setNoRankCheck() {
        for (int i = 0; i < totalBays; i++) {
            bays[i].setNoRankCheck();
        }
    }

    /**
     * Same lookup as the targeted setContainerHighlight: the first bay whose id equals cid is
     * changed, and a null cid is ignored.
     */
    public void setResponsive(boolean responsive, rsCPSSInfo cid) {


        if (cid == null) {
            return;

        }
        boolean found = false;

        for (int i = 0; i < totalBays && !found; i++) {
            if (bays[i].id.equals(cid)) {
                found = true;
                bays[i].setResponsive(responsive);
            }
        }
    }

    public void setResponsive(boolean responsive) {
        for (int i = 0; i < totalBays; i++) {
            bays[i].setResponsive(responsive);
        }
    }

    public void suspend() {
        for (int i = 0; i < totalBays; i++) {
            bays[i].suspend();
        }
    }

    public void resume() {
        for (int i = 0; i < totalBays; i++) {
            bays[i].resume();
        }
    }

    public void setHighlight(boolean highlight) {
        for (int i = 0; i < totalBays; i++) {
            bays[i].setHighlight(highlight);
        }
    }

    public void setPaths(Hashtable paths) {
        HARankPaths = paths;
    }

    public void setRelated(boolean related, String pathKey, Vector ranks) {
        for (int i = 0; i < totalBays; i++) {
            bays[i].setRelated(related, pathKey, ranks);
        }
    }

    public void setRelations(Hashtable relations) {
        b0.setRelations(relations);
        b1.setRelations(relations);
    }

    public void clearConnections() {
        b0.clearConnections();
        b1.clearConnections();
    }

    public void setRelated(boolean related) {
        for (int i = 0; i < totalBays; i++) {
            bays[i].setRelated(false);
        }
    }

    public int getBayCount() {
        return totalBays;
    }

    // find the bay whose name carries bay number b in its second character
    public rsCPSSInfo getBayID(int b) {
        rsCPSSInfo bid = (rsCPSSInfo) null;

        for (int i = 0; i < totalBays; i++) {
            // Integer.parseInt throws NumberFormatException if that character is not a digit, and
            // substring throws on names shorter than two characters.
            if (b == Integer.parseInt(bays[i].id.name.substring(1, 2))) {
                return bays[i].id;
            }
        }
        return null; // no matching bay

    }

    public Vector getConnectionInfo() {
        Vector relatedInfo = new Vector();
        Vector riv = null;
        int riSize = 0;
        int i = 0;

        for (int b = 0; b < totalBays; b++) {
            riv = bays[b].getConnectionInfo();
            // Bay 0's info sets b0's targets and bay 1's sets b1's; later bays only add to the
            // result, which joins every bay's info in array order.
            switch (b) {
                case 0:
                    b0.setAllTargets(riv);
                    break;
                case 1:
                    b1.setAllTargets(riv);
                    break;
                default:
                    break;
            }
            // A null result from a bay counts as empty.
            riSize = (riv == null ? 0 : riv.size());
            for (i = 0; i < riSize; i++) {
                relatedInfo.addElement(riv.elementAt(i));
            }
        }
        return relatedInfo;
    }

    public boolean isHighlighted() {
        boolean highlight = false;
        int i = 0;
        // Stops at the first highlighted bay, so the result is true if any bay is highlighted.
        while (i < totalBays && !highlight) {
            highlight = bays[i].isHighlighted();
            ++i;
        }
        return highlight;
    }

    public void connectPaths(boolean existing, rsCPSSInfo target) {
        connectPaths(existing, target, null);
    }

    public void connectPaths(boolean existing, rsCPSSInfo target,
            rsCPSSInfo parent) {

        Vector t = new Vector();

        if (target == null) {
            return;

        }
        // A target with no stored paths leaves both connectors unchanged.
        if (existing) {
            Vector paths = (Vector) HARankPaths.get(target.name);

            if (paths != null) {

                Vector b0t = new Vector();
                Vector b1t = new Vector();
                int pSize = paths.size();
                rsCPSSInfo p = null;

                for (int i = 0; i < pSize; i++) {
                    p = (rsCPSSInfo) paths.elementAt(i);
                    // With a parent, each path goes only to the connector whose isRelated accepts
                    // it, so a path may reach one connector, both or neither; without a parent,
                    // every path goes to both.
                    if (parent != null) {
                        if (b0.isRelated(p, parent)) {
                            b0t.addElement(p);
                        }
                        if (b1.isRelated(p, parent)) {
                            b1t.addElement(p);
                        }
                    } else {
                        b0t.addElement(p);
                        b1t.addElement(p);
                    }
                }
                b0.connectTargets(b0t);
                b1.connectTargets(b1t);
            }
        } else {
            // connect the target to the connector of its bay
            t.addElement(target);
            // The target's bay is looked up by its parent name under the configuration root. Only
            // bays[0] and bays[1] have connectors, so a target in any other bay is not connected.
            rsCPSSInfo bayID = cfg.getID(rsCPSSCFG.ROOT, target.parent);

            if (bayID == null) {
                return;
            }
            if (bays[0].id.name.equals(bayID.name)) {
                b0.connectTargets(t);
            } else if (totalBays > 1 && bays[1].id.name.equals(bayID.name)) {
                b1.connectTargets(t);
            }
        }
    }

    public void wakeUp(MouseEvent e, rsCPSSInfo ainfo) {
        for (int b = 0; b < totalBays; b++) {
            // Every bay checks the event first; the event then goes to the parent, which must be
            // an rsTarponLSV or the cast throws.
            bays[b].checkChild(e);
        }
        ((rsTarponLSV) getParent()).wakeUp(this, e, ainfo);
    }

    public Dimension getPreferredSize() {
        // Returns the size computed once in the constructor; later changes to the bays do not
        // update it.
        return preferredSize;
    }

    public Insets getInsets() {
        // Zero insets let the connectors and bays reach the panel edges, matching the width sum
        // computed in the constructor.
        return new Insets(0, 0, 0, 0);
    }

    public void repaint() {
        // Also repaints each child in on-screen order: left connector, bays, right connector.
        super.repaint();
        b0.repaint();
        for (int i = 0; i < totalBays; i++) {
            bays[i].repaint();
        }
        b1.repaint();
    }
}
