/*
 * Runs the problem command for three actions. Action 1 lists problem records in a table, 5 prints
 * one record in detail, and 4 cancels one record on the server. The constructor rejects any other
 * action and builds the rsCliListTable only for action 1. setProperty stores the server, column
 * format and problem id, and refuses properties that do not fit the action. doAction checks that
 * show and delete have a server and a problem id, opens an rsStorServices session and loads the
 * configuration into the info field that the action methods read, then shuts the session down.
 */
package solvaLor;

import java.text.DateFormat;

import torrivo.info.rsInfoVector;
import torrivo.info.rsProblemData;
import torrivo.info.rsTorrivo;

public class rsProblemProvider extends rsCliProvider
{
    private rsCliParser cli;
    private int action, iProbId;
    private rsTorrivo info;
    private rsStorServices sts;
    private String strStgSvr;
    private rsCliListTable clt;

    /**
     * Marks an unset or unparsable problem id; any input that converts to -1 is therefore treated
     * as invalid.
     */
    private static final int INVALID_PROBID_STRING = -1;
    private static final String CLUSTER = "clust";
    private static final String DESC = "desc";

    // Format names used by the 'fmt' property.
    private static final String[] defFmt = { "probid", CLUSTER,DESC };
    private static final String[] hdrTxt = {
            rsCliUtility.getMsg("PR_HEAD0"),
            rsCliUtility.getMsg("PR_HEAD1"),
            rsCliUtility.getMsg("PR_HEAD2")
        };

    /**
     * Public so rsProblemListEntry sizes its rows to these three columns; the first two are at
     * least 6 and 5 wide, or their header length if longer.
     */
    public static final short[] colWidth =
    {(short)Math.max(hdrTxt[0].length(), 6),(short)Math.max(hdrTxt[1].length(), 5), -1};
    private static final short[] colJust =
    {
        2,
        2,
        0
    };


    /**
     * rsProblemProvider constructor
     */
    public rsProblemProvider( rsCliParser c) throws rsCliException
    {
        super();
        action = c.getAction();
        cli = c;
        iProbId = INVALID_PROBID_STRING;
        strStgSvr = null;
        sts = null;

        // Only 1, 4 and 5 pass, so doAction's default branch is not reached through this
        // constructor.
        if( action != 1 && action != 5 && action != 4 )
                throw new rsCliException(105,cli.getActionText());

        if( action == 1)
            //no defaults for table
            clt = new rsCliListTable(colWidth,colJust,hdrTxt,defFmt,null,null);
    }

    /**
     * Process supported properties of rsProblemProvider.
     */
    public int setProperty(String property, String value)
    {
        rsProblemData pd = null;

        // A null value fails every property before its name is checked.
        if( value == null){
            rsCliUtility.printError(126,"  ",property);
            return 126;
        } else if( property.equalsIgnoreCase("ess")){
            if( rsStorServices.checkServerValue(value)){
                rsCliUtility.printError(126,value,property);
                return 126;
            }
            strStgSvr = value;
        }else if( property.equalsIgnoreCase("fmt")){
            // clt is null unless the action is list, so fmt is rejected for show or delete.
            if( action != 1){
                rsCliUtility.printError(127,property);
                return 127;
            }
            int [] aiFormat = clt.getFormatColumns(value);
            if( aiFormat == null || aiFormat.length == 0){
                rsCliUtility.printError(108,value,"fmt" );
                return 108;
            }
            clt.setFormat(aiFormat);
        } else if( property.equalsIgnoreCase("probid")){
            // probid belongs only to show and delete.
            if( action != 5 && action != 4){
                rsCliUtility.printError(127,property);
                return 127;
            }
            iProbId = rsStorServices.convertStringToInt( value);
            if( iProbId == INVALID_PROBID_STRING){
                rsCliUtility.printError(126,value,"probid");
                return 126;
            }
        }else {
            rsCliUtility.printError(125,property);
            return 125;
        }

        return 0;
    }

    public int doAction()
    {
        int i;
        int errCode;
        String prop = null;

        // When ess and probid are both missing, the second check overwrites prop, so only the
        // probid message prints.
        if( strStgSvr == null && (action == 5 || action == 4)){
            prop = "ess";
        }
        if( iProbId == INVALID_PROBID_STRING && (action == 5 || action == 4)){
            prop = "probid";
        }

        if( prop != null){ // then print error.
            rsCliUtility.printError(124,prop);
            return 124;
        }

        try {
            sts = new rsStorServices(cli);
        } catch(rsCliException ace){
            return ace.getErrCode();
        }
        // Loads the configuration once for whichever action runs; a non-zero code returns before
        // info is set.
        errCode = sts.getSConfig(strStgSvr,"",8);
        if( errCode != 0) return errCode;

        info  = sts.getInfo();


        switch( action)
        {
        case 1:
            errCode = listProblems();
            break;
        case 5:
            errCode = showProblem();
            break;
        case 4:
            errCode = deleteProblem();
            break;
        default:
            rsCliUtility.printError(105,cli.getActionText());
            errCode = 105;
        }
        // Releases the session after any dispatch.
        shutdown();
        return errCode;

    }

    public void shutdown()
    {
        if( sts != null){
            sts.shutdown();
            sts = null;
        }
    }

    /**
     * Rows keep info's index order; unlike the port listing, no sort is applied.
     */
    private int listProblems(){
        int numElts = info.numberOfProblems();
        rsProblemListEntry ple;
        rsInfoVector v = new rsInfoVector(5,5);
        for(int i=0; i<numElts; i++ ) {
            ple = new rsProblemListEntry(info.problem(i),sts);
            v.addElement(ple);
        }
        clt.setList(v);
        clt.printTable(cli.isNoHeadOn());
        return 0;
    }

    private int showProblem(){
        // Long date and time style in the default locale, applied to both occurrence times below.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG,DateFormat.LONG);
        Object[] params = new Object[1];
        params[0] = null;
		String strSev = "";

        int i,count;
        rsProblemData pd = null;
        int numElts = info.numberOfProblems();
        // Linear search by id; with no match the loop ends at i == numElts and 552 is returned.
        for(i=0; i<numElts; i++ ) {
            pd = info.problem(i);
            if(pd.problemId() == iProbId)
                break;
        }
        if(i == numElts){
            rsCliUtility.printError(552, String.valueOf(iProbId));
            return 552;
        }
        df.setCalendar(pd.firstOccurrence());
        count = pd.numberOfOccurrences();

        String timeOccur = null;
        Object[] params0 = new Object[1];params0[0] = null;
        Object[] params1 = new Object[1];params1[0] = null;
        params0[0] = df.format(pd.firstOccurrence().getTime());
        params1[0] = df.format(pd.lastOccurrence().getTime());
        // Three layouts: one occurrence prints a header and the first time; several at one instant
        // print the count and that time; otherwise count, first and last times, e.g. three
        // occurrences spread over time give three lines.
        if(count == 1)
            timeOccur = rsCliUtility.getMsg("PR_OCCUR0_0") + '\n' +
                        rsCliUtility.getMsg("PR_OCCUR1_0",params0) + '\n';
        else if(pd.firstOccurrence().getTime().equals(pd.lastOccurrence().getTime())){
            params[0] = new Integer(count);
            timeOccur = rsCliUtility.getMsg("PR_OCCUR0_1",params) + '\n' +
                                rsCliUtility.getMsg("PR_OCCUR1_0",params0) + '\n';
        } else {
            params[0] = new Integer(count);
            timeOccur = rsCliUtility.getMsg("PR_OCCUR0_2",params) + '\n' +
                           rsCliUtility.getMsg("PR_OCCUR1_1",params0) + '\n' +
                rsCliUtility.getMsg("PR_OCCUR2",params1) + '\n'
                ;
        }
        int iSev = pd.severity();
        // Severities 1 to 5 each have a message; any other value gets the default one.
        switch( iSev){
            case 1:
                strSev = rsCliUtility.getMsg("PR_ACSOK");
                break;
            case 2:
                strSev = rsCliUtility.getMsg("PR_ACSDEG");
                break;
            case 3:
                strSev = rsCliUtility.getMsg("PR_ACSLOST");
                break;
            case 4:
                strSev = rsCliUtility.getMsg("PR_ACSCAT");
                break;
            case 5:
                strSev = rsCliUtility.getMsg("PR_ACSSER");
                break;
            default:
                strSev = rsCliUtility.getMsg("PR_ACSDEF");
                break;

        }


        String strStatus = null;
        // Any status other than 1, 3, 5 or 6 leaves strStatus null, and it prints as "null".
        switch( pd.status()){
            case 1:
                strStatus = rsCliUtility.getMsg("PR_PEND");
                break;
            case 3:
                strStatus = rsCliUtility.getMsg("PR_OPEN");
                break;
            case 5:
                strStatus = rsCliUtility.getMsg("PR_CLOSED");
                break;
            case 6:
                strStatus = rsCliUtility.getMsg("PR_CANCEL");
                break;
        }

            // One println for all fields; timeOccur already ends in a newline, so the severity
            // label starts its own line.
            System.out.println( rsCliUtility.getMsg("PR_FIELD0") + pd.problemId()                 +'\n'
                + rsCliUtility.getMsg("PR_FIELD1")        + pd.failingCluster()             +'\n'
                + rsCliUtility.getMsg("PR_FIELD2")        + pd.problemDescription()         +'\n'
                + rsCliUtility.getMsg("PR_FIELD3")        + timeOccur+rsCliUtility.getMsg("PR_FIELD4")        +strSev    +'\n'
                + rsCliUtility.getMsg("PR_FIELD5")        + strStatus  +'\n'
                + rsCliUtility.getMsg("PR_FIELD6")        + pd.userAction()+'\n'
                + rsCliUtility.getMsg("PR_FIELD7")        + pd.probableCause()              +'\n'
                             );
        // This local String hides the info field for the rest of the method; the extra text prints
        // only when non-empty.
        String info = pd.additionalInfo();
        if( info != null && info.length() > 0)
            System.out.println(rsCliUtility.getMsg("PR_FIELD8") + info+'\n');

            return 0;
    }

    private int deleteProblem(){
        int i,iRet;
        rsProblemData pd = null;
        int numElts = info.numberOfProblems();
        // Same lookup as showProblem, with the same 552 result when the id is absent.
        for(i=0; i<numElts; i++ ) {
            pd = info.problem(i);
            if(pd.problemId() == iProbId)
                    break;
        }
        if(i == numElts){
            rsCliUtility.printError(552, String.valueOf(iProbId));
            return 552;
        }

        // Cancelling adds to info's action list, which setConfig sends; a non-zero server response
        // code is reported as 610.
        info.cancelProblemRecord(pd);
        iRet = sts.setConfig(65536,info.getActionList());
        if( iRet != 0) return iRet;
        int eret = sts.getResponse().responseCode();
        if(  eret != 0){  // error response from server
            rsCliUtility.printError(610,Integer.toString(eret));
            return 610;
        } else
            return 0;
    }
}
