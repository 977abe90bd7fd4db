/*
 * Holds six copy settings: two flags, and four integers that default to 300, 300, 120 and 0. Each
 * setter stores a value only when it differs from the current one, and returns true only in that
 * case, so callers can tell whether anything changed. For example, setXRCsessionTimeOut(300) on a
 * fresh object returns false. getValues and setValues move all six settings through an int array
 * in one fixed order, with each flag encoded as 1 or 0.
 */
package renroZo;

class rsCopyAttributes{

	private boolean csCriticalHeavyMode = false;
	private boolean csConsistencyGroup  = false;
	private int     csXRCsessionTimeOut = 300;
	private int     csConcopySessionTimeOut = 300;
	private int     csConsistencyGroupTimeOut = 120;
	private int     csS390CM = 0;
	
    // constructors
    //
	public rsCopyAttributes(){
		super();
    }
    
    // Functions to set all PPRC attributes, returns boolean for changed status
    public boolean setCriticalHeavyMode(boolean attribute){
        // The comparison uses !=, so passing the value already held leaves the field untouched and
        // returns false.
        boolean changed=false;
        if (attribute != csCriticalHeavyMode) 
        { 
            csCriticalHeavyMode = attribute;
            changed = true;
        } 
        return(changed);
    }

    public boolean setConsistencyGroup(boolean attribute){
        boolean changed=false;
        if (attribute != csConsistencyGroup) 
        { 
            csConsistencyGroup = attribute;
            changed = true;
        } 
        return(changed);
    }

    public boolean setXRCsessionTimeOut(int attribute){
        boolean changed=false;
        if (attribute != csXRCsessionTimeOut) 
        { 
            csXRCsessionTimeOut = attribute;
            changed = true;
        } 
        return(changed);
    }

    public boolean setS390CM(int attribute){
        boolean changed=false;
        if (attribute != csS390CM) 
        { 
            csS390CM = attribute;
            changed = true;
        } 
        return(changed);
    }
	
    public boolean setConcopySessionTimeOut(int attribute){
        boolean changed=false;
        if (attribute != csConcopySessionTimeOut) 
        { 
            csConcopySessionTimeOut = attribute;
            changed = true;
        } 
        return(changed);
    }
	
    public boolean setConsistencyGroupTimeOut(int attribute){
        boolean changed=false;
        if (attribute != csConsistencyGroupTimeOut) 
        { 
            csConsistencyGroupTimeOut = attribute;
            changed = true;
        } 
        return(changed);
    }

    // getvalues and setvalues
    //
    // We need some values outside of this class, we return an array of integers
    // 
    public int[] getValues(){
    	// The positions are fixed: 0 is the critical heavy mode flag, 1 the consistency group
    	// flag, 2 the XRC timeout, 3 the concopy timeout, 4 the consistency group timeout and 5
    	// S390CM. setValues reads the same positions.
    	int[] values = new int[6];

    	if (csCriticalHeavyMode) values[0] = 1; else values[0] = 0;
    	if (csConsistencyGroup) values[1] = 1; else values[1] = 0;

    	values[2] = csXRCsessionTimeOut;
		values[3] = csConcopySessionTimeOut;
		values[4] = csConsistencyGroupTimeOut;
		values[5] = csS390CM;
		return(values);
    }

 
    public void setValues(int[] values){
        // Only exactly 1 sets a flag; any other value, such as 2 or -1, clears it. The array needs
        // at least six elements. A shorter one throws ArrayIndexOutOfBoundsException after the
        // earlier fields have already been overwritten. Unlike the setters, this method reports no
        // change.
        if (values[0] == 1) csCriticalHeavyMode = true; else csCriticalHeavyMode = false;
        if (values[1] == 1) csConsistencyGroup = true; else csConsistencyGroup = false;
        csXRCsessionTimeOut = values[2];
        csConcopySessionTimeOut = values[3];
        csConsistencyGroupTimeOut = values[4];
        csS390CM = values[5];
    }
}
