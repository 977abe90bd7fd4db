package torrivo.server;

// Information providers implement the module level functions which actually service
//   requests.  These include actual information request processing and error
//   notification.
public interface rsInfoProvider
{
	// callback so provider can process request and return response
	public Object processRequest(Object oRequest);

	// callback so provider can process an error or alert
	public void errorNotification(int iStatus, Exception exnError);
}
