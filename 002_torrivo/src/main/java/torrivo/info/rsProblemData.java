package torrivo.info;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Encapsulation Serviceable Event data.
 */

public class rsProblemData implements rsDeepCloneable, Serializable
{

	/**
	 * Status codes run from 0 to 8 and then 10; laststate, 9, is private and lies between them.
	 */
	public static final short unknown				= 0;
	public static final short pending 			= 1;	/** Not yet received */
	public static final short received 			= 2;	/** Received by monitoring center */
	public static final short open 					= 3;	/** Opened by monitoring center */
	public static final short pending_open 		= 4;	/** A subcall in the monitoring center is still open */
	public static final short closed 				= 5;	/** Closed by monitoring center */
	public static final short cancelled 			= 6;	/** Call was cancelled */
	public static final short expired 				= 7;
	public static final short archived 				= 8; 	/** A closed and long time old call */
	private static final short laststate 			= 9;
	public static final short user_action			= 10;	/** Call requires action by the user */

	/**
	 * Access codes are a separate range from the status codes and start at 1, with no value for 0.
	 */
	public static final short access_ok					= 1; /** Host has full access*/
	public static final short access_degraded			= 2; /** Problem did not affect access */
	public static final short access_lost				= 3; /** Access temporary lost */
	public static final short access_dataloss			= 4; /** Access lost with data loss */
	public static final short access_service			= 5; /** Service action caused access loss */

	static final long serialVersionUID = 8441292513998569430L;

	int iProblemId;							/** The problem ID number */
	short sESC;									/** The serviceable event code */
	short sStatus;							/** The current status */
	short sSeverity;						/** The severity of the error */
	short sFailingCluster = 0;	/** Cluster that detected the error */
	int iOccur;									/** Number of times repeated */
	String strSRN;							/** The serial no in SRN format */
	rsSimpleDate datFirst;			/** The first occurrence date/time */
	rsSimpleDate datLast;				/** The last occurrence date/time */
	String strDescription;			/** A description of the problem */
	String strProblemCause;			/** The fix procedure symptom or cause */
	String strUserAction;				/** The user action storage facility  */
	String strAddInfo;					/** Additional information like file names */



	/** Surrogate Constructor.
	 * Only the creating class can create instances of this class.
	 */
	rsProblemData()
	{
		super();
		sESC = 0;
		iOccur = 0;
		iProblemId = 0;
		strProblemCause = "";
		strUserAction = "";
		strAddInfo = "";
		strDescription = "";
		strSRN = "";
		// Both dates start at epoch time 0 so the occurrence getters never see a null date.
		datFirst = new rsSimpleDate(0);
		datLast = new rsSimpleDate(0);
		sStatus = 0;
		// Severity defaults to 1, while status defaults to unknown.
		sSeverity = 1;
	}


	/**
	 * Get the problem ID number for this serviceable event.
	 * @return the serviceable event ID for this event
	 */
	public final int problemId() { return iProblemId;}


	/**
	 * Get the customer engineers service code that identifies the
	 * actions to service the problem.
	 * @return the ESC
	 */
	public final short esc() { return sESC; }


	/**
	 * Get the serial identification of the reporting server.
	 * @return the servers type/serial
	 */
	public final String serialNumber() { return strSRN; }


	/**
	 * Get the status.
	 * This can be one of status values defined above.
	 * @return the current event status
	 */
	public final short status() { return sStatus; }


	/**
	 * Get the severity of the error.
	 * @return the events severity
	 */
	public final short severity() { return sSeverity; }


	/**
	 * Get the date/time of the first occurrence of this problem.
	 * @return the date and time of the first problem occurrence
	 */
	public final Calendar firstOccurrence() { return datFirst.asCalendar(); }


	/**
	 * Get the date/time of the last occurrence of this problem.
	 * @return the date and time of the latest error occurrence
	 */
	public final Calendar lastOccurrence() { return datLast.asCalendar(); }


	/**
	 * Get the number of problem occurrence.
	 * @return the number of error reoccurrence including the first call
	 */
	public final int numberOfOccurrences() { return iOccur; }


	/**
	 * Get the failing cluster system number or zero when
	 * no cluster has handled the event.
	 * @return the cluster number
	 */
	public final short failingCluster() { return sFailingCluster; }


	/**
	 * Get the problem description.
	 * @return the problem description
	 */
	public final String problemDescription() { return strDescription; }


	/**
	 * Get the symptom text.
	 * @return the probable cause symptom
	 */
	public final String probableCause() { return strProblemCause; }


	/**
	 * Get the text associated with a User_Action status.
	 * @return the user action description
	 */
	public final String userAction() { return strUserAction; }


	/**
	 * Get the additional information that maybe useful in further analyzing this problem.
	 * @return the additional info
	 */
	public final String additionalInfo() { return strAddInfo; }


	/**
	 * Set the first date and last occurrence date.
	 * Months are given 1-based.
	 */
	public synchronized void setDates(
		int iYear1, int iMonth1, int iDay1, int iHour1, int iMinute1, int iSecond1,
		int iYear2, int iMonth2, int iDay2, int iHour2, int iMinute2, int iSecond2
	) {
		// One Calendar is reused for both dates; each set() overwrites all given fields, and
		// rsSimpleDate is built before the next set. Milliseconds keep the value from
		// getInstance().
		Calendar cal = Calendar.getInstance();
		// Months arrive 1-based and Calendar wants 0-based, so March is passed as 3 and stored as
		// 2.
		cal.set(iYear1,iMonth1-1,iDay1,iHour1,iMinute1,iSecond1);
		datFirst = new rsSimpleDate(cal);
		cal.set(iYear2,iMonth2-1,iDay2,iHour2,iMinute2,iSecond2);
		datLast = new rsSimpleDate(cal);
	}


	/** Creates and returns a deep copy of this.
	 * Uses the clone method of the super class for the this object level.
	 */
	public synchronized Object clone() {

		rsProblemData rsCopy = null;

		try {
			rsCopy = (rsProblemData) super.clone();
			// Both dates are copied so changes to the clone's dates do not reach the original.
			rsCopy.datFirst = (rsSimpleDate) datFirst.clone();
			rsCopy.datLast = (rsSimpleDate) datLast.clone();
		}
		catch (CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}
		return (Object)rsCopy;
	}
}
