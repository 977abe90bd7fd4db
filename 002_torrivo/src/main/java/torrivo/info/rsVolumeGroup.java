package torrivo.info;

import java.io.Serializable;

import torrivo.tools.rsComparable;

/**
 * This class represents a volume group on the Shark.  It consists mainly
 * of info needed to uniquely identify the volume group, and a collection
 * of logical volumes that make up the volume group.
 */
public class rsVolumeGroup implements rsDeepCloneable, rsComparable, Serializable {

    /** Max number of vols = 4096 */
    public static final short[] sMaxVols = { 4096 };

    /** Name of the volume group. */
    String strName;
    rsInfoVector	ivHosts;
    rsInfoVector	ivVolumes;
    rsInfoVector	ivLuns;
    Object		objUser;

    /** The volume group resource id. */
    public short	sResId;
    public long		lSetCount;
    rsInfoVector	ivHostIds;
    rsInfoVector	ivVols;

    static final long serialVersionUID = 432023627136285909L;

    rsVolumeGroup(){ 
	strName    = "";
	ivHosts    = null;
	ivVolumes  = null;
	// The id vectors always exist, so clone can read their sizes without a null check; the object
	// vectors stay null until filled.
	ivHostIds  = new rsInfoVector( 8, 16 );
	ivVols	   = new rsInfoVector( 16, 60 );
	sResId	   = 0;
	lSetCount  = 0;
    }


    /**
     * Sets the name of the volume group, but this isn't enforced/checked, so beware.
     *
     * @param strName  volume group name
     */
    public void setName( String strName ){ this.strName = strName; }


    /**
     * Returns the name of the volume group.
     *
     * @return the volume group name
     */
    public final String name(){ return strName; }


    /**
     * Identifies this resource as a volume group.
     *
     * @return the volume group resource type
     */
    public final short type() { return 15; }


    /**
     * Returns the number of logical volumes making up this volume group.
     *
     * @return number of volumes, 0 if there are none
     */
    public final int numberOfVolumes(){
	return ivVolumes == null
			    ? 0
			    : ivVolumes.size();
    }


    /**
     * Returns a logical volume that belongs to this volume group.
     *
     * @param index location in the vector
     *
     * @return a volume in association with this volume group
     */
    public final rsLogicalVolumeCkd volume( int index ) throws ArrayIndexOutOfBoundsException {
	// When no volumes are loaded this returns null instead of throwing, for any index.
	return ivVolumes == null
			    ? null
			    :(rsLogicalVolumeCkd)ivVolumes.elementAt( index );
    }


    /**
     * Returns the number of hosts that belong to this volume group.
     *
     * @return number of hosts, 0 if there are none
     */
    public int numberOfHosts(){
	return ivHosts == null
			    ? 0
			    : ivHosts.size();
    }


    /**
     * Returns a host object associated with this volume group.
     *
     * @param  index location in the vector
     *
     * @return a host in association with this volume group
     */
    public final rsHostData host( int index ) throws ArrayIndexOutOfBoundsException{
	return ivHosts == null
			    ? null
			    : (rsHostData)ivHosts.elementAt( index );
    }


    /**
     * Returns the resource ID of this volume group.
     *
     * @return the volume group ID
     */
    public final short volumeGroupId(){ return sResId; }


    /**
     * Returns true if this volume is in the volume group; false otherwise.
     * Volumes are matched by volume number and logical address.
     */
    public boolean contains( rsLogicalVolumeCkd ckdV ) {
	// Each match needs the volume number and the logical address reached through owner().owner();
	// a volume whose owner chain is null throws NullPointerException.
	for ( int i = numberOfVolumes() - 1; i >= 0; -- i ) {
	    if ( volume( i ).volumeNumber() == ckdV.volumeNumber() &&
		 volume( i ).owner().owner().logicalAddress() ==
		    ckdV.owner().owner().logicalAddress() )
		return true;
	}
	return false;
    }


    /**
     * Compares one volume group ID with another.
     *
     * @param objOther another volume group
     *
     * @return the difference between their IDs (&lt;0 : "less than", 0 : "same as", &gt;0 : "greater than")
     */
    public int compareTo( Object objOther ) {
	// The subtraction works on ints, so two shorts cannot overflow; for example, ids 3 and 10 give
	// -7.
	return ( sResId - ((rsVolumeGroup)objOther).sResId );
    }


    /**
     * Returns a copy of this object.
     *
     * @see java.lang.Object#clone
     */
    public synchronized Object clone(){
	rsVolumeGroup	vg = null;

	try{
	    // The host and volume object vectors are left out of the copy, so a clone reports zero
	    // hosts and zero volumes until they are filled again. The id vectors get new containers,
	    // but they still hold the same elements.
	    vg = (rsVolumeGroup)super.clone();	// start with a shallow copy
	    vg.ivHosts	    = null;		// null out deep references
	    vg.ivVolumes    = null;
	    // Copy host ids
	    vg.ivHostIds    = new rsInfoVector( ivHostIds.size() );
	    for( int i = 0; i < ivHostIds.size(); i++ )
		vg.ivHostIds.addElement( ivHostIds.elementAt( i ));
	    // Copy volumes
	    vg.ivVols	    = new rsInfoVector( ivVols.size() );
	    for( int i = 0; i < ivVols.size(); i++ )
		vg.ivVols.addElement( ivVols.elementAt( i ));
	    // Copy ivLuns
	    if( ivLuns != null ){
		vg.ivLuns    = new rsInfoVector( ivLuns.size() );
		for( int i = 0; i < ivLuns.size(); i++ )
		    vg.ivLuns.addElement( ivLuns.elementAt( i ));
	    }

	} catch( CloneNotSupportedException e ){
	    e.printStackTrace( System.err );
	}

	return vg;
    }
}
