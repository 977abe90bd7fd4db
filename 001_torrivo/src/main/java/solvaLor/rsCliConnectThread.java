package solvaLor;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Thread for establishing the HTTP connection with the server
 */
class rsCliConnectThread extends Thread
{

    /** Owner */
    private rsCliSenderImpl csiOwner;

    /** Url connection */
    private URLConnection urlcResp;

    /** Exception when contacting the server */
    private java.lang.Exception excResponse;

    /** Path info */
    private String strPathInfo;

    /** Shall we output? */
    private boolean bOutput;

    /** Authentification */
    private boolean bAuth;

    /** Shut down? */
    protected boolean bShutdown;

    /**
     * Constructor.
     */
    rsCliConnectThread(rsCliSenderImpl csiOwner, String strPathInfo,
	boolean bOutput, boolean bAuth)
    {

	this.csiOwner = csiOwner;

	urlcResp = null;
	excResponse = null;

	this.strPathInfo = strPathInfo;
	this.bOutput = bOutput;
	this.bAuth = bAuth;
	bShutdown = false;

    }

    /**
     * Returns the owner.
     */
    public final rsCliSenderImpl getOwner()
    {
	return csiOwner;
    }

    /**
     * Returns the connection.
     */
    public URLConnection getConnection()
    {
	return urlcResp;
    }

    /**
     * Returns the exception occured.
     */
    public java.lang.Exception getException()
    {
	return excResponse;
    }

    /**
     * Set the connection (shall be synchronized).
     */
    protected synchronized void setConnection(URLConnection urlcResp)
    {
	this.urlcResp = urlcResp;
    }

    /**
     * Set the exception (shall be synchronized).
     */
    protected synchronized void setException(java.lang.Exception excResponse)
    {
	this.excResponse = excResponse;
    }

    /**
     * Shutdown.
     */
    public synchronized void shutdown()
    {
	// Sets the flag first, so that run() drops a result that finishes later.
	bShutdown = true;

	// thread may wait for us
	if (isAlive() && (urlcResp == null) && (excResponse == null))
	{
	    // Done only while no result is published yet, so a waiter blocked on this monitor wakes up
	    // and the unfinished connect is abandoned.
	    notifyAll();
	    stop();
	}
    }

    /**
     * Thread routine.
     */
    public void run()
    {
	// Opens the connection on this thread. Once published, exactly one of connection and exception
	// is non-null.
	URLConnection urlcTemp = null;
	Exception excTemp = null;

	// connect
	try
	{
	    urlcTemp = getUrl("http").openConnection();
	    setConnectionProperties(urlcTemp);
	    urlcTemp.connect();
	}
	catch (Exception e)
	{
	    urlcTemp = null;
	    excTemp = e;
	}

	// If shutdown was already requested, the result is discarded and no waiter is notified.
	if (!bShutdown)
	{

	    // Both values are set and waiters are woken under a single lock, so a waiter never sees
	    // only one of them.
	    synchronized (this)
	    {
		setConnection(urlcTemp);
		setException(excTemp);
		notifyAll();
	    }
	}
    }

    /**
     * Generate the url.
     */
    protected URL getUrl(String strProtocol) throws MalformedURLException
    {
	// A port of 0 or less leaves the port out of the URL, so the protocol default port is used.
	if (csiOwner.getPort() <= 0)
	{
	    return new URL(strProtocol, csiOwner.getServerAddress(), strPathInfo);
	}
	else
	{
	    return new URL(strProtocol, csiOwner.getServerAddress(),
			   csiOwner.getPort(), strPathInfo);
	}
    }

    /**
     * Set the connection properties.
     */
    protected void setConnectionProperties(URLConnection urlc) throws Exception
    {
	urlc.setAllowUserInteraction(false);
	urlc.setUseCaches(false);

	// POST and output must be set before connect(), which is called right after this.
	if (bOutput)
	{
	    urlc.setDoOutput(true);
	    if (urlc instanceof HttpURLConnection)
	    {
		((HttpURLConnection) urlc).setRequestMethod("POST");
	    }
	}

	urlc.setDoInput(true);

	if (bAuth)
	{
	    // Whatever getBasicAuth() returns is sent unchanged after "Basic ".
	    urlc.setRequestProperty("Authorization", "Basic " +
				    csiOwner.getBasicAuth());
	}

    }
} /* end of rsCliConnectThread */
