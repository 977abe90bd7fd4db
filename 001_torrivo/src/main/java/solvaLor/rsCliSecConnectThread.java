package solvaLor;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import java.net.URL;
import java.net.URLConnection;
import java.security.Security;
import java.util.Properties;

import javax.net.ssl.SSLSocketFactory;

// A subclass of connection thread that utilizes secure HTTP communication.
class rsCliSecConnectThread extends rsCliConnectThread {

		private static final String SECURE_PROTOCOL = "https";
		private static final String PROTOCOL_HANDLER_KEY = "java.protocol.handler.pkgs";
		private static final String PROTOCOL_HANDLER_VALUE =
									"com.ibm.net.ssl.internal.www.protocol";
		private static final String PROTOCOL_NAME = "SSL";
		private static final String TRUSTMANAGER_TYPE = "ESSX509";
		private static final String ESS_SECURITY_PROVIDER = "rsEssProvider";

		/**
		 * Static and built once, so every secure connection in the process shares one socket
		 * factory.
		 */
		private static SSLSocketFactory sslsf = null;

		// Thread constructor.
		rsCliSecConnectThread(rsCliSenderImpl csiSender,
									String strURL, boolean bOutput, boolean bAuth) {
			super(csiSender, strURL, bOutput, bAuth);
			}

		// Start our thread, and establish a connection.
		public void run() {
			// Save off our response in these temp vars.
			URLConnection urlcTemp = null;
			Exception excTemp = null;

			// Establish the connection using SSL.
			try {
				// Set-up the encryption environment.
				setSslEnv();

				// Establish the connection to Torrivo.
				URL requestURL = getUrl(SECURE_PROTOCOL);
				urlcTemp = requestURL.openConnection();
				// The shared factory is applied only to this HttpsURLConnection type; other
				// connection types keep their own default.
				if (urlcTemp instanceof HttpsURLConnection)
					((HttpsURLConnection) urlcTemp).setSSLSocketFactory(sslsf);
				setConnectionProperties(urlcTemp);
				urlcTemp.connect();
				}
			// Catch any exceptions.
			catch (Exception e) {
				// Tell the user that something 'bad' happended.
				urlcTemp = null;
				excTemp = e;
				}
			// Setup and notify the connect listereer.
			if (! bShutdown)
				synchronized(this) {
					setConnection(urlcTemp);
					setException(excTemp);
					notifyAll();
					}
			}

		// Utility function to define or initialize the java environment of
		// the secure communication.
		private synchronized void setSslEnv() throws Exception {
			// Return off if we have already set-up a socket factory.
			if (sslsf != null) 
				return;
			// The JDK's own JSSE provider and https handler are built in.
			// Install the ESS provider, which supplies the trust manager factory.
			rsEssProvider.install();
			TrustManagerFactory tmf =
					TrustManagerFactory.getInstance(TRUSTMANAGER_TYPE,
																ESS_SECURITY_PROVIDER);
			tmf.init((java.security.KeyStore) null);
			SSLContext sslctx = SSLContext.getInstance(PROTOCOL_NAME);
			sslctx.init(null, tmf.getTrustManagers(), null);
			sslsf = sslctx.getSocketFactory();
			}
		}
