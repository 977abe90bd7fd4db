/*
 * Builds and lays out one cluster's panel of disk adapters and their loops, and passes state
 * changes and mouse events among its ranks, its adapters and the parent rsDiskBays. The
 * constructor takes from cfg the adapters whose parent is this bay and the loops whose parent is
 * one of those adapters. It sorts both and creates one rsDiskAdapter or rsLoop component for each,
 * keeping the loops grouped in adapter order. layout must be called before the panel is shown,
 * because it adds every component to an rsVRCLayout grid and sets the preferred size d. Most other
 * public methods walk every rank of every loop, and some also every adapter.
 */
package torrivo.panels;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.tools.rsRCInfo;
import torrivo.tools.rsVRCLayout;

public class rsDiskAdapterBay				extends Panel
									implements MouseListener
{

	/**
	 * Set when an event started at this bay's own child, so that the next checkChild call skips
	 * one re-check and clears the flag.
	 */
	boolean				childMouseEvent =false;
	boolean				leftFacing		=true;
	boolean				noRankCheck		=false;
	int					facingDirection	=0;
	int					fontPoint		=10;
	/**
	 * Shared counter used by the constructor's while loops and by check.
	 */
	int					i;
	int					insetValue		=3;
	               
	/**
	 * layout uses these as lower bounds, so the panel is never sized below 218 by 196.
	 */
	final	static int	MAX_HEIGHT		=196;
	final static int	MAX_WIDTH		=218;
	final static int	LEFT			=0;
	final static int	RIGHT			=1;
	final static int	RCLCOLS			=2;
	/**
	 * The grid has 8 rows, halved to 4 when rsTorrivo.bAal is set.
	 */
	final static int	RCLROWS			=8;
	
	/**
	 * Facing left puts adapters in column 1 and loops in column 2; RIGHT swaps them in the
	 * constructor.
	 */
	int					rankColumn		=2;
	int					DAColumn		=1;
	int					textHeight;
	int					textWidth;
    int					textDescent;
	int					textY;
	int					tmpRanks;
	int					totalLoops		=0;
	int					totalDAs		=0;
	int					totalWidth;
	int					totalHeight;
	/**
	 * Preferred size. It stays null until layout runs.
	 */
	Dimension			d;
	Dimension			cd;
	Dimension			scd;
	Enumeration			e;
	Font				f;
	FontMetrics			fm;
	Point				p;
	String				s;
	
	/**
	 * One list of loop infos per adapter, with the same index as DAs.
	 */
	Vector[]			avr;
	Vector				vr;
	Vector				vs;
	rsCPSSCFG			cfg;
	rsCPSSInfo			id;
	/**
	 * Every loop of the bay, grouped by adapter in DAs order and sorted within each group.
	 */
	public rsLoop[]     loops;
	rsDiskAdapter[]		DAs;
	rsVRCLayout			rcl;

    ResourceBundle rb = null;
    
    boolean bTraceAal 	= false;

    /**
     * Registers this bay as id.object and gives id a fresh info vector.
     */
    rsDiskAdapterBay(Image img, int dir, rsCPSSInfo id,rsCPSSCFG cfg,rsTorrivoApplet sa) {

		this.cfg				=cfg;
		this.id					=id;
		id.object				=this;
		id.info					=new Vector();
		facingDirection			=dir;

		if (facingDirection==RIGHT) {
			DAColumn			=2;
			rankColumn			=1;
			leftFacing			=false;
		}
		// The label is the LV_STR_CL text plus the second character of the bay name. With a font
		// height of 13 and a descent of 3, textHeight is 15 and the baseline textY is 15-3-1=11.
		s						=sa.getText("LV_STR_CL")+" "+id.name.substring(1,2);
		f						=sa.tbl_font1;
		fm						=getFontMetrics(f);
		textHeight				=fm.getHeight()+2;
		textDescent				=fm.getDescent();
		textY					=textHeight-textDescent-1;
		textWidth				=fm.stringWidth(s)+2;
		
		rcl						=new rsVRCLayout(RCLROWS/(rsTorrivo.bAal ? 2 : 1),RCLCOLS);
		setLayout(rcl);

		vs=new Vector(); e=cfg.DAdapters.elements();
		while (e.hasMoreElements())
		{
			rsCPSSInfo info=(rsCPSSInfo)e.nextElement();
			if (info.parent.equals(id.name))
			{
				vs.addElement(info);
			}
		}
		totalDAs=vs.size();
		// Sorting runs only when there are at least two adapters.
		if(totalDAs>1) new rsCPSSInfoSort(vs,6,3);
		DAs=new rsDiskAdapter[totalDAs];
		i=0; while(i<totalDAs)
		{
			DAs[i]=new rsDiskAdapter(img,(rsCPSSInfo)vs.elementAt(i),cfg,sa);
			// The bay hears presses on each adapter; see mousePressed.
			DAs[i].addMouseListener(this);
			i=i+1;
		}


		avr=new Vector[totalDAs];
		i=0; while(i<totalDAs) { avr[i]=new Vector(); i=i+1; }

		// Each loop goes to the first adapter whose name equals its parent, and b stops the search
		// so it is counted once. Loops that match no adapter are neither counted nor shown.
		totalLoops=0; e=cfg.loops.elements();
		while (e.hasMoreElements())
		{
			rsCPSSInfo info=(rsCPSSInfo)e.nextElement();
			boolean b=false; int j=0;
			while(j<totalDAs&&!b)
			{
				if(info.parent.equals(DAs[j].id.name))
				{
					avr[j].addElement(info); b=true; totalLoops++;
				}
				j++;
			}
		}
		if (bTraceAal) System.out.println("rsDiskAdapterBay.java:totalLoops="+totalLoops);
		// Sized exactly to the loops that matched, so k ends at totalLoops.
		loops=new rsLoop[totalLoops];
		i=0; int k=0; while(i<totalDAs)
		{
			if (avr[i] != null)
			{
				int n=avr[i].size();
				if (bTraceAal) System.out.println("rsDiskAdapterBay.java: i="+i+" count="+n);
				if (n>1) new rsCPSSInfoSort(avr[i],7,1);
				for(int j=0; j<n; j++)
				{
					rsCPSSInfo tempinfo =(rsCPSSInfo)avr[i].elementAt(j);
						loops[k++]=new rsLoop((rsCPSSInfo)avr[i].elementAt(j),cfg,sa);
						if (bTraceAal) System.out.println("rsDiskAdapterBay.java:j="+j+" loops["+(k-1)+"]="+tempinfo.getName());
				}
			}
			i=i+1;
		}
	}

	/**
	 * Once this is set, check ignores events that come from ranks.
	 */
	public void setNoRankCheck()
	{
		noRankCheck	=true;
		for(int i=0; i<totalLoops; i++)
		{
			loops[i].setNoRankCheck();
		}
	}

	/**
	 * For every info in v, searches all ranks of all loops for the same name. A match gets its
	 * utilization from cfg. EsconNet, and FiconNet when access is not restricted, get only the
	 * overall figures; other apps also get the host figures for app. The info's object must be an
	 * rsRank. A null v changes nothing.
	 */
	public void setRelated(boolean hostRelated, String app, Vector v) {

		if (v==null) return;
		int vs=v.size();
		for(int i=0; i<vs; i++)
		{
			rsCPSSInfo id=(rsCPSSInfo)v.elementAt(i);
			for(int j=0; j<totalLoops; j++)
			{
				int r=loops[j].ranks.length;
				for(int k=0; k<r; k++)
				{
					if(id.name.equals(loops[j].ranks[k].id.name))
					{
						rsRankInfo     rui;
						rui    =cfg.getUtilization(id.name);
						if (app.equals("EsconNet") || (app.equals("FiconNet") && !rsTorrivo.restrictedAcc()))
							((rsRank)id.object).setUtilization(rui);
						else {
							rsHostRankInfo hrui;
							hrui=cfg.getHostUtilization(app,id.name);
							((rsRank)id.object).setUtilization(rui,hrui);
						}
						((rsRank)id.object).setRelated(hostRelated);
					}
				}
			}
		}
	}
	
	/**
	 * Ranks follow arg either way, but adapters are only switched off, never back on.
	 */
	public void setResponsive(boolean arg) {

		for(int j=0; j<totalLoops; j++) {

			for(int k=0; k<loops[j].ranks.length; k++) {

				loops[j].ranks[k].setResponsive(arg);
			}
		}
		if (!arg) {
			for(int j=0; j<totalDAs; j++) {
				DAs[j].setResponsive(arg);
			}
		}
	}

	public void suspend() {

		for(int j=0; j<totalLoops; j++) {
			for(int k=0; k<loops[j].ranks.length; k++) {
				loops[j].ranks[k].suspend();
			}
		}
		for(int j=0; j<totalDAs; j++)
		{
				DAs[j].suspend();
		}
	}

	public void resume() {

		for(int j=0; j<totalLoops; j++) {
			for(int k=0; k<loops[j].ranks.length; k++) {
				loops[j].ranks[k].resume();
			}
		}
		for(int j=0; j<totalDAs; j++)
		{
				DAs[j].resume();
		}
	}
	
	public void setHighlight(boolean arg) {

		for(int j=0; j<totalLoops; j++) {
			for(int k=0; k<loops[j].ranks.length; k++) {
				loops[j].ranks[k].setHighlight(arg);
			}
		}
		for(int j=0; j<totalDAs; j++)
		{
				DAs[j].setHighlight(arg);
		}
	}
	
	/**
	 * Sets every rank's related state to false.
	 */
	public void setRelated(boolean arg) {
		for(int i=0; i<totalLoops; i++) {
			for(int j=0; j<loops[i].ranks.length; j++) {
				loops[i].ranks[j].setRelated(false);
			}
		}
	}

	/**
	 * Collects one rsConnectorInfo per rank position, with each position moved by the loop's
	 * location into bay coordinates. Under bAal the connector covers the whole loop: for 1 row of
	 * 20-pixel ranks, its height is max(2,1)*20+4=44. Loops with no positions or no location are
	 * skipped.
	 */
	public Vector getConnectionInfo() {
		Vector ci=new Vector();
		Point p=getLocation();
		for(int i=0; i<totalLoops; i++) {
			Point pa[]=loops[i].getPositions();
			Point o=loops[i].getLocation();
			int numRows = loops[i].numRows;
			if(pa!=null&&o!=null) {
				for(int j=0; j<pa.length; j++)
				{
					pa[j].translate(o.x,o.y);
					Dimension d=loops[i].ranks[j].getSize();
					rsConnectorInfo rci;
					if (rsTorrivo.bAal)
					{
						rci=new rsConnectorInfo(loops[i].ranks[j].id,p,o,d.width,(Math.max(2,numRows) * d.height) + 4);
					}
					else
					{
						rci=new rsConnectorInfo(loops[i].ranks[j].id,p,pa[j],d.width,d.height);
					}
					ci.addElement(rci);
				}
			}
		}
		return ci;
	}

	public Vector getAllRanks() {
		Vector ranks=new Vector();
		for(int i=0; i<totalLoops; i++) {
			for(int j=0; j<loops[i].ranks.length; j++) {
				ranks.addElement(loops[i].ranks[j].id);
			}
		}
		return ranks;
	}

	public Vector getHighlightedRanks() {
		Vector ranks=new Vector();
		for(int i=0; i<totalLoops; i++) {
			for(int j=0; j<loops[i].ranks.length; j++) {
				if(loops[i].ranks[j].isHighlighted()) {
					ranks.addElement(loops[i].ranks[j].id);
				}
			}
		}
		return ranks;
	}
	
	/**
	 * Stops at the first highlighted rank.
	 */
	public boolean isHighlighted() {
		boolean rv=false;
		for(int i=0; i<totalLoops&&(!rv); i++) {
			int nrl=loops[i].ranks.length;
			int j=0; while(j<nrl&&(!rv)) {
				rv=loops[i].ranks[j].isHighlighted(); j++;
			}
		}
		return rv;
	}
	
	/**
	 * dcd.loops is indexed like this bay's loops, so it needs at least as many entries. Without
	 * bAal, loops are laid out in pairs. The second loop of a pair goes first, and its height
	 * sizes the first. The pair then takes rows i+1 and i+2, and i skips the second. With 4 loops,
	 * loops 1 and 0 fill rows 1 and 2, then loops 3 and 2 fill rows 3 and 4. loopHeight keeps its
	 * last value between passes, so an odd last loop reuses the previous pair's height.
	 */
	public void layout(rsDiskAdapterBay dcd) {	

		int					loopHeight=0;
		rsLoop[]			rank		=new rsLoop[rsTorrivo.bAal? 1 : 2];
		
		for(int i=0; i<totalLoops; i++)
		{
			if(i+1<totalLoops && !rsTorrivo.bAal)
			{
				loopHeight=loops[i+1].layout(leftFacing,dcd.loops[i+1],false,0); loops[i+1].validate();
			}
			/*
			 * Without a height from the following loop, fall back
			 * to the default rank height for the first loop.
			 */
			boolean isFirstTop = true;
			if (i == 0 && (loopHeight==0)) {
				loopHeight =rsRank.getDefaultSize().height;
			}
			loops[i].layout(leftFacing, dcd.loops[i], isFirstTop, loopHeight);
			if(i+1<totalLoops && !rsTorrivo.bAal) { loops[i].validate(); RCAdd(loops[i],i+1,rankColumn,1,1); i++; }
			RCAdd(loops[i],i+1,rankColumn,1,1);
		} /* totalLoops */
		
		/*
		 * Build up the height of all the DAs so as to
		 * possibly control the size of this bay.
		 */
		int		totalDAsHeight	=0;

		// Without bAal, adapter i spans rows 2i+1 and 2i+2 and owns loops 2i and 2i+1, so there
		// must be at least twice as many loops as adapters. Under bAal, adapter i owns loop i
		// alone.
		for(int i=0; i<totalDAs; i++)
		{
			if (rsTorrivo.bAal)
			{
				rank[LEFT]	=loops[i];
			}
			else
			{
				rank[LEFT]	=loops[i<<1];
				rank[RIGHT]	=loops[(i<<1)+1];
			}
			DAs[i].layout(rank,DAs[i].getSize().height);
			DAs[i].validate();

			if (rsTorrivo.bAal)
			{
				RCAdd(DAs[i],i+1,DAColumn,1,1); /* add 1 DA per row */

				totalDAsHeight	+=DAs[i].getSize().height;

			}
			else
			{
				RCAdd(DAs[i],(i<<1)+1,DAColumn,2,1); /* add 1 DA per 2 rows */
			}
		}
		
		// Width starts at the widest loop. Height is the sum of the loop heights plus the label
		// and the insets.
		totalHeight=totalWidth=0;

		d=new Dimension();
		for(int i=0; i<totalLoops; i++) { cd=loops[i].getSize();
		if(cd.width>totalWidth) totalWidth=cd.width; totalHeight+=cd.height; }
		d.height=totalHeight+=textHeight+insetValue*2+2;

		// Reads the first adapter's size, so the bay needs at least one adapter.
		Dimension dimtemp=DAs[0].getSize();
		int height;
		if (rsTorrivo.bAal)
		{
			/*
			 * For SSA, base the height on the summed heights of the DAs.
			 */
			height	=totalDAsHeight+(2*textHeight+insetValue*2);
		}
		else
		{
			// Without bAal, height is every adapter counted at the first adapter's height.
			height=textHeight+dimtemp.height*totalDAs+insetValue*2;
		}
		if(height>totalHeight)
		{
			d.height=totalHeight=height;
		}
		d.width=totalWidth+=insetValue*2+dimtemp.width+2;

		// Only the width fix-up is conditional; the extra 10 pixels of height are always added.
		if(d.width<textWidth) d.width=textWidth; d.height+=10;
		/*
		 * Bump up the smallest height and width
		 */
		if(d.width<MAX_WIDTH) d.width=MAX_WIDTH;
		if(d.height<MAX_HEIGHT) d.height=MAX_HEIGHT;
		/* Force it */
		setSize(d.width,d.height);
		setBackground(rsCPSSvars.COLOR_BG);
	}

	/**
	 * Skips exactly one check after a child has already reported the event.
	 */
	public void checkChild(MouseEvent e) { if(childMouseEvent) childMouseEvent=false; else check(e); }

	/**
	 * An event from a rank goes to every loop and then to every adapter, unless noRankCheck is
	 * set. An event from an adapter goes only to the adapters. Events from other components are
	 * ignored.
	 */
	public void check(MouseEvent e) {
		Component c=e.getComponent();
		if(c instanceof rsRank) { if(!noRankCheck)
			{ i=0; while(i<totalLoops) { loops[i].checkChild(e); i=i+1; } checkDA(e); return; } }
		else
			if(c instanceof rsDiskAdapter) checkDA(e);
	}

	/**
	 * The parent must be an rsDiskBays, or the cast fails.
	 */
	public void wakeUp(MouseEvent e, rsCPSSInfo info) { childMouseEvent=true; check(e);
					((rsDiskBays) getParent()).wakeUp(e,info); }

	/**
	 * The top inset leaves room for the label row.
	 */
	public Insets getInsets() { return new Insets(textHeight+insetValue,insetValue,insetValue,insetValue); }

	public Dimension getPreferredSize() { return d; }

	public void paint(Graphics g)
	{

		g.setColor(rsCPSSvars.COLOR_NAMES);
		Insets     i=getInsets();
		g.setFont(f);
		g.drawString(s,i.left+2,insetValue-2+textY);
		int w=getSize().width-i.left-i.right;
		int h=getSize().height-i.bottom;
		g.setColor(rsCPSSvars.COLOR_OUTLINES);

		// Outlines the area below the label, 2 pixels outside the left inset.
		g.drawRect(i.left-2,insetValue-2,w+3,h);

		if (rsTorrivo.bAal)
		{
			/*
			 * For SSA, draw separating lines between the DAs
			 */

			for (int ii=0;ii<totalDAs-1;ii++)
			{
				Rectangle bound	=DAs[ii].getBounds();
				// Each separator sits 2 pixels below an adapter's bounds. The last adapter gets
				// none.
				g.drawLine(i.left-2,bound.y+bound.height+2,w+3,bound.y+bound.height+2);
			}
		}
	}

	/**
	 * Also repaints each child component.
	 */
	public void repaint()
	{
		super.repaint();
		for(int i=0; i<getComponentCount(); i++)
		{
			getComponent(i).repaint();
		}
	}

	void checkDA(MouseEvent e) { for(int i=0; i<totalDAs; i++) DAs[i].check(e); }

	/**
	 * Gives the layout the cell of c, as row r, column cx, rs rows and cs columns, before adding
	 * c.
	 */
	void RCAdd(Component c,int r,int cx,int rs,int cs) {
				rsRCInfo rci=new rsRCInfo(); rci.row=r; rci.col=cx; rci.rows=rs;
				rci.cols=cs; rcl.setRCInfo(c,rci); add(c); }

    public synchronized void mouseExited(MouseEvent e) { }

    public synchronized void mouseEntered(MouseEvent e) { }

    public synchronized void mouseReleased(MouseEvent e) { }

    public synchronized void mouseClicked(MouseEvent e) { }

    /**
     * Acts only on adapters that are responsive. It sets the flag before checkDA and the parent
     * call, so that a check coming back to this bay is skipped once.
     */
    public synchronized void mousePressed(MouseEvent e) {
		rsCPSSInfo id=null;
		Component c=e.getComponent();
		if(c instanceof rsDiskAdapter)
		if(((rsDiskAdapter)c).getResponsive()) {
			id=((rsDiskAdapter)c).getID();
			childMouseEvent=true;
			checkDA(e);
			rsDiskBays parent=(rsDiskBays)getParent();
			parent.wakeUp(e,id);
		}
	}
}
