package torrivo.info;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * This class contains the vital product data (VPD) that uniquely identifies
 * a Shark.  The rsVPD class is constructed with the CEC (central electronics
 * complex) machine type, model number, and serial number.
 *
 */
public class rsVPD implements rsDeepCloneable, Serializable {

    String strType;
    String strModel;
    String strSerial;
    rsSimpleDate datManDate;
    String strVersion;
    String strWWNN;

    public static final String sMacE10 = "E10";
    public static final String sMacE20 = "E20";
    public static final String sMac8xx = "8";

    static final long serialVersionUID = 7846810716256844093L;

    /**
     * Every string starts empty and the date starts at zero, so the accessors never return null on
     * an empty record.
     */
    rsVPD(){
	this.strWWNN	    = "";
	this.strVersion	    = "";
	this.strSerial	    = "";
	this.strModel	    = "";
	this.strType	    = "";
	this.datManDate    = new rsSimpleDate( 0 );
    }

    rsVPD( String strMachineType, String strModelNumber, String strSerialNumber, Date datTheDate ){
	this.strType	    = strMachineType;
	this.strModel	    = strModelNumber;
	this.strSerial	    = strSerialNumber;
	this.datManDate	    = new rsSimpleDate( datTheDate );
	this.strWWNN	    = "";
	this.strVersion	    = "";
    }

    /**
     *  Returns the Shark machine type.
     */
    public String machineType(){ return this.strType; }

    /**
     *  Returns the Shark model number.
     */
    public String modelNumber(){ return this.strModel; }


    /**
     *  Returns the Shark serial number.
     */
    public String serialNumber(){ return this.strSerial; }


    /**
     *  Returns a Date object representing the manufacturing date of the CEC.
     */
    public Date dateOfManufacture(){ return this.datManDate.asDate(); }


    /**
     *  Returns a String describing the Shark microcode version.
     */
    public final String interfaceVersion(){
	return this.strVersion;
    }


    /**
     * Returns the WorldWide Node Name as a string
     */
    public final String wwnn(){
	return strWWNN;
    }

  /**
     * Returns the time zone of the manufacture date.
     */
    public final String getStimeZone(){
	return this.datManDate.timeZone();
    }


    /**
     * Sets the manufacture date from a Julian date string: three digits of
     * day of year followed by four digits of year.
     */
    void setJulianDate ( String pszText ) {
	// Characters 0-2 are the day of year and 3-6 the year, so "0452001" gives day 45 of 2001;
	// shorter text throws StringIndexOutOfBoundsException and non-digits throw
	// NumberFormatException.
	Integer kDay	= Integer.valueOf( pszText.substring( 0, 3 ));
	Integer kYear	= Integer.valueOf( pszText.substring( 3, 7 ));
	Calendar cal = Calendar.getInstance();

	// Clearing drops the current time and time zone offsets so that only day of year and year are
	// set; without it the date would carry today's hour and minute.
	cal.clear();
	cal.set( Calendar.DAY_OF_YEAR, kDay.intValue() );
	cal.set( Calendar.YEAR, kYear.intValue() );
	datManDate = new rsSimpleDate( cal );
    }


    /**
     * Returns a copy of this object.
     *
     * @see java.lang.Object#clone
     */
    public synchronized Object clone(){
	rsVPD	vpd = null;
	try{
	    vpd = (rsVPD)super.clone();
	    // The date is copied too, so that a change to the clone's date never reaches this object.
	    vpd.datManDate = (rsSimpleDate)datManDate.clone();
	} catch( CloneNotSupportedException e ){
	    e.printStackTrace( System.err );
	}
	// Returns null if the shallow copy fails, so callers must allow for null.
	return vpd;
    }
}
