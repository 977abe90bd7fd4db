/*
 * Holds constants shared by the storage panels: size limits, highlight and host-type codes,
 * relative GIF image paths, fixed-width storage labels with their colours, and status colours.
 * Every field is static and final, so callers read them through the class name without an
 * instance. Several colours are copied from rsTorrivoApplet fields when the class loads, and the
 * rest are fixed RGB values.
 */
package torrivo.panels;

import java.awt.Color;

public class rsCPSSvars
{	
	final static public int MAX_LOGICAL_CONTAINERS = 3;
	final static public int MAX_DRAWERS_PER_BAY = 8;

	/**
	 * NO_HIGHLIGHT and HIGHLIGHTED are the two highlight state codes; most host images below come
	 * in plain and '_y' highlighted pairs, such as IMAGE_PC and IMAGE_HIGHLIGHTED_PC.
	 */
	final static public int NO_HIGHLIGHT = 0;
	final static public int HIGHLIGHTED  = 1;
	
	/**
	 * Host type codes run from 0 to 4 with no gaps, so NUM_HOST_TYPES (5) can size an array
	 * indexed by them. A new type needs the next free code and a larger count.
	 */
	final static public int PC = 0;
	final static public int RISC = 1;
	final static public int MIDRANGE = 2;
	final static public int MAINFRAME = 3;
	final static public int ROUTER = 4;
	final static public int NUM_HOST_TYPES = 5; 

	/**
	 * Every image path starts with '../graphics/' and is resolved by whatever loads it, so moving
	 * the graphics folder means changing each entry.
	 */
	public final static String IMAGE_POWR = "../graphics/rsLVt_up.gif";
	public final static String IMAGE_HOST = "../graphics/rsRisc.gif";
	public final static String IMAGE_HOST_PBL = "../graphics/rsLVptL.gif";
	public final static String IMAGE_HOST_PBLG = "../graphics/rsLVptLG.gif";
	public final static String IMAGE_HOST_PBR = "../graphics/rsLVptR.gif";
	public final static String IMAGE_HOST_PBRG = "../graphics/rsLVptRG.gif";

	public final static String IMAGE_HIGHLIGHTED_HOST = "../graphics/rsRisc_y.gif";

	public final static String IMAGE_PC = "../graphics/rsPc.gif";
	public final static String IMAGE_HIGHLIGHTED_PC = "../graphics/rsPc_y.gif";
	public final static String IMAGE_MIDRANGE = "../graphics/rsMidrange.gif";
	public final static String IMAGE_HIGHLIGHTED_MIDRANGE = "../graphics/rsMidrange_y.gif";
	public final static String IMAGE_MAINFRAME = "../graphics/rsMainframe.gif";
	public final static String IMAGE_HIGHLIGHTED_MAINFRAME = "../graphics/rsMainframe_y.gif";
	public final static String IMAGE_ROUTER = "../graphics/rsRouter.gif";
	public final static String IMAGE_HIGHLIGHTED_ROUTER = "../graphics/rsRouter_y.gif";

	public final static String IMAGE_SCSI_CARD = "../graphics/rsLVSCSIcard.gif";
	public final static String IMAGE_HL_SCSI_CARD = "../graphics/rsLVscsifl.gif";
	public final static String IMAGE_HR_SCSI_CARD = "../graphics/rsLVscsifr.gif";
	public final static String IMAGE_HB_SCSI_CARD = "../graphics/rsLVscsiflfr.gif";
	public final static String IMAGE_L_SSA_CARD = "../graphics/rsLVssal.gif";
	public final static String IMAGE_R_SSA_CARD = "../graphics/rsLVssar.gif";
	public final static String IMAGE_ESCON_CARD = "../graphics/rsLVESCONcard.gif";
	public final static String IMAGE_HL_ESCON_CARD = "../graphics/rsLVesconfl.gif";
	public final static String IMAGE_HR_ESCON_CARD = "../graphics/rsLVesconfr.gif";
	public final static String IMAGE_HB_ESCON_CARD = "../graphics/rsLVesconflfr.gif";
	public final static String IMAGE_FC_CARD = "../graphics/rsLVFIBREcard.gif";
	public final static String IMAGE_H_FC_CARD = "../graphics/rsLVfibrefl.gif";

	/**
	 * IMAGE_HFL_SCSI_CARD and IMAGE_HFR_SCSI_CARD name the same files as IMAGE_HL_SCSI_CARD and
	 * IMAGE_HR_SCSI_CARD, so changing one path of such a pair leaves the other unchanged.
	 */
	public final static String IMAGE_HFL_SCSI_CARD = "../graphics/rsLVscsifl.gif";
	public final static String IMAGE_HFR_SCSI_CARD = "../graphics/rsLVscsifr.gif";
	public final static String IMAGE_HSL_SCSI_CARD = "../graphics/rsLVscsisl.gif";
	public final static String IMAGE_HSR_SCSI_CARD = "../graphics/rsLVscsisr.gif";
	public final static String IMAGE_HFLSR_SCSI_CARD = "../graphics/rsLVscsiflsr.gif";
	public final static String IMAGE_HSLFR_SCSI_CARD = "../graphics/rsLVscsifrsl.gif";

	/**
	 * Each storage label is padded with trailing spaces to 14 characters so the labels line up;
	 * 'Assigned' is 8 letters plus 6 spaces. A changed label must keep that width.
	 */
	final static public String STRING_STORAGE_ASSGN = "Assigned      ";
	final static public String STRING_STORAGE_NALLOC = "Not Allocated ";
	final static public String STRING_STORAGE_UNASSGN = "Unassigned    ";
	final static public String STRING_STORAGE_HOST = "Host Storage  ";
	
	/**
	 * These colours are read from rsTorrivoApplet when this class is first loaded, so later
	 * changes to the applet fields do not reach them.
	 */
	final static public Color COLOR_BG = rsTorrivoApplet.bg_color1;
	final static public Color COLOR_FG = rsTorrivoApplet.txt_color1;
	final static public Color COLOR_LABELS = rsTorrivoApplet.txt_color1;
	final static public Color COLOR_NAMES = rsTorrivoApplet.hdr_color1;
	final static public Color COLOR_OUTLINES = rsTorrivoApplet.hdr_color2;
	
	final static public Color COLOR_LINES = rsTorrivoApplet.txt_color1;
	final static public Color COLOR_OBJ_HIGHLIGHT = rsTorrivoApplet.txt_color1;
	final static public Color COLOR_CONTAINER_BG = rsTorrivoApplet.bg_color1;
	final static public Color COLOR_CONTAINER_HIGHLIGHT = Color.yellow;
	final static public Color COLOR_RELATED_HIGHLIGHT = Color.yellow;
	final static public Color COLOR_BUTTON_HELP = Color.yellow;
	
	/**
	 * Each storage colour goes with the STRING_STORAGE label of the same suffix.
	 */
	final static public Color COLOR_STORAGE_ASSGN = new Color(204, 0, 0);
	final static public Color COLOR_STORAGE_NALLOC = new Color(41, 204, 102);
	final static public Color COLOR_STORAGE_UNASSGN = new Color(255, 204, 41);
	final static public Color COLOR_STORAGE_HOST = new Color(153, 102, 204);

	final static public Color COLOR_STATUS_NORMAL = rsTorrivoApplet.hdr_color2;
	/**
	 * The status colours run from light yellow to red as green and blue drop: OK is 255,255,102,
	 * DEGRADED 255,204,0, LOST 255,153,0 and DATALOSS 255,0,0.
	 */
	final static public Color COLOR_STATUS_OK = new Color(255, 255, 102);
	final static public Color COLOR_STATUS_DEGRADED = new Color(255, 204, 0);
	final static public Color COLOR_STATUS_LOST = new Color(255, 153, 0);
	final static public Color COLOR_STATUS_DATALOSS = new Color(255, 0, 0);

	final static public int MAX_HEIGHT = 395;
	final static public int MAX_WIDTH = 671;
	
	/**
	 * Read once from the JVM property at class load, so text built with it uses the host's
	 * separator, such as \n on Unix-like systems or \r\n on Windows.
	 */
	final static public String LE = System.getProperty("line.separator");

	final static public int PORTS_PER_CARD = 2;
	final static public int MAX_AS400HOSTS 	 = 1;
	public final static int MAX_NON_AS400HOSTS = 4;

	/**
	 * The constructor is package-private, so classes outside torrivo.panels cannot create an
	 * instance.
	 */
	rsCPSSvars() {}

}
