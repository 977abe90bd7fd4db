package torrivo.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import torrivo.info.rsLogicalRank;
import torrivo.info.rsTorrivo;
import torrivo.tools.rsMBtoGB;

/**
 * This class represents a rectangular box on the screen used to represent a Rank,
 * optionally filled with its storage utilization.
 */
public class rsRank extends rsCPSSBaseObject
{	
	// ---- constants & data...
	boolean drawUtilized = false;
	/**
	 * i is a shared field reused as the loop index in the constructor, paint and setUtilization,
	 * so none of those loops may call another while it is running.
	 */
	int i, origInfoSize, rankWidth, rankHeight;

	// ---- utilization stats/info
	long
		spAssigned    = 0,
		spHost        = 0,
		spNotAlloc    = 0,
		spTotal       = 0,
		spUnassigned  = 0;

	/**
	 * MIN_PCT is the smallest share, in percent, a nonzero category is drawn with, so a tiny slice
	 * stays visible. TOTAL_STATS is the number of categories: host, assigned, unassigned and not
	 * allocated, in that order.
	 */
	static final int
		MIN_PCT = 5,
		TOTAL_STATS = 4;

	int[] adjPct;
	int[] adjPix;

	long[] rawSiz;
	float[] rawPct;
	String[] pctStr;
	String[] hdrStr;
	Color[] colors;
	rsMBtoGB MBGB = new rsMBtoGB();

	/**
	 * CONSTRUCTOR for empty (free) Rank
	 * @param pInfo CPSS object info
	 * @param sa a reference to rsTorrivoApplet
	 */
	rsRank(rsCPSSInfo pInfo, rsTorrivoApplet sa)
	{
		super(pInfo, sa);
		rankWidth  = defaultRankWidth;
		rankHeight = defaultRankHeight;
	}
	
	/**
	 * CONSTRUCTOR for a Rank described by the configuration
	 * @param pInfo CPSS object info
	 * @param cpssCfg a reference to rsCPSSCFG
	 * @param sa a reference to rsTorrivoApplet
	 */
	rsRank(rsCPSSInfo pInfo, rsCPSSCFG cpssCfg, rsTorrivoApplet sa)
	{
		super(pInfo, sa);

		rankWidth  = defaultRankWidth;  // ---- rsRank width
		rankHeight = defaultRankHeight; // ---- rsRank height

		// ---- Local/worker variables
		boolean iTmpCond = false;
		short iTmp = -1;
		rsLogicalRank rTmp = null;
		rsLogicalRank rTmp6 = null;
		Vector stgAddrs = new Vector(8);
		Vector alRanks  = new Vector(2, 2);

		// The value returned here is discarded.
		cpssCfg.getID(rsCPSSCFG.ROOT, pInfo.parent);
		// The name is read by fixed character positions: position 5 is the adapter, 1 the cluster,
		// 7 the loop and 9 onward the rank. A name shorter than 10 characters throws
		// StringIndexOutOfBoundsException.
		id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_ADPTR"))
				               .append(pInfo.name.substring(5, 6)).toString());
		// A "?" in the cluster position means the cluster is not set, so the unset text is shown
		// in place of it.
		if (pInfo.name.substring(1, 2).equals("?"))
		{
			id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_CLSTR"))
					               .append(sa.getText("LV_STR_UNSET")).toString());
		}
		else
		{
			id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_CLSTR"))
					               .append(pInfo.name.substring(1, 2)).toString());
		}
		// The loop line is only added when rsTorrivo.bAal is false.
		if (!rsTorrivo.bAal)
			id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_LOOP"))
				               .append(pInfo.name.substring(7, 8)).toString());
		id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_RANK"))
				               .append(pInfo.name.substring(9)).toString());

		/*
			Rank type
		*/
		if (pInfo.type == 9)
		{
			id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_STOR_TYP")).
					               append(sa.getText("ALVC_CAT1_VAL1")).toString());
			// For type 9 the group members are looked up as the name plus "D0" through "D7".
			rTmp = cpssCfg.getRankObj(new StringBuffer().append(pInfo.name).append("D0").toString());

			// iTmp ends up holding the track format of the last member found. If no member is
			// found it stays -1, and the label falls through to the mixed text.
			for (int b = 0; b < 8; b++)           // ---- get a list of all ranks in this rank group
			{
				rTmp6 = cpssCfg.getRankObj(new StringBuffer().append(pInfo.name)
						                           .append("D").append(b).toString());
				if (rTmp6 != null)
				{
					alRanks.addElement(rTmp6);
					iTmp = rTmp6.trackFormat();
				}
			}
			// Any member whose format differs from the last one marks the group as mixed.
			for (int b = 0; b < alRanks.size(); b++)
				if (((rsLogicalRank) alRanks.elementAt(b)).trackFormat() != iTmp)
					iTmpCond = true;

			String sTmp = sa.getText("LV_MIXED");
			if (!iTmpCond)
			{
				switch (iTmp)
				{
					case 0:
						sTmp = sa.getText("LV_TRAK0");
						break;
					case 1:
						sTmp = sa.getText("LV_STR_3380");
						break;
					case 2:
						sTmp = sa.getText("LV_STR_3390");
						break;
					default:
						break;
				}
			}
			id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_TRK_FMT"))
					                   .append(sTmp).toString());
		}
		else
		{
			// For other types the rank is looked up by its own name. When it is missing, the
			// storage type line is omitted and the track format falls back to the DR_TRAK1 text.
			rTmp = cpssCfg.getRankObj(pInfo.name);
			if (rTmp != null)
			{
				String sTmp;
				switch (rTmp.rankType())
				{
					case 1:
						sTmp = sa.getText("ALVC_CAT1_VAL0");
						break;
					case 3:
						sTmp = sa.getText("ALVC_CAT1_VAL2");
						break;
					case 4:
						sTmp = sa.getText("ALVC_CAT1_VAL3");
						break;
					default:
						sTmp = "";
						break;
				}
				id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_STOR_TYP"))
						                   .append(sTmp).toString());
			}

			String sTmp;
			sTmp = sa.getText("DR_TRAK1");
			if (rTmp != null)
			{
				switch (rTmp.trackFormat())
				{
					case 0:
						sTmp = sa.getText("LV_TRAK0");
						break;
					case 1:
						sTmp = sa.getText("LV_STR_3380");
						break;
					case 2:
						sTmp = sa.getText("LV_STR_3390");
						break;
					default:
						break;
				}
			}
			id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_TRK_FMT"))
					                   .append(sTmp).toString());
		}

		/*
			logical storage system
		*/
		if ((pInfo.type != 9) && (rTmp != null))
		{
			int iLA = rTmp.owner().logicalAddress();
			id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_LSS")).append("0x")
					                   .append(Integer.toHexString(iLA).toUpperCase()).toString());
		}
		else if ((pInfo.type == 9) && (!alRanks.isEmpty()))
		{
			// The LSS addresses of the group are collected without duplicates and joined with
			// commas, e.g. "0x10,0x11".
			for (int b = 0; b < alRanks.size(); b++)
			{
				int iLA = ((rsLogicalRank) alRanks.elementAt(b)).owner().logicalAddress();
				String sTmp = new StringBuffer().append("0x").append(Integer.toHexString(iLA).toUpperCase()).toString();
				if (!stgAddrs.contains(sTmp))
					stgAddrs.addElement(sTmp);
			}
			if (stgAddrs.size() > 0)
			{
				String sTmp = new StringBuffer().append(stgAddrs.elementAt(0)).append("").toString();
				for (int b = 1; b < stgAddrs.size(); b++)
					sTmp = new StringBuffer().append(sTmp).append(",").append(stgAddrs.elementAt(b)).toString();
				id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_LSS")).append(sTmp).toString());
			}
			else
				id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_LSS"))
						                   .append(sa.getText("LV_STR_LSS_NONE")).toString());
		}
		else
			id.info.addElement(new StringBuffer().append(sa.getText("LV_STR_LSS"))
					                   .append(sa.getText("LV_STR_LSS_NONE")).toString());

		// ---- setup & initialize...
		origInfoSize = pInfo.info.size();         // Save the original information size

		Dimension d = getDefaultSize();
		this.d.width = d.width; this.d.height = d.height;
		setSize(this.d.width, this.d.height);
		adjPct = new int[TOTAL_STATS];
		adjPix = new int[TOTAL_STATS];
		rawPct = new float[TOTAL_STATS];
		pctStr = new String[TOTAL_STATS];
		hdrStr = new String[TOTAL_STATS];
		rawSiz = new long[TOTAL_STATS];
		colors = new Color[TOTAL_STATS];

		// Every category starts at zero size and zero width, so paint draws no bar until
		// setUtilization runs.
		for (i = 0; i < TOTAL_STATS; i++)
		{
			rawSiz[i] = 0;
			adjPct[i] = 0;
			adjPix[i] = 0;
			rawPct[i] = 0;
			pctStr[i] = null;
		}
		// The header strings and colors are indexed the same way as rawSiz: 0 host, 1 assigned, 2
		// unassigned, 3 not allocated.
		hdrStr[0] = sa.getText("LV_STR_HSTG");
		hdrStr[1] = sa.getText("LV_STR_ASSGN");
		hdrStr[2] = sa.getText("LV_STR_UNASSGN");
		hdrStr[3] = sa.getText("LV_STR_NALLOC");
		colors[0] = rsCPSSvars.COLOR_STORAGE_HOST;
		colors[1] = rsCPSSvars.COLOR_STORAGE_ASSGN;
		colors[2] = rsCPSSvars.COLOR_STORAGE_UNASSGN;
		colors[3] = rsCPSSvars.COLOR_STORAGE_NALLOC;
	}

	/**
	 * Paint this rsRank object
	 * @param g the graphics context to use
	 */
	public void paint(Graphics g)
	{
		// Unrelated ranks are painted in the background color. Related ranks with no utilization
		// set are painted in the not-allocated color.
		if (!related)
			g.setColor(rsCPSSvars.COLOR_BG);
		else if (!drawUtilized)
			g.setColor(rsCPSSvars.COLOR_STORAGE_NALLOC);
		else
			g.setColor(rsCPSSvars.COLOR_FG);
		g.translate(insetValue, insetValue);
		g.fillRect(1, 1, rankWidth, rankHeight);
		g.setColor(rsCPSSvars.COLOR_OUTLINES);
		g.drawRect(0, 0, rankWidth, rankHeight);

		// ---- Draw utilization...
		if (drawUtilized && related)
		{
			// The bars are drawn left to right inside the 1-pixel outline. setUtilization keeps
			// their total width within rankWidth - 1.
			int iLocPix = 1;
			for (i = 0; i < TOTAL_STATS; i++)
			{
				if (adjPix[i] > 0)
				{
					g.setColor(colors[i]);
					g.fillRect(iLocPix, 1, adjPix[i], rankHeight - 1);
					iLocPix += adjPix[i];
				}
			}
		}
	}

	static final int defaultRankWidth = 80;
	static final int defaultRankHeight = 12;

	/**
	 * Reset the utilization so that it is no longer drawn
	 */
	public void resetUtilization()
	{
		drawUtilized = false;
	}

	/**
	 * Set this Rank's utilization from raw storage sizes
	 */
	public void setUtilization(long sTot, long sAsg, long sUna, long sNal, long sHost)
	{
		// Drops the stat lines from any earlier call so that repeated updates replace them.
		if (id.info.size() != origInfoSize)
			id.info.setSize(origInfoSize);

		spTotal = sTot;               // ---- sTot = total storage
		int m, iRem = 0;
		rawSiz[0] = sHost;
		// Assigned storage includes host storage, so host is subtracted to leave only the non-host
		// assigned part.
		rawSiz[1] = sAsg - sHost;       // ---- "assigned + unassigned = Total"
		rawSiz[2] = sUna;               //      "Assigned = Host + VM"
		rawSiz[3] = sNal;
		// The 0.5% rounding bias is added before scaling. For example, 33 of 200 gives (0.165 +
		// 0.005) * 100 = 17. If sTot is 0 and a size is nonzero, the float division gives Infinity
		// or NaN.
		for (i = 0; i < TOTAL_STATS; i++)
			if (rawSiz[i] == 0)
				rawPct[i] = 0;
			else
				rawPct[i] = ((float) rawSiz[i] / sTot + .005f) * 100f;

		String sTotStr = MBGB.getGBStr(sTot);

		for (i = 0; i < TOTAL_STATS; i++)
			pctStr[i] = new StringBuffer().append(hdrStr[i]).append(" ")
					.append(MBGB.getGBStr(rawSiz[i])).append("/").append(sTotStr).append("GB (")
					.append((int) rawPct[i]).append("%)").toString();
		// A category under MIN_PCT is raised to MIN_PCT, and the percent borrowed is added to
		// iRem. For example, 2% becomes 5% with iRem += 3.
		for (i = 0; i < TOTAL_STATS; i++)
			if (rawPct[i] > 0 && rawPct[i] < MIN_PCT)
			{
				iRem += (MIN_PCT - rawPct[i]);
				adjPct[i] = MIN_PCT;
			}
			else
				adjPct[i] = (int) rawPct[i];
		// The borrowed percent is taken back one point at a time from the categories above
		// MIN_PCT. If none is above MIN_PCT, this loop never ends.
		while (iRem > 0)
			for (i = 0; i < TOTAL_STATS; i++)
				if (adjPct[i] > MIN_PCT)
				{
					adjPct[i]--;
					iRem--;
				}
		// Percentages are turned into pixels with the same rounding bias. For example, 50% of 80
		// gives (0.5 + 0.005) * 80 = 40 pixels.
		for (i = 0; i < TOTAL_STATS; i++)
			if (adjPct[i] > 0)
				adjPix[i] = (int) ((adjPct[i] / 100f + .005f) * rankWidth);
			else
				adjPix[i] = 0;
		for (i = m = 0; i < TOTAL_STATS; i++)
			m += adjPix[i];
		// Pixels over rankWidth - 1 are trimmed one per category per pass. The loop stops if no
		// category has pixels left to remove.
		iRem = m - (rankWidth - 1);
		while (iRem > 0)
		{
			boolean bDef = true;
			for (i = 0; i < TOTAL_STATS && iRem > 0; i++)
				if (adjPix[i] > 0)
				{
					adjPix[i]--;
					iRem--;
					bDef = false;
				}
			if (bDef)
				break;
		}
		for (i = 0; i < TOTAL_STATS; i++)
			id.info.addElement(pctStr[i]);
		drawUtilized = true;
	}

	/**
	 * Set this Rank's utilization based on the CPSS Rank information
	 * @param rInfo the rsRankInfo class that stores Extent Pool utilization data
	 */
	public void setUtilization(rsRankInfo rInfo)
	{
		// A null rInfo leaves the current utilization unchanged. Host storage is passed as 0 here.
		if (rInfo == null) return;
		setUtilization(rInfo.total, rInfo.assigned, rInfo.unassigned, rInfo.nalloc, 0);
	}

	/**
	 * Get this rsRank object's default size
	 */
	public static Dimension getDefaultSize()
	{
		// The default size is the rank box plus its outline and insets: 86 x 18.
		return new Dimension(4 + 82, 6 + 12);
	}

	/**
	 * Set this Rank's utilization based on the CPSS Rank and HOST Rank information
	 * @param rInfo  the rsRankInfo class that stores Extent Pool utilization data
	 * @param hrInfo the rsHostRankInfo class that stores Rank utilization data
	 */
	public void setUtilization(rsRankInfo rInfo, rsHostRankInfo hrInfo)
	{
		// Nothing changes unless both objects are present. The host total becomes the host slice.
		if (rInfo == null || hrInfo == null) return;
		setUtilization(rInfo.total, rInfo.assigned, rInfo.unassigned, rInfo.nalloc, hrInfo.total);
	}
}
