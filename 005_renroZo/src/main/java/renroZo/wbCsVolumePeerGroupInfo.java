package renroZo;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Contains information about all of the target peer volumes specified by a 
 * PPRC (Copy Services or FlashCopy) operation.  
 * The attributes within each target peer volume should apply to that physical peer 
 * only.
 * @see wbCsVolumePeerInfo
 */
public class wbCsVolumePeerGroupInfo implements Cloneable, Serializable, wbCsFlattenable {
	static final long serialVersionUID= -5984864607293548802L;

	// Array offsets
	private static final int IDX_FORMAT = 0;
	/**
	 * Layout of the flattened form: format, peer class name, peer count, length of one flattened
	 * peer, then the peers back to back starting at SAVED_COUNT.
	 */
	private static final int IDX_NAME = 1;
	private static final int IDX_COUNT = 2;
	private static final int IDX_LENGTH = 3;
	private static final int SAVED_COUNT = 4;

	// supported formats
	private static final int SAVED_FORMAT_0 = 0x100;
	private static final int SAVED_FORMAT = SAVED_FORMAT_0;

	private static final String className = "wbCsVolumePeerGroupInfo: ";
	
	wbCsVolumePeerInfo[] peers;

	/**
	 * Walks the live peers array and hands out clones, so callers cannot change the stored peers
	 * through the objects it returns.
	 */
	class wbCsVolumePeerGroupInfoEnumerator implements Enumeration {
		private int currentElement= 0;
		public boolean hasMoreElements() { return (currentElement >= peers.length) ? false : true;  }
		public Object nextElement() { 
			if (currentElement<peers.length) {
				return peers[currentElement++].clone();
			} else {
				throw new NoSuchElementException();
			} 
		}
	}

	/**
	 * Empty constructor.
	 */
	public wbCsVolumePeerGroupInfo() {
		// allocate empty target peers
		peers= new wbCsVolumePeerInfo[0];
	}

	/**
	 * Constructs a <code>wbCsVolumePeerGroupInfo</code> object using the 
	 * specified array of peer volumes.
	 * This constructor stores a clone of each of the specified peers.
	 * @param peerArray An array of <code>wbCsVolumePeerInfo</code> objects specifying one or more peer 
	 * volumes.  This can be <code>null</code> if no peer volumes are applicable.
	 */
	public wbCsVolumePeerGroupInfo(wbCsVolumePeerInfo[] peerArray) {
		// Every peer is cloned on the way in, so later changes to the caller's array or objects do
		// not affect this group. A null element throws NullPointerException.
		super();
		if (peerArray==null) {
			// allocate empty target peers info
			peers= new wbCsVolumePeerInfo[0];
			return;
		}

		peers= new wbCsVolumePeerInfo[peerArray.length];
		for (int i=0; i<peerArray.length; i++) {
			peers[i]= (wbCsVolumePeerInfo)peerArray[i].clone();
		}
	}

	/**
	 * Returns a copy of the target peer group.
	 * This method returns a copy of the target peer volume information.  A deep copy is performed.
	 * @return A deep copy of this object.
	 */
	public Object clone() {
		try {
			// super.clone() copies the peers reference only, so a new array with cloned elements
			// replaces it to make the copy deep.
			wbCsVolumePeerGroupInfo returnObj= (wbCsVolumePeerGroupInfo)super.clone();
			returnObj.peers= new wbCsVolumePeerInfo[peers.length];
			for (int i=0; i<peers.length; i++) {
				returnObj.peers[i]= (wbCsVolumePeerInfo)peers[i].clone();
			}
			return returnObj;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Returns the number of full volume peers.
	 * @return The number of full volume peers in the <code>wbCsVolumePeerGroupInfo</code> object.
	 */
	public int getNumberOfFullVolumePeers() { return peers.length; };

	/**
	 * Returns the total number of out-of-sync tracks, for all full volume peers.
	 * @return The total number of out-of-sync tracks for all full volume peers.
	 */
	public int getTotalOutOfSyncTracks() { 
		int total= 0;

		Enumeration e= getAllFullVolumePeers(); 
		while (e.hasMoreElements()) {
			// Each peer is cloned just to read its count. The long values are narrowed to int and
			// summed without an overflow check.
			total += ((wbCsVolumePeerInfo)e.nextElement()).getOutOfSyncTracks();
		}

		return total; 
	}

	/**
	 * Returns an enumerator containing a copy of all full volume peers.
	 * A deep copy is performed.
	 * @return The enumeration of full volume peers.
	 */
	public Enumeration getAllFullVolumePeers() {
		// return an enumeration of cloned wbCsVolumePeerInfo objects
		return new wbCsVolumePeerGroupInfoEnumerator();
	}

	/**
	 * Restores the <code>wbCsVolumePeerGroupInfo</code> object from the specified string 
	 * array or the String and the class path.
	 * See {@link #toStringArray toStringArray()} for the array string contents.
	 * @return <code>true</code> if the array of strings was successfully parsed, <code>false</code> otherwise.
	 * @see #toStringArray
	 */
	public boolean fromStringArray(String[] sa) {
		int idx = IDX_COUNT;
		String peerClassName = "";

		try {
			// validate header
			idx = IDX_FORMAT;
			// The format marker is checked first; only SAVED_FORMAT is accepted.
			int format= Integer.parseInt(sa[idx]);
			if (format!=SAVED_FORMAT) {
				System.err.println(className+"Unknown format 0x"+Integer.toHexString(format));
				return false;
			}

		idx = IDX_NAME;
			peerClassName = sa[idx];

		idx = IDX_COUNT;
		int count= Integer.parseInt(sa[idx]);
		idx = IDX_LENGTH;
		int stringLength= Integer.parseInt(sa[idx]);
		// Every peer slice is assumed to have the same length, taken from the header.
		String[] subarray= new String[stringLength];

		// Results are built in a temporary array and assigned to peers only after every slice
		// parses, so a failure leaves the existing peers unchanged.
		wbCsVolumePeerInfo[] tmpPeers = new wbCsVolumePeerInfo[count];
		if (count > 0) {
		//	peers are instantiated from the class name stored in the array
			Class ct = Class.forName(peerClassName);

		//	walk through the array of strings and restore each peer object
		//		from its own slice
			int srcStart = SAVED_COUNT;
			for (int i=0; i < count; i++) {
				// The shared buffer is overwritten for each peer, so a peer's fromStringArray must
				// not keep a reference to the array it is given.
				wbCsUtil.copySubArray(subarray, 0, stringLength, sa, srcStart, stringLength, "");
				srcStart += stringLength;
				tmpPeers[i] = (wbCsVolumePeerInfo)ct.newInstance();
				if (!tmpPeers[i].fromStringArray(subarray)) return false;
			}
		}
		peers = tmpPeers;
		return true;

		} catch (ArrayIndexOutOfBoundsException e) {
			// A short input array usually shows up here, through the header reads or the
			// reflective slice read.
			System.err.println(className+"Specified array length too short ("+sa.length+"), should be at least "+SAVED_COUNT);
			e.printStackTrace();
		} catch (NumberFormatException e) {
			System.err.println(className+"Specified parameter at array index "+idx+" could not be converted appropriately");
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			System.err.println(className+"Unknown class specified: " + peerClassName);
			e.printStackTrace();
		} catch (InstantiationException e) {
			System.err.println(className+"Could not instantiate specified class: "+peerClassName);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			System.err.println(className+"Could not access specified class: "+peerClassName);
			e.printStackTrace();
		} catch (NullPointerException e) {
			System.err.println(className+"Specified string array is null");
			e.printStackTrace();
		} catch (Exception e) {
			System.err.println(className+"Unexpected exception: "+e.toString());
			e.printStackTrace();
		}

		return false;
	} // end fromStringArray()

	/**
	 * Permits the <code>wbCsVolumePeerGroupInfo</code> object data to be stored to a file.
	 * Numerical data is represented as <code>String</code> variables.
	 * The array holds the format ID, the peer class name, the peer count and the length of 
	 * one flattened peer, followed by the flattened peer objects as a one-dimensional array.
	 * See {@link #fromStringArray fromStringArray()}.
	 * @return An array of <code>String</code> objects which encapsulate the object data.
	 * @see #fromStringArray
	 */
	public String[] toStringArray() {
		int stride= 0, count=0;
		String className = "";

		if ((peers != null) && (peers.length > 0)) {
			count= peers.length;
			// The stride and class are taken from the first peer only; all peers are assumed to
			// flatten to the same length and share its class.
			stride= peers[0].toStringArray().length;
			className = peers[0].getClass().getName();
		}

		// An empty group flattens to just the four header entries, with an empty class name and
		// count and stride of 0.
		String[] sa= new String[SAVED_COUNT+(stride*count)];

		sa[IDX_FORMAT] = Integer.toString(SAVED_FORMAT);
			sa[IDX_NAME] = className;
		sa[IDX_COUNT] = Integer.toString(count);
		sa[IDX_LENGTH] = Integer.toString(stride);

		int offset= SAVED_COUNT;
		for (int i=0; i<count; i++) {
			// Each peer's own array is copied into its slot; if it is shorter than stride the slot
			// is padded with "".
			wbCsUtil.copySubArray(sa, offset, stride, peers[i].toStringArray(), 0, stride, "");
			offset += stride;
		} // end for i... (peers)

		return sa;
	} // end toStringArray()

	/**
	 * Returns a short string describing all full volume peers in this group.
	 */
	public String toString() {
		// Each peer below is printed through a clone handed out by the enumerator.
		if (peers==null || peers.length < 1) {
			return "No full volume peers";
		}

		String s= "Full Volume Peers-\n";
		Enumeration enum0= new wbCsVolumePeerGroupInfoEnumerator();
		while (enum0.hasMoreElements()) {
			s += enum0.nextElement().toString();
			s += "*********************\n";
		}

		return s;
	} // end toString();

} // end wbCsVolumePeerGroupInfo
