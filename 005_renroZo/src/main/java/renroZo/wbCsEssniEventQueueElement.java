package renroZo;

/**
 * Fields are set only in the constructor. The string array is kept by reference, so caller changes
 * show through getSArray().
 */
public class wbCsEssniEventQueueElement {
/*
 * This class creates queue elements describing events, holding the
 * applet status, the client id and the event strings.
 */
private rsAppletStatus appletStatus;
private String clientId;
private String[] sArray;

public wbCsEssniEventQueueElement(rsAppletStatus appletStatus, 
				 String clientId, String[] sArray) {
	this.appletStatus = appletStatus;
	this.clientId = clientId;
	this.sArray = sArray;
}

public String[] getSArray() {
	return sArray;
}

public String getClientId() {
	return clientId;
}

public rsAppletStatus getAppletStatus() {
	return appletStatus;
}
            
}
