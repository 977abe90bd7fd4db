/*
 * Holds the attributes of one host connection and orders hosts by nickname, ignoring case. FC
 * ports may be given as an array or as a Vector, and each getter builds the missing form on first
 * request when only the other was given.
 */
package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsHostData;
import torrivo.tools.rsComparable;

/**
 * Host Connections CPSS data model
 */
class rsHostInfo implements rsComparable {
	// nickname
	String Snickname;

	// host type
	short sType;

	// capability
	short sCapability;

	// attachment
	short sAttch;

	// id
	int iResId;

	// wwpn
	String Swwpn;

	// ip address
	String SipAddress;

	// host data description
	String Sdesc;

	// associated fc port
	String SFCPort[] = null;

	// host data
	rsHostData hdCurr;

	// extended fc port info
	Vector vecFCP = null;

	/**
	 * Argument order puts attach before capability, unlike the field order.
	 */
	rsHostInfo( String nickname, short type, short attach, short capability, String wwpn, String ipAddr, String description, String fc [], Vector fc2, int resId, rsHostData HD ) {
		Snickname = nickname;
		sType = type;
		sAttch = attach;
		sCapability = capability;
		Swwpn = wwpn;
		SipAddress = ipAddr;
		Sdesc = description;
		SFCPort = fc;
		hdCurr = HD;
		iResId = resId;

		vecFCP = fc2;
	}

	// access functions
	public final String nickName() {
		return Snickname;
	}

	public final short getType() {
		return sType;
	}

	public final short getAttachment() {
		return sAttch;
	}

	public final short getCapability() {
		return sCapability;
	}

	public final String getWWPN() {
		return Swwpn;
	}

	public final String getIPAddress() {
		return SipAddress;
	}

	public final String getDescription() {
		return Sdesc;
	}

	public final String[] getFCPort() {
            // Built only when the array is null and the vector is non-empty, from each element's
            // toString; the array is then kept, so later changes to the vector do not appear in
            // it.
            if ((SFCPort == null) && (vecFCP!=null) && (vecFCP.size() > 0) ) {
                SFCPort = new String[vecFCP.size()];
                for( int i = 0; i < vecFCP.size(); ++i ) {
                     SFCPort[i] = vecFCP.elementAt( i ).toString();
                }
            }
            return SFCPort;
    }

	public final Vector getFCPortVec() {
            // Built only when the vector is null and the array is non-empty; otherwise the stored
            // vector, possibly null, is returned unchanged.
            if ((vecFCP == null) && (SFCPort!=null) && (SFCPort.length > 0 )) {
                vecFCP = new Vector();
                if(SFCPort.length > 0) {
                    for( int i = 0; i < SFCPort.length; ++i ) {
                         vecFCP.addElement( SFCPort[i] );
                    }
                }
            }
            return vecFCP;
	}

        public final int getResId() {
		return iResId;
	}

        public final rsHostData getHostData() {
		return hdCurr;
	}

        /**
	 * comparative method
	 */
	public int compareTo( Object o ) {
		// Compares upper-cased nicknames, so "alpha" sorts before "Beta"; a null nickname or an
		// argument that is not an rsHostInfo throws.
		return( nickName().toUpperCase().compareTo( ( ( rsHostInfo ) o ).nickName().toUpperCase() ) );
	}
}
