/*
 * Maps short help-topic keys to relative paths of English HTML help pages through the standard
 * ListResourceBundle lookup, so getString or getObject on a key returns that page's path; some key
 * pairs (SA and SA2, CU and CU2, PAV and PAV2) lead to the same page.
 */
package torrivo.tools;

import java.util.ListResourceBundle;

public class rsHelpBundle_en_US extends ListResourceBundle {
	/**
	 * Each entry is a key and its page path; a key not listed here makes a bundle lookup throw
	 * MissingResourceException, unless a parent bundle supplies it.
	 */
	static final Object[][] contents = {
		{ "ITR", "../help/enus/rsMaster_intro.html" },
		{ "ST", "../help/enus/rsMaster_status.html" },
		{ "PN", "../help/enus/rsMaster_probnot.html" },
		{ "CM", "../help/enus/rsMaster_comm.html" },
		{ "STO", "../help/enus/rsMaster_storalloc.html" },
		{ "SA", "../help/enus/rsMaster_stortab.html" },
		{ "SA2", "../help/enus/rsMaster_stortab.html" },
		{ "USR", "../help/enus/rsMaster_user.html" },
		{ "LIC", "../help/enus/rsMaster_lic.html" },
		{ "HOS", "../help/enus/rsMaster_modhost.html" },
		{ "HOS390", "../help/enus/rsMaster_mod390host.html" },
		{ "POR", "../help/enus/rsMaster_config.html" },
		{ "CUI", "../help/enus/rsMaster_configCU.html" },
		{ "VLC", "../help/enus/rsMaster_addvolC.html" },
		{ "FB", "../help/enus/rsMaster_fbarray.html" },
		{ "CU", "../help/enus/rsMaster_custorage.html" },
		{ "CU2", "../help/enus/rsMaster_custorage.html" },
		{ "CCA", "../help/enus/rsMaster_ckdarray.html" },
		{ "RAN", "../help/enus/rsMaster_addvol1.html" },
		{ "VOL", "../help/enus/rsMaster_addvol2.html" },
		{ "LUN", "../help/enus/rsMaster_modvol.html" },
		{ "VG", "../help/enus/rsMaster_modckdvol.html" },
		{ "MDU", "../help/enus/rsMaster_moduser.html" },
		{ "MS", "../help/enus/rsMaster_modsupport.html" },
		{ "ME", "../help/enus/rsMaster_modemail.html" },
		{ "MP", "../help/enus/rsMaster_modpager.html" },
		{ "MSN", "../help/enus/rsMaster_modsnmp.html" },
		{ "OPS", "../help/enus/rsMaster_opensys.html" },
		{ "PAV", "../help/enus/rsMaster_configPAV.html" },
		{ "PAV2", "../help/enus/rsMaster_configPAV.html" },
		{ "CSB", "../help/enus/rsMaster_custombus.html" }
	};

	/**
	 * ListResourceBundle calls this to build its key table; it returns the shared static array
	 * itself on every call, not a copy.
	 */
	public Object[][] getContents() {
		return(contents);
	}
}
