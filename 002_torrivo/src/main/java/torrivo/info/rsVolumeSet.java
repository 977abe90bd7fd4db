package torrivo.info;

import java.io.Serializable;

import torrivo.tools.rsComparable;

public class rsVolumeSet implements rsDeepCloneable, rsComparable, Serializable {

    /** Max logical volumes in a volume set, per volume set kind. */
    public static final short[] sMaxVols = { 4096, 256 };

    /** AS400 volume set limit to the number of volumes within a volume set. */
    public static final short	sAS400MaxVols = 32;

    String strName	= "";
    short sType		= 0;
    boolean bPublic	= false;
    rsInfoVector ivHosts= null;
    rsInfoVector	ivVolumes = null;
    rsInfoVector	ivLuns;
    Object		objUser  = null;

    /**
     * These are built when the field is declared, so clone never meets null here; ivLuns may still
     * be null.
     */
    rsInfoVector ivHostIds= new rsInfoVector( 8, 16 );
    rsInfoVector ivVols	  = new rsInfoVector( 16, 60 );

    /** The volume set resource ID. */
    public short sResId	= 0;
    public long lSetCount= 0;

    /**
     * This value matches the one in rsVolumeGroup.
     */
    static final long serialVersionUID = 432023627136285909L;
 

    rsVolumeSet(){ }

    /** Returns the name of the volume set. */
    public final String name(){ return strName; }


    /** Returns the volume set type. */
    public final short type(){ return sType; }


    /** Returns true if this volume is in a public volume set; otherwise returns false. */
    public final boolean isPublic(){ return bPublic; }


    /**
     * Returns the number of logical volumes present in this volume set.  You can find out how many
     * volumes a volume set has by calling this method.  Do not assume that the number of volumes is the
     * same for all volume sets.
     *
     * @return number of volumes, 0 if there are none
     */
    public final int numberOfVolumes(){
	return ivVolumes == null
			    ? 0
			    : ivVolumes.size();
    }


    /**
     * Returns a logical volume that is part of this volume set.  To get the correct volume you need
     * to give the right index -- that is, a number larger than or equal to zero and less than the number
     * of volumes that are in the volume set.  You can find out how many volumes are in the volume set
     * by calling <i>numberOfVolumes()</i>.
     *
     * @param index location in the vector
     *
     * @return a volume associated with this volume set
     */
    public final rsLogicalVolume volume( int index ) throws ArrayIndexOutOfBoundsException {
	return ivVolumes == null
			    ? null
			    : (rsLogicalVolume)ivVolumes.elementAt( index );
    }


    /**
     * Returns the LUN of the volume as it appears to the host or hosts.  The LUN number is returned in a 16-bit
     * <i>short</i> integer: for volume set type 0 the high byte is the logical address of the LSS reduced by 16
     * and the low byte is the volume number; for other types the LUN is taken from the stored LUN list.
     * To get the correct LUN you need to give the right index -- that is, a number larger than or equal to zero
     * and less than the number of volumes that are in the volume set.  You can find out how many volumes are in
     * the volume set by calling the method <i>numberOfVolumes()</i>.
     *
     * @param index location in the vector
     *
     * @return the volume's LUN that is part of this volume set, or -1 if there is none
     *
     * @see rsHostDialLun#lun
     */
    public final short lunNumber( int index ) throws ArrayIndexOutOfBoundsException {
	short sLun = -1;
	Object os = null;

	// A nonzero type with no LUN list returns -1.
	if ( sType == 0 ) {
	    rsLogicalVolume volL = volume( index );
	    // Type 0 builds the LUN from the LSS logical address minus 16 in the high byte and the
	    // volume number in the low byte; address 0x12 with volume 5 gives 0x0205 = 517.
	    sLun = (short)(  ( (short)(volL.owner().owner().logicalAddress() - 16 ) << 8 ) + volL.volumeNumber() );
	} else if ( ivLuns != null ) {
	    // For other types, entry index of ivLuns must be an Integer, or the cast throws
	    // ClassCastException.
	    sLun = ((Integer)ivLuns.elementAt( index )).shortValue();
	}
	return sLun;
    }


    /** Returns the number of hosts that belong to this volume set. */
    public int numberOfHosts(){
	return ivHosts == null
			    ? 0
			    : ivHosts.size();
    }


    /**
     * Returns a host object associated with this volume set.
     *
     * @param index location in the vector
     *
     * @return a host in association with this volume set
     */
    public final rsHostData host( int index ) throws ArrayIndexOutOfBoundsException{
	return ivHosts == null
			    ? null
			    : (rsHostData)ivHosts.elementAt( index );
    }


    /**
     * Returns true if this volume is in the volume set; false otherwise.
     * Volumes are matched by volume number and logical address.
     */
    public boolean contains( rsLogicalVolume v ) {
	// Matches on volume number and LSS logical address; a volume with no owner throws
	// NullPointerException.
	for ( int i = numberOfVolumes() - 1; i >= 0; -- i )
	    if ( volume( i ).volumeNumber() == v.volumeNumber() &&
	         volume( i ).owner().owner().logicalAddress() == v.owner().owner().logicalAddress() )
		return true;
	return false;
    }


    /**
     * Returns the user-specific data attached to this volume set.
     *
     * @return user data of some sort
     *
     * @see #setUserData
     */
    public Object getUserData(){ return objUser; }


    /**
     * Compares one volume set ID with another.
     *
     * @param objOther another volume set
     *
     * @return the difference between their IDs <code>(&lt;0 : "less than", 0 : "same as", &gt;0 : "greater than")</code>
     */
    public int compareTo( Object objOther ) {
	// Ids are compared by int subtraction, so the result cannot overflow; 5 against 2 gives 3.
	return ( this.sResId - ((rsVolumeSet)objOther).sResId );
    }

    /**
     * Attaches user-specific data to this volume set.  This method provides a place for the application
     * to store any class of data associated with this volume set so that the data can
     * be retrieved at a later time.
     *
     * @param objData user data
     *
     * @see #getUserData
     */
    public synchronized void setUserData( Object objData ){ objUser = objData; }


    /**
     * Returns a copy of this object.
     * 
     * @see java.lang.Object#clone
     */
    public synchronized Object clone(){
	rsVolumeSet	vs = null;

	try{
	    // The clone has no host or volume objects. The id vectors and ivLuns are copied into new
	    // containers holding the same elements, and the user data object is shared.
	    vs = (rsVolumeSet)super.clone();	// start with a shallow copy
	    vs.ivHosts	    = null;		// null out deep references
	    vs.ivVolumes    = null;
	    // Copy host ids
	    vs.ivHostIds    = new rsInfoVector( ivHostIds.size() );
	    for( int i = 0; i < ivHostIds.size(); i++ )
		vs.ivHostIds.addElement( ivHostIds.elementAt( i ));
	    // Copy volumes
	    vs.ivVols	    = new rsInfoVector( ivVols.size() );
	    for( int i = 0; i < ivVols.size(); i++ )
		vs.ivVols.addElement( ivVols.elementAt( i ));
	    // Copy ivLuns
	    if( ivLuns != null ){
		vs.ivLuns    = new rsInfoVector( ivLuns.size() );
		for( int i = 0; i < ivLuns.size(); i++ )
		    vs.ivLuns.addElement( ivLuns.elementAt( i ));
	    }
	} catch( CloneNotSupportedException e ){
	    e.printStackTrace( System.err );
	}
	return vs;
    }
}
