package solvaLor;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import torrivo.server.rsTimeOutException;

//a response thread
class rsCliResponseThread extends Thread {
	// Outer class object.
	private rsCliSenderImpl csiOwner;

	// Setable response information while thread is alive.
	private InputStream isResponse;
	private Exception excResponse;
	private URLConnection urlcTarg;
	private boolean bBinData;
	private boolean bShutdown;

	// Thread constructor.
	rsCliResponseThread(rsCliSenderImpl csiSender,
								URLConnection urlcTarget,
								boolean fBinData) {
		// Save the outer class object (for utility function support).
		csiOwner = csiSender;

		// Save
		isResponse = null;
		excResponse = null;
		urlcTarg = urlcTarget;
		bBinData = fBinData;

		// All clear for takeoff...
		bShutdown = false;
		}
	// Getter for the response parts...
	public URLConnection getConnection() {
		return urlcTarg;
		}
	public InputStream getInputStream() {
		return isResponse;
		}
	public Exception getException() {
		return excResponse;
		}
	// Set this flag if the user hits a CTRL-C before we are complete,
	// and we will attempt to shutdown the thread.
	public synchronized void shutdown() {
		bShutdown = true;
		// The thread is only stopped while no result has been published; once run has stored a
		// stream or exception, shutdown just sets the flag.
		if (isAlive() && (isResponse == null) && (excResponse == null)) {
			notifyAll();
			stop();
			}
		}

	// Start our thread, and process the response.
	public void run() {
		InputStream isTemp = null;
		Exception excTemp = null;
		try {
			// Get the content length; a length of -1 is accepted for binary data.
			int iLen = urlcTarg.getContentLength();
			// Trace the length if we are in verbose mode.
			if (csiOwner.isVerbose())
				rsCliUtility.printTrace("TRC_9130",
							new String[] { "" + iLen });
			// Check for an HTTP response code.
			if (urlcTarg instanceof HttpURLConnection) {
				HttpURLConnection httpTarg = (HttpURLConnection) urlcTarg;
				// Check against a list of OK responses back from the RS.
				switch (httpTarg.getResponseCode()) {
					// Only these codes pass; any other status is turned into an exception before
					// the body is read.
					case 200:		// Connection was complete with data.
					case 202:		// Connection was accepted.
					case 203:		// Connection was complete, data is non-authoritative.
					case 204:		// Connection was accepted.
						break;
					case 401:		// Unauthorized
						throw new rsAccessDeniedException(csiOwner.getUsername(),
															rsCliUtility.getMsg("TRC_9150"));
					case 404:		// URL does not exist on the RS.
					case 500:		// Internal server error.
					case 503:		// Service NOT available.
						// Treat all of these as the server is not available.
						throw new rsServerStatusException(rsServerStatusException.error_404, null);
					case 408:		// Timeout
						// Tell the user to retry the command MAYBE.
						throw new rsTimeOutException(rsTimeOutException.type_request,
															rsCliUtility.getMsg("TRC_9151"));
					default: {		// I don't know what to do with this.
						// Report the unexpected response code.
						throw new rsServerResponseException(rsServerResponseException.error_unknown, 
											rsCliUtility.getMsg("TRC_9146",
												new String[] { "" + httpTarg.getResponseCode(),
																httpTarg.getResponseMessage()} ));
						}
					}
				}
			// Validate the length and, for binary data, the content type.
			boolean fOK = false;
			// Binary responses may have an unknown length of -1, or else must carry at least 18
			// bytes and the octet-stream type; text responses need a positive length.
			if (bBinData && (iLen == -1 || iLen >= 18) && 
						urlcTarg.getContentType().equals("application/octet-stream"))
				fOK = true;
			if ((!bBinData) && (iLen > 0))
				fOK = true;
			// If we discovered an invalid response, we will throw the following exception.
			if (! fOK)
				throw new rsServerResponseException(rsServerResponseException.error_unknown,
									rsCliUtility.getMsg("TRC_9147",
										new String[] { "" + iLen } ));
			// Get the reponse input stream. 
			isTemp = urlcTarg.getInputStream();
			}
		// Catch any exceptions.
		catch (Exception e) {
			// Tell the user that something 'bad' happended.
			isTemp = null;
			excTemp = e;
			}
		// Publish the results unless shut down.
		if (! bShutdown)
			synchronized(this) {
				isResponse = isTemp;
				excResponse = excTemp;
				notifyAll();
				}
		}
	}
