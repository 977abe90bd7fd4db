/*
 * A record for one item of a configuration panel: its name, its parent's name, a vector of text
 * info, the object shown for it and a TYPE_ code.
 */
package torrivo.panels;

import java.util.Vector;

/*************************************************************
 *
 * rsCPSSInfo.java
 *
 * CPSS: Configuration Panel System Structure
 * A class which contains the object info for all
 *  levels of a configuration panel.
 * 
 *************************************************************/

public class rsCPSSInfo implements Cloneable
{
	public String name = null, parent = null;
	public Vector info = null;
	/**
	 * Set by rsCPSSBaseObject.setID to the canvas showing this record.
	 */
	public Object object = null;
    public int	type = TYPE_NULL;
	
    public static final int TYPE_NULL = 0;
	public static final int TYPE_HOST = 1;
	public static final int TYPE_HAB = 2;
	public static final int TYPE_DAB = 3;
	public static final int TYPE_HA = 4;
	public static final int TYPE_HA_PORT = 5;
	public static final int TYPE_DA = 6;
	public static final int TYPE_LOOP = 7;
	public static final int TYPE_RANK = 8;
    public static final int TYPE_JBOD_GROUP = 9;
    public static final int TYPE_JBOD_RANK = 10;

	rsCPSSInfo(){}

	rsCPSSInfo(String str)
    { 
        setName(str); 
    }

	public void setInfo(Vector info)
    { 
        this.info = info; 
    }

	public void setName(String name)
    {
	    this.name = name;
    }

	public void setParent(String str)
    {
	    parent = str;
    }

	public void setType(int type)
    {
    	this.type = type;
    }

	public Vector getInfo()
    {
        return this.info;
    }

    public String getName()
    {
	    return name;
    }

	public String getParent()
    {
	    return parent;
    }

	public int getType()
    {
    	return type;
    }

	/**
	 * Compares type and name only; it overloads rather than overrides Object.equals, so
	 * Vector.indexOf and similar calls still compare identity.
	 */
	public boolean equals(rsCPSSInfo id)
	{
		if( id.type != type )
			return( false );
		if( !name.equals(id.name) )
			return( false );
		return( true );
	}
  	/**
  	 * Object.clone is shallow, so the copy shares the info vector and the object with the
  	 * original.
  	 */
  	public Object clone()
  	{
  		try 
  		{
  			return( (rsCPSSInfo)super.clone() );
  		}
  		catch(CloneNotSupportedException e) 
  		{
  			throw new InternalError();
  		}
  	}
}
