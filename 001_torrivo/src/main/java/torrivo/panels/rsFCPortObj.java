/*
 * Holds one FC port together with its original and pending topology and protocol values, plus a
 * flag recording whether either was changed.
 */
package torrivo.panels;

import java.awt.Panel;

import torrivo.info.rsFCPort;

/*
**
**	This object is used to track the status of a single FC port.
**
*/


class rsFCPortObj extends Panel {

	public rsFCPort thisFCPort = null;
	public short origTopology, newTopology, origProtocol, newProtocol;
	public boolean portConfigChanged = false;
	private rsPortPanel parent;

	// *** Constructor ***

	public rsFCPortObj (rsFCPort portobj, rsPortPanel myparent) {
		parent = myparent;
		thisFCPort = portobj;
		newTopology = origTopology = portobj.topology ();
		newProtocol = origProtocol = portobj.protocol ();
	}

	public void setTopology (short topVal) {
		newTopology = topVal;
		// The flag only ever turns on: with origTopology 2, setting 3 makes it true, and setting 2
		// again leaves it true.
		this.portConfigChanged = this.portConfigChanged || this.newTopology != origTopology;
		return;
	}

	public void setProtocol (short protVal) {
		newProtocol = protVal;
		this.portConfigChanged = this.portConfigChanged || this.newProtocol != origProtocol;
		return;
	}

}
