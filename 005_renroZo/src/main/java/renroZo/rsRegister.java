package renroZo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * The class rsRegister contains static routines for registering prototype2
 * clients and servers with the prototype2 name server. This involves
 * constructing the actual string to send across the network, and parsing the
 * response from the name server.
 */ 
public class rsRegister
{
	//----PUBLIC----

	/** Constant for current client format version number. */
	public static final int curCliFmtVersion = 102;

	/** Constant for current server format version number. */
	public static final int curSrvFmtVersion = 101;

	/** Constant for current status format version number. */
	public static final int curStatFmtVersion = 101;

	/** Constant that contains the field separator for all messages. */
	public static final String SEPARATOR = ",";

	/** Array of error messages to use with error number in parseXXXFmtString()
	 * calls. */
	public static final String errorMsg[] = {"unknown error",
											 "bad server message",
											 "bad server message format type",
											 "different message format types",
											 "missing server message format type",
											 "bad/missing server message parameters",
											 "server message not from a server"};

	/** The error number in array errorMsg[] for unknown errors. */
	public static final int ERRMSG_UNKNOWN = 0;

	/** The error number in array errorMsg[] for bad message errors. */
	public static final int ERRMSG_BAD_MSG = 1;

	/** The error number in array errorMsg[] for bad format number. */
	public static final int ERRMSG_BAD_FMT = 2;

	/** The error number in array errorMsg[] for use of different message
	 * formatting types. */
	public static final int ERRMSG_DIF_TYPE = 3;

	/** The error number in array errorMsg[] for no message formatting types. */
	public static final int ERRMSG_NO_TYPE = 4;

	/** The error number in array errorMsg[] for no message parameters. */
	public static final int ERRMSG_NO_PARM = 5;

	/** The error number in array errorMsg[] for not being registered as a
	 * server. */
	public static final int ERRMSG_NOT_SRV = 6;

	//----PRIVATE----

	/** Private integer for invalid parameter values in parseXXXFmtString()
	 * routines. */
	private static final int BAD_VALUE = -100;

	/** Private integer maximum number of tokens allowed in a client message.
	 * Must match number expected in parseCliFmtString(). */
	private static final int MAX_CLI_TOKENS = 5;

	/** Private integer maximum number of tokens allowed in a server message.
	 * Must match number expected in parseSrvFmtString(). */
	private static final int MAX_SRV_TOKENS = 5;

	/** Private integer maximum number of tokens allowed in a status message.
	 * Must match number expected in parseStatFmtString(). */
	private static final int MAX_STAT_TOKENS = 5;

	/** The private current version message formatters use. */
	private static rsVersion buildVersion = new rsVersion();

	/** The private last version message formatters use. */
	private static rsVersion lastVersion = new rsVersion(rsVersion.CUR_VER_NUM);

	//--------------------------------------------------

	public static String buildCliFmtString(int version, int type,
										   String host, String addr,
										   String user, String password,
										   boolean immortal, boolean resume,
										   boolean verbose)
	{
		// Each message is built in three parts so that the verbose trace below can print the
		// header and options without the user and password part.
		StringBuffer hdr = new StringBuffer(100);
		StringBuffer body = new StringBuffer(100);
		StringBuffer options = new StringBuffer(100);

		// The last character of addr is the key for rsCypher. An empty addr throws
		// StringIndexOutOfBoundsException here, before any format is chosen.
		char cipher = addr.charAt(addr.length() - 1);

		// use specified format version
		String userValue = null;
		String passwordValue = null;
		String featureValue = null;

		// Format 100 sends user and password as given. Format 101 encodes them. Both send the last
		// version's version string. Any format not listed is replaced by curCliFmtVersion and
		// falls into case 102, so the header always carries a format this method can build.
		switch (version) {

			case 100:
			// old format
				userValue = user;
				passwordValue = password;
				featureValue = lastVersion.getVersionString();
				break;

			case 101:
			// uses simple cypher for user/password
				userValue = rsCypher.encode(user, cipher);
				passwordValue = rsCypher.encode(password, cipher);
				featureValue = lastVersion.getVersionString();
				break;

			default:
				// This falls through to case 102 on purpose, so an unknown version is sent as 102
				// and not rejected.
				version = curCliFmtVersion;
			case 102:
			// uses simple cypher for user/password
				userValue = rsCypher.encode(user, cipher);
				passwordValue = rsCypher.encode(password, cipher);
				featureValue = buildVersion.getFeatureString();
				break;
		}
		// The full message is version, type, feature, host, addr, user, password, immortal,
		// resume, joined by SEPARATOR. For example, version 102 with type 3 gives
		// "102,3,<feature>,<host>,<addr>,<user>,<password>,true,false". Booleans are appended as
		// "true" or "false".
		hdr.append(version);
		hdr.append(SEPARATOR);
		hdr.append(type);
		hdr.append(SEPARATOR);
		hdr.append(featureValue);
		hdr.append(SEPARATOR);
		hdr.append(host);
		hdr.append(SEPARATOR);
		hdr.append(addr);
		hdr.append(SEPARATOR);

		body.append(userValue);
		body.append(SEPARATOR);
		body.append(passwordValue);
		body.append(SEPARATOR);

		options.append(immortal);
		options.append(SEPARATOR);
		options.append(resume);

		//## DEBUG print output string
		if (verbose) {
			// Only the header and options go to the trace. The user and password part is left out.
			String output = hdr.toString() + options.toString();
			rsCommon.timeStamp("rsRegister: registerClient request  string \""
								+ output + "\"");
		}

		return hdr.toString() + body.toString() + options.toString();
	}

	//--------------------------------------------------

	public static int[] parseCliFmtString(int version, String response,
										  int[] returnStatus, String[] token,
										  boolean verbose)
	{
		// Layout of returnStatus on return: [0] is the result code (-1 failure, 0 retry, >0
		// registered), [1] is the error number (an index into errorMsg, or -1 when told to die),
		// [2] is the format type the server used, and [3] is the sleep time in seconds before a
		// retry.
		String errorDetail = "\n  server returned string: \""
							 + response + "\"";

		// The previous call's error number is kept so the same failure is logged once. A repeat of
		// it is silent unless verbose is set, for the branches that test verbose.
		int firstError = returnStatus[1];

		//## DEBUG print input string
		if (verbose) {
			rsCommon.timeStamp("rsRegister: registerClient response string \""
								+ response + "\"");
		}

		returnStatus[0] = -1;
		returnStatus[1] = 0;
		returnStatus[2] = version;
		returnStatus[3] = 0;

		// parse string
		int numToken = 0;
		try {
			// Spaces, commas and newlines all split tokens, and runs of them collapse, so an empty
			// field is not counted. A response with more tokens than the token array holds throws
			// ArrayIndexOutOfBoundsException and is reported as ERRMSG_BAD_MSG. Callers pass
			// arrays of 10.
			StringTokenizer stringToks = new StringTokenizer(response,
															 " " + SEPARATOR
															 + "\n");

			while (stringToks.hasMoreTokens()) {

				token[numToken] = stringToks.nextToken();
				numToken++;
			}
		}
		catch (Exception e) {
			if (firstError != ERRMSG_BAD_MSG) {
				String newError = "because of bad server format string"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: client failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_BAD_MSG;
			return returnStatus;
		}

		// if no tokens, set error status and bail
		if (numToken == 0) {
			if (firstError != ERRMSG_NO_TYPE) {
				String newError = "because of missing message format type number"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: client failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_NO_TYPE;
			return returnStatus;
		}

		// check that defined version matches (or understands) response string
		try {
			// Expected tokens: [0] format type, [1] sender type number, [2] version string, [3]
			// return code, [4] sleep time. The format type is stored in returnStatus[2] before it
			// is checked, so later branches report what the server used.
			returnStatus[2] = Integer.parseInt(token[0]);
		}
		catch(Exception e) {
			if (firstError != ERRMSG_BAD_FMT) {
				String newError = "because of a bad message format type number"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: client failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_BAD_FMT;
			returnStatus[2] = 0;
			return returnStatus;
		}

		switch (returnStatus[2]) {

			case 100:

			case 101:

			case 102:

				int num = BAD_VALUE;
				String fStr = null;
				int rtn = BAD_VALUE;
				int sleep = BAD_VALUE;
				int status = 0;

				// Extra tokens past five are ignored, so six or more tokens count as a complete
				// message.
				if (numToken > MAX_CLI_TOKENS) {
					numToken = MAX_CLI_TOKENS;
				}

				try {
					// This switch falls through on purpose. Parsing starts at the last token and
					// works toward the first, so a failure leaves that field and every earlier one
					// at BAD_VALUE, or null for the version string. The error text below depends
					// on that order.
					switch (numToken) {

						case 5:
							sleep = Integer.parseInt(token[4]);

						case 4:
							rtn = Integer.parseInt(token[3]);

						case 3:
							fStr = token[2];

						case 2:
							num = Integer.parseInt(token[1]);

							break;

						default:
						break;
					}

					// Only a full five tokens parsed without exception counts as success. Fewer
					// tokens leave status 0 (missing), and a parse failure sets it to -1 (bad).
					if (numToken == MAX_CLI_TOKENS) {
						status = 1;
					}
				}
				catch (Exception e) {
					status = -1;
				}
				finally {

					// if token count wrong, set error and bail
					if (status < 1) {
						if ((verbose == true)
							|| (firstError != ERRMSG_NO_PARM)) {
							String error = "because of a ";

							if (status < 0) {
								error += "bad server ";

								// For a bad token, the last field still at BAD_VALUE in parse
								// order names the token that failed. With five tokens and a bad
								// return code, for example, the sleep time parsed first, so
								// "return code" is reported.
								switch (numToken) {

									case 2:
									case 3:
										if (num == BAD_VALUE) {
											error += "type number";
										}
										break;

									case 4:
										if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (num == BAD_VALUE) {
											error += "type number";
										}
										break;

									case 5:
										if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										else if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (num == BAD_VALUE) {
											error += "type number";
										}
										break;
								}
							}
							else {
								error += "missing server ";

								// For missing tokens, the first field still unset names what is
								// absent. With three tokens, for example, the return code is
								// reported. A count of 1 always reports the type number, because
								// nothing was parsed.
								switch (numToken) {

									case 1:
										if (num == BAD_VALUE) {
											error += "type number";
										}
										else if (fStr == null) {
											error += "version string";
										}
										else if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										break;

									case 2:
										if (fStr == null) {
											error += "version string";
										}
										else if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										break;

									case 3:
										if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										break;

									case 4:
										if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										break;
								}
							}

							String newError = error + errorDetail;

							rsCommon.timeStamp("rsRegister: client failed to register "
												+ newError);
						}

						returnStatus[1] = ERRMSG_NO_PARM;

						return returnStatus;
					}
				}

				// check first token is correct (version type 1 is a server)
				rsVersion fmtVersion = new rsVersion(num, fStr);

				// Only a reply whose sender type number is version type 1 is accepted as coming
				// from a server.
				if (fmtVersion.isVersionType(1) == false) {
					if (firstError != ERRMSG_NOT_SRV) {
						String error = "because returned message was not sent by a server"
										+ errorDetail;

						rsCommon.timeStamp("rsRegister: client failed to register "
											+ error);
					}
					returnStatus[1] = ERRMSG_NOT_SRV;
					return returnStatus;
				}

				// if register successfuly on server, set status parms and return
				if (rtn > 0) {
					returnStatus[0] = rtn;
					break;
				}

				// if died on server, set error status(no error message) and bail
				if (rtn < 0) {
					returnStatus[1] = -1;
					break;
				}

				// if registration request changed to correct format, return
				// original status (0) and new sleep value
				if (returnStatus[2] == version) {
					returnStatus[0] = rtn;
					returnStatus[3] = sleep;
					break;
				}
				// else FALLS THROUGH on purpose (no break) to default

			default:
				String error;

				// A type below 100 is invalid. Any other mismatch is ERRMSG_DIF_TYPE, and
				// returnStatus[2] keeps the server's type so the caller can switch to it.
				if (returnStatus[2] < 100) {
					error = "because the server is using an invalid format string type";
					returnStatus[1] = ERRMSG_BAD_FMT;
				}
				else if (returnStatus[2] > version) {
					error = "because the server is using a higher format string type";
					returnStatus[1] = ERRMSG_DIF_TYPE;
				}
				else {
					error = "because the server is using a lower format string type";
					returnStatus[1] = ERRMSG_DIF_TYPE;
				}

				if ((verbose == true)
					|| (firstError != ERRMSG_DIF_TYPE)) {
					error += "\n  server string format: \"" + returnStatus[2] + "\"";

					rsCommon.timeStamp("rsRegster: client failed to register "
										+ error);
				}

				// A format mismatch never waits before the next attempt.
				returnStatus[3] = 0;

				break;
		}

		return returnStatus;
	}

	//--------------------------------------------------

	public static String[] registerClientWithServer(rsSkelVSServer server,
													int type,
													String user,
													String password,
													boolean immortal,
													boolean resume,
													boolean verbose)
							 throws rsServerException
	{
		// On any early return, returnSet[0] is "-1" and the other two entries are empty.
		String[] returnSet = new String[3];
		returnSet[0] = "-1";
		returnSet[1] = "";
		returnSet[2] = "";

		String[] hostSet = getLocalHostInformation(verbose);
		String myHost = hostSet[0];
		String myAddr = hostSet[1];

		// make sure type is a client type
		rsVersion cliVersion = new rsVersion(type, null);
		String clientType = cliVersion.getVersionSubindexName();
		switch (cliVersion.getVersionType()) { // switch on ID type
			case 2:
			case 3:
			case 4:
				break;
			case 0:
			case 1:
			case 5:
			case 6:
			case 7:
				String error = clientType + " is not a client and cannot register";
				rsCommon.timeStamp("rsRegister: " + error);
				return returnSet;
			default:
				String error2 = type + " is not a recognized client type and cannot register";
				rsCommon.timeStamp("rsRegister: " + error2);
				return returnSet;
		}

		if (verbose == true) {
			String status = clientType + " client going to register with server";
			rsCommon.timeStamp("rsRegister: " + status);
		}

		// returnStatus[0] starts at 0, so the loop runs at least once.
		int[] returnStatus = new int[4];

		String[] parm = new String[10];
		parm[0] = "";
		parm[1] = "";
		parm[2] = "";
		parm[3] = "";
		parm[4] = "";
		parm[5] = "";
		parm[6] = "";
		parm[7] = "";
		parm[8] = "";
		parm[9] = "";

		// The first request uses format 102. It is lowered only when the server reports a lower
		// format.
		int flag = curCliFmtVersion;
		int numTries = 0;
		boolean firstTime = false;

		// keep sending requests until successfuly begins client or dies on
		// server
		while (returnStatus[0] <= 0) {

			if (verbose == true) {
				// With verbose set, only every tenth attempt (0, 10, 20, ...) traces, so a long
				// retry loop does not flood the log. Without verbose, firstTime stays false.
				firstTime = (numTries % 10) == 0;
			}

			String cliString = buildCliFmtString(flag, type, myHost, myAddr,
												 user, password, immortal,
												 resume, firstTime);

			// make call to register
			String srvString = server.registerClient(cliString);

			returnStatus = parseCliFmtString(flag, srvString, returnStatus,
											 parm, firstTime);
			if (returnStatus[0] > 0) {
				break;
			}

			// report the failure; bail if told to die on server
			if (returnStatus[0] == 0) {
				String error = clientType + " client failed to register, will retry";
				rsCommon.timeStamp("rsRegister: " + error);
			}
			else {
				if (returnStatus[1] < 0) {
					String error = clientType + " client failed to register, told to die";
					rsCommon.timeStamp("rsRegister: " + error);
					return returnSet;
				}
				// This guards the errorMsg lookup against an out-of-range error number.
				if (returnStatus[1] >= errorMsg.length) {
					returnStatus[1] = ERRMSG_UNKNOWN;
				}
				String error = clientType + " client failed to register, "
								+ errorMsg[returnStatus[1]];

				rsCommon.timeStamp("rsRegister: " + error);

				// The flag moves down to the server's format only when it lies between 1 and
				// curCliFmtVersion - 1. A higher or invalid server format leaves the request
				// format unchanged.
				if ((returnStatus[1] == ERRMSG_DIF_TYPE)
					&& (returnStatus[2] > 0)
					&& (returnStatus[2] < rsRegister.curCliFmtVersion)) {
					flag = returnStatus[2];
				}
			}

			if (returnStatus[3] > 0) {
				try {
					// The 1000L forces long arithmetic, so a large sleep value in seconds cannot
					// overflow int. For example, 900 seconds gives 900000 milliseconds.
					Thread.sleep(returnStatus[3] * 1000L);
				}
				catch (Exception e) {}
			}

			numTries++;
		}

		// if registered okay, return
		String status = clientType + " client registered successfully";
		if (verbose == true) {
			rsCommon.timeStamp("rsRegister: " + status);
		}

		// The returned set is the positive result code, then the server's version string (token
		// 2), then its type number (token 1).
		returnSet[0] = Integer.toString(returnStatus[0]);
		returnSet[1] = parm[2];
		returnSet[2] = parm[1];

		return returnSet;
	}

	//--------------------------------------------------

	public static String buildSrvFmtString(int version, int retry,
										   String host, boolean verbose)
	{
		StringBuffer hdr = new StringBuffer(100);

		// use specified format version
		String featureValue = null;

		// Format 100 sends the last version string. Any other value is sent as curSrvFmtVersion
		// with the feature string. The message is version, retry, feature, host.
		switch (version) {

			case 100:
			// old format
				featureValue = lastVersion.getVersionString();
				break;

			default:
				version = curSrvFmtVersion;
			case 101:
				featureValue = buildVersion.getFeatureString();
				break;
		}
		hdr.append(version);
		hdr.append(SEPARATOR);
		hdr.append(retry);
		hdr.append(SEPARATOR);
		hdr.append(featureValue);
		hdr.append(SEPARATOR);
		hdr.append(host);

		//## DEBUG print output string
		if (verbose) {
			String output = hdr.toString();
			rsCommon.timeStamp("rsRegister: registerServer string \"" + output
								+ "\"");

		}
		return hdr.toString();
	}

	//--------------------------------------------------

	public static int[] parseSrvFmtString(int version, String response,
										  int[] returnStatus, String[] token,
										  boolean verbose)
	{
		// This differs from the client parser in several ways. [3] defaults to 900 seconds.
		// returnStatus[2] keeps the caller's version unless the reply's format is lower. Repeats
		// are silenced even when verbose is set.
		String errorDetail = "\n  server returned string: \""
							 + response + "\"";

		int firstError = returnStatus[1];

		//## DEBUG print input string
		if (verbose) {
			rsCommon.timeStamp("rsRegister: registerServer returned string \""
								+ response + "\"");
		}

		returnStatus[0] = -1;
		returnStatus[1] = 0;
		returnStatus[2] = version;
		returnStatus[3] = 900;

		// parse string
		int numToken = 0;
		try {
			StringTokenizer stringToks = new StringTokenizer(response,
															 " " + SEPARATOR
															 + "\n");

			while (stringToks.hasMoreTokens()) {

				token[numToken] = stringToks.nextToken();
				numToken++;
			}
		}
		catch (Exception e) {
			if (firstError != ERRMSG_BAD_MSG) {
				String newError = "because of bad server format string"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: server failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_BAD_MSG;
			return returnStatus;
		}

		// if no tokens, set error status and bail
		if (numToken == 0) {
			if (firstError != ERRMSG_NO_TYPE) {
				String newError = "because of missing message format type number"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: server failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_NO_TYPE;
			return returnStatus;
		}

		// check that defined version matches (or understands) response string
		int fmtType = 0;
		try {
			fmtType = Integer.parseInt(token[0]);
		}
		catch(Exception e) {
			if (firstError != ERRMSG_BAD_FMT) {
				String newError = "because of a bad message format type number"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: server failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_BAD_FMT;
			return returnStatus;
		}

		switch (fmtType) {

			case 100:

			case 101:

				int num = BAD_VALUE;
				String fStr = null;
				int rtn = BAD_VALUE;
				int sleep = BAD_VALUE;
				int status = 0;

				if (numToken > MAX_SRV_TOKENS) {
					numToken = MAX_SRV_TOKENS;
				}

				try {
					// token check falls through on purpose
					switch (numToken) {

						case 5:
							sleep = Integer.parseInt(token[4]);

						case 4:
							rtn = Integer.parseInt(token[3]);

						case 3:
							fStr = token[2];

						case 2:
							num = Integer.parseInt(token[1]);

							break;

						default:
						break;
					}

					if (numToken == MAX_SRV_TOKENS) {
						status = 1;
					}
				}
				catch (Exception e) {
					status = -1;
				}

				// if token count wrong, set error and bail
				if (status < 1) {
					if (firstError != ERRMSG_NO_PARM) {
						String error = "because of a ";

						if (status < 0) {
							error += "bad server ";

							switch (numToken) {

								case 2:
								case 3:
									if (num == BAD_VALUE) {
										error += "type number";
									}
									break;

								case 4:
									if (rtn == BAD_VALUE) {
										error += "return code";
									}
									else if (num == BAD_VALUE) {
										error += "type number";
									}
									break;

								case 5:
									if (sleep == BAD_VALUE) {
										error += "sleep time";
									}
									else if (rtn == BAD_VALUE) {
										error += "return code";
									}
									else if (num == BAD_VALUE) {
										error += "type number";
									}
									break;
							}
						}
						else {
							error += "missing server ";

							switch (numToken) {

								case 1:
									if (num == BAD_VALUE) {
										error += "type number";
									}
									else if (fStr == null) {
										error += "version string";
									}
									else if (rtn == BAD_VALUE) {
										error += "return code";
									}
									else if (sleep == BAD_VALUE) {
										error += "sleep time";
									}
									break;

								case 2:
									if (fStr == null) {
										error += "version string";
									}
									else if (rtn == BAD_VALUE) {
										error += "return code";
									}
									else if (sleep == BAD_VALUE) {
										error += "sleep time";
									}
									break;

								case 3:
									if (rtn == BAD_VALUE) {
										error += "return code";
									}
									else if (sleep == BAD_VALUE) {
										error += "sleep time";
									}
									break;

								case 4:
									if (sleep == BAD_VALUE) {
										error += "sleep time";
									}
									break;
							}
						}

						rsCommon.timeStamp("rsRegister: server failed to register "
											+ error);
					}

					returnStatus[1] = ERRMSG_NO_PARM;

					return returnStatus;
				}

				// check first token is correct (version type 1 is a server)
				rsVersion fmtVersion = new rsVersion(num, fStr);

				if (fmtVersion.isVersionType(1) == false) {
					if (firstError != ERRMSG_NOT_SRV) {
						String error = "because returned message was not sent by a server"
										+ errorDetail;

						rsCommon.timeStamp("rsRegister: server failed to register "
											+ error);
					}
					returnStatus[1] = ERRMSG_NOT_SRV;
					return returnStatus;
				}

				// if register successfuly on server, set status parms and return
				if (rtn > 0) {
					returnStatus[0] = rtn;
					returnStatus[3] = 0;
					break;
				}

				// if died on server, set error status(no error message) and bail
				if (rtn < 0) {
					returnStatus[1] = -1;
					returnStatus[3] = 0;
					break;
				}

				// if registration request changed to correct format, return
				// original status (0) and new sleep value
				if (fmtType == version) {
					returnStatus[0] = 0;
					returnStatus[3] = sleep;
					break;
				}
				// else FALLS THROUGH on purpose (no break) to default

			default:
				String error;

				if (fmtType < 100) {
					error = "because the requester is using an invalid format string type";
					returnStatus[1] = ERRMSG_BAD_FMT;
				}
				else if (fmtType > version) {
					error = "because the requester is using a higher format string type";
					returnStatus[1] = ERRMSG_DIF_TYPE;
				}
				else {
					error = "because the requester is using a lower format string type";
					returnStatus[1] = ERRMSG_DIF_TYPE;
					// Only a lower format is copied into returnStatus[2]. A higher or invalid one
					// leaves the caller's version there.
					returnStatus[2] = fmtType;
				}

				if (firstError != ERRMSG_DIF_TYPE) {
					error += "\n  server string format: \"" + fmtType + "\"";

					rsCommon.timeStamp("rsRegister: server failed to register "
										+ error);
				}

				returnStatus[3] = 0;

				break;
		}

		return returnStatus;
	}

	public static String buildStatFmtString(int version, int type,
											   int uniqueID, boolean verbose)
	{
		StringBuffer hdr = new StringBuffer(100);

		// use specified format version
		String featureValue = null;

		// Format 100 sends the last version string. Any other value is sent as curStatFmtVersion.
		// The message is version, type, feature, uniqueID.
		switch (version) {

			case 100:
			// old format
				featureValue = lastVersion.getVersionString();
				break;

			default:
				version = curStatFmtVersion;
			case 101:
				featureValue = buildVersion.getFeatureString();
				break;
		}
		hdr.append(version);
		hdr.append(SEPARATOR);
		hdr.append(type);
		hdr.append(SEPARATOR);
		hdr.append(featureValue);
		hdr.append(SEPARATOR);
		hdr.append(uniqueID);

		//## DEBUG print output string
		if (verbose) {
			String output = hdr.toString();
			rsCommon.timeStamp("rsRegister: connectToServerProt2 request"
								+ "  string \"" + output + "\"");
		}

		return hdr.toString();
	}

	//--------------------------------------------------

	public static int[] parseStatFmtString(int version, String response,
										  int[] returnStatus, String[] token,
										  boolean verbose)
	{
		String errorDetail = "\n  rsAppletStatusServer returned string: \""
							 + response + "\"";

		int firstError = returnStatus[1];

		//## DEBUG print input string
		if (verbose) {
			rsCommon.timeStamp("rsRegister: rsAppletStatusServer response string \""
								+ response + "\"");
		}

		returnStatus[0] = -1;
		returnStatus[1] = 0;
		returnStatus[2] = version;
		returnStatus[3] = 900;

		// parse string
		int numToken = 0;
		try {
			StringTokenizer stringToks = new StringTokenizer(response,
															 " " + SEPARATOR
															 + "\n");

			while (stringToks.hasMoreTokens()) {

				token[numToken] = stringToks.nextToken();
				numToken++;
			}
		}
		catch (Exception e) {
			if (firstError != ERRMSG_BAD_MSG) {
				String newError = "because of bad server format string"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: client failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_BAD_MSG;
			return returnStatus;
		}

		// if no tokens, set error status and bail
		if (numToken == 0) {
			if (firstError != ERRMSG_NO_TYPE) {
				String newError = "because of missing message format type number"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: client failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_NO_TYPE;
			return returnStatus;
		}

		// check that defined version matches (or understands) response string
		try {
			returnStatus[2] = Integer.parseInt(token[0]);
		}
		catch(Exception e) {
			if (firstError != ERRMSG_BAD_FMT) {
				String newError = "because of a bad message format type number"
								   + errorDetail;

				rsCommon.timeStamp("rsRegister: client failed to register "
									+ newError);
			}
			returnStatus[1] = ERRMSG_BAD_FMT;
			returnStatus[2] = 0;
			return returnStatus;
		}

		switch (returnStatus[2]) {

			case 100:

			case 101:

				int num = BAD_VALUE;
				String fStr = null;
				int rtn = BAD_VALUE;
				int sleep = BAD_VALUE;
				int status = 0;

				if (numToken > MAX_STAT_TOKENS) {
					numToken = MAX_STAT_TOKENS;
				}

				try {
					switch (numToken) {

						case 5:
							sleep = Integer.parseInt(token[4]);

						case 4:
							rtn = Integer.parseInt(token[3]);

						case 3:
							fStr = token[2];

						case 2:
							num = Integer.parseInt(token[1]);

							break;

						default:
						break;
					}

					if (numToken == MAX_STAT_TOKENS) {
						status = 1;
					}
				}
				catch (Exception e) {
					status = -1;
				}
				finally {

					// if token count wrong, set error and bail
					if (status < 1) {
						if ((verbose == true)
							|| (firstError != ERRMSG_NO_PARM)) {
							String error = "because of a ";

							if (status < 0) {
								error += "bad server ";

								switch (numToken) {

									case 2:
									case 3:
										if (num == BAD_VALUE) {
											error += "type number";
										}
										break;

									case 4:
										if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (num == BAD_VALUE) {
											error += "type number";
										}
										break;

									case 5:
										if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										else if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (num == BAD_VALUE) {
											error += "type number";
										}
										break;
								}
							}
							else {
								error += "missing server ";

								switch (numToken) {

									case 1:
										if (num == BAD_VALUE) {
											error += "type number";
										}
										else if (fStr == null) {
											error += "version string";
										}
										else if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										break;

									case 2:
										if (fStr == null) {
											error += "version string";
										}
										else if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										break;

									case 3:
										if (rtn == BAD_VALUE) {
											error += "return code";
										}
										else if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										break;

									case 4:
										if (sleep == BAD_VALUE) {
											error += "sleep time";
										}
										break;
								}
							}

							String newError = error + errorDetail;

							rsCommon.timeStamp("rsRegister: client failed to register "
												+ newError);
						}

						returnStatus[1] = ERRMSG_NO_PARM;

						return returnStatus;
					}
				}

				// check first token is correct (requester 516 is the applet status server)
				rsVersion fmtVersion = new rsVersion(num, fStr);

				// A status reply is accepted only from requester ID 516, and not by version type
				// as in the other parsers.
				if (fmtVersion.getRequesterID() != 516) {
					if (firstError != ERRMSG_NOT_SRV) {
						String error = "because returned message was not sent by a applet status server"
										+ errorDetail;

						rsCommon.timeStamp("rsRegister: client failed to register "
											+ error);
					}
					returnStatus[1] = ERRMSG_NOT_SRV;
					return returnStatus;
				}

				// if register successfuly on server, set status parms and return
				if (rtn > 0) {
					returnStatus[0] = rtn;
					break;
				}

				// if died on server, set error status(no error message) and bail
				if (rtn < 0) {
					returnStatus[1] = -1;
					break;
				}

				// if registration request changed to correct format, return
				// original status (0) and new sleep value
				if (returnStatus[2] == version) {
					returnStatus[0] = rtn;
					returnStatus[3] = sleep;
					break;
				}
				// else FALLS THROUGH on purpose (no break) to default

			default:
				String error;

				if (returnStatus[2] < 100) {
					error = "because the applet status server is using an invalid format string type";
					returnStatus[1] = ERRMSG_BAD_FMT;
				}
				else if (returnStatus[2] > version) {
					error = "because the applet status server is using a higher format string type";
					returnStatus[1] = ERRMSG_DIF_TYPE;
				}
				else {
					error = "because the applet status server is using a lower format string type";
					returnStatus[1] = ERRMSG_DIF_TYPE;
				}

				if ((verbose == true)
					|| (firstError != ERRMSG_DIF_TYPE)) {
					error += "\n  server string format: \"" + returnStatus[2] + "\"";

					rsCommon.timeStamp("rsRegister: client failed to register "
										+ error);
				}

				returnStatus[3] = 0;

				break;
		}

		return returnStatus;
	}

	//--------------------------------------------------

	public static String[] registerClientWithStatusServer(rsAppletStatusConnection server,
													int type,
													int uniqueID,
													boolean verbose)
							 throws rsServerException
	{
		String[] returnSet = new String[3];
		returnSet[0] = "-1";
		returnSet[1] = "";
		returnSet[2] = "";

		// make sure type is a client type
		rsVersion cliVersion = new rsVersion(type, null);
		String clientType = cliVersion.getVersionSubindexName();
		switch (cliVersion.getVersionType()) { // switch on ID type
			case 2:
			case 3:
			case 4:
				break;
			case 0:
			case 1:
			case 5:
			case 6:
			case 7:
				String error = clientType + " is not a client and cannot register";
				rsCommon.timeStamp("rsRegister: " + error);
				return returnSet;
			default:
				String error2 = type + " is not a recognized client type and cannot register";
				rsCommon.timeStamp("rsRegister: " + error2);
				return returnSet;
		}

		if (verbose == true) {
			String status = clientType + " client going to register with status server";
			rsCommon.timeStamp("rsRegister: " + status);
		}

		int[] returnStatus = new int[4];

		String[] parm = new String[10];
		parm[0] = "";
		parm[1] = "";
		parm[2] = "";
		parm[3] = "";
		parm[4] = "";
		parm[5] = "";
		parm[6] = "";
		parm[7] = "";
		parm[8] = "";
		parm[9] = "";

		// Status requests start at format 101. The lowering check below still compares against
		// curCliFmtVersion.
		int flag = curStatFmtVersion;
		rsAppletResponse message = new rsAppletResponse();
		String[] params = new String[2];
		int numTries = 0;
		boolean firstTime = false;

		// keep sending requests until successfuly begins client or dies on server
		while (returnStatus[0] <= 0) {

			if (verbose == true) {
				firstTime = (numTries % 10) == 0;
			}

			String statString = buildStatFmtString(flag, type, uniqueID, firstTime);

			// Writing string to status server
			String srvString;

			try {
				params[0] = statString;
				params[1] = "undefined";
				// Requests go out as message 1, carrying the format string and "undefined". Reply
				// 3 carries the response string, and reply 2 carries an error text.
				message.newMessage(1, params);
				server.writeObject(message);

			} catch (Exception rwError) {

				rwError.printStackTrace();
				System.out.println("Failed to write to Applet Status Server");
				// A failed write throws exception code 6, an error reply throws code 7, and any
				// other read failure or unexpected reply throws code 5.
				throw new rsServerException(6);
			}

			// Reading status returned by server and parsing it;
			// message 3 carries the response, message 2 an error text
			try {
				message = (rsAppletResponse)server.readObject();
				if (message.messageNumber == 3) {
					srvString = message.completedTask[0];
				} else {
					if (message.messageNumber == 2) {
						String error = clientType + " client failed to register: " +
														message.completedTask[0];
						rsCommon.timeStamp("rsRegister: " + error);
						throw new rsServerException(7);
					} else {
						throw new rsServerException(5);
					}
				}
			} catch (rsServerException rswErr) {

				System.out.println("Failed to read from Applet Status Server");
				throw rswErr;

			} catch (Exception rwError) {

				rwError.printStackTrace();
				System.out.println("Failed to read from Applet Status Server");
				throw new rsServerException(5);
			}

			returnStatus = parseStatFmtString(flag, srvString, returnStatus,
											 parm, firstTime);
			if (returnStatus[0] > 0) {
				break;
			}

			// report the failure; bail if told to die on server
			if (returnStatus[0] == 0) {
				String error = clientType + " client failed to register, will retry";
				rsCommon.timeStamp("rsRegister: " + error);
			}
			else {
				if (returnStatus[1] < 0) {
					String error = clientType + " client failed to register, told to die";
					rsCommon.timeStamp("rsRegister: " + error);
					return returnSet;
				}
				if (returnStatus[1] >= errorMsg.length) {
					returnStatus[1] = ERRMSG_UNKNOWN;
				}
				String error = clientType + " client failed to register, "
								+ errorMsg[returnStatus[1]];

				rsCommon.timeStamp("rsRegister: " + error);

				if ((returnStatus[1] == ERRMSG_DIF_TYPE)
					&& (returnStatus[2] > 0)
					&& (returnStatus[2] < rsRegister.curCliFmtVersion)) {
					flag = returnStatus[2];
				}
			}

			if (returnStatus[3] > 0) {
				try {
					Thread.sleep(returnStatus[3] * 1000L);
				}
				catch (Exception e) {}
			}

			numTries++;
		}

		// if registered okay, return
		String status = clientType + " client registered successfully";
		if (verbose == true) {
			rsCommon.timeStamp("rsRegister: " + status);
		}

		returnSet[0] = Integer.toString(returnStatus[0]);
		returnSet[1] = parm[2];
		returnSet[2] = parm[1];

		return returnSet;
	}

/***************************************************************

getNameServerInformation - This routine connects to the Name
	Server and reads the first two lines it sends; the first
	one is its identity string.

Input parameters:
		hostName:   (String) Identifies the host of the Name
						 Server
		port:		(int) prototype2 port number
						 
verbose - true: print trace information

return String array with the two lines read; entries not read
stay "undefined"

*************************************************************/

	public static String[] getNameServerInformation( String hostName,
													 int port,
													 boolean verbose )
	{
		String[] details = new String[2];
		details[0] = "undefined";
		details[1] = "undefined";
		int portNumber = port;
		Socket sockClient = null;
		BufferedReader lineIn = null;
		// Attempt to connect to server
		try {
			sockClient = new Socket(hostName, portNumber);
			if (sockClient == null) {
				return details;
			}
			if (verbose == true) {
				rsCommon.timeStamp("rsRegister: Successfully connected to Name Server, port = " + portNumber);
			}
			// If connection established
			//Initialize stream to read in the response
			InputStream inStream = sockClient.getInputStream();
			lineIn = new BufferedReader(new InputStreamReader(inStream));
			
			String inputString;
			
			// If the connection closes early, readLine returns null and new String(null) throws.
			// The catch then returns with only the lines already read filled in.
			inputString = new String(lineIn.readLine());
			details[0] = inputString;
			inputString = new String(lineIn.readLine());
			details[1] = inputString;

			// close the input and socket
			lineIn.close();
			if (verbose == true) {
				rsCommon.timeStamp("rsRegister: Server identity = " + details[0]);
			}
			
			sockClient.close();
		} catch (Exception e) {
			rsCommon.timeStamp("rsRegister: Failed to connect to NameServer at " + hostName);
			// report failure with a stack trace
			e.printStackTrace();
			return details;
		}
			
		return details;
	}  //end of getNameServerInformation routine

/***************************************************************

parseNameServerIdentity - This routine takes the Name Server's Identity string,
and parses it to obtain the version string.

Input parameters:
		nameServer:	Name Server Identity String (undefined, rs_5.5.1.66 Solaris2.6 (Java version 1.0.1))
		verbose - true: print trace information

return - Name Server version string (undefined or 5.5.1.66)

*************************************************************/

	public static String parseNameServerIdentity( String nameServer,
												  boolean verbose )
	{

		String result = "undefined";
		String instring = null;

		// A null, empty or all-blank identity gives "undefined" without tokenizing.
		if ( (nameServer == null)
			 || ((instring = nameServer.trim()).length() == 0) )
		{
			rsCommon.timeStamp( "rsRegister: " +
								"parseNameServerIdentity: Identity string is empty or contains only spaces" );
			return result;
		}

		StringTokenizer tokenizer = new StringTokenizer(instring, " " + '\t' + '\n');

		// Count the number of whitespace-delimited tokens in the string.
		int count = tokenizer.countTokens();
		String Tokens[] = new String[count];

		// Now get the tokens.
		try
		{
			for (int i = 0; i < Tokens.length; ++i)
				Tokens[i] = tokenizer.nextToken();
		}
		catch (NoSuchElementException ex)
		{
			String message = "parseNameServerIdentity: Could not parse Identity string\n" +
							 "    Count = " + Tokens.length + ", String = " + "\"" + instring + "\"";
			rsCommon.timeStamp( "rsRegister: " + message);
			return result;
		}

		// Get the version string, if present.
		// The standard has the version string in the next to last
		// token, with no leading spaces. If it isn't there,
		// maybe it's in the last token.

		switch (Tokens.length) {

		case 0:
			break;

		default: // More than one token present
			// Look for a version string (hex digits only) in the next to last token
			StringCharacterIterator it1 = new StringCharacterIterator(Tokens[Tokens.length-2]);
			char c1;
			for (c1 = it1.first(); c1 != CharacterIterator.DONE; c1 = it1.next())
			{
				if (Character.digit(c1, 16) >= 0)
					continue;
				else
					break;
			}

			// Check for version string pattern.
			if (c1 == CharacterIterator.DONE)
			{
				result = new String(Tokens[Tokens.length - 2]);
				if (verbose == true && (! result.equals("undefined")) )
				{
					rsCommon.timeStamp("parseNameServerIdentity: Extracted version string " +
							"\"" + result + "\"");
				}
				return result;
			}
			// else FALLS THROUGH on purpose to check the last token

		case 1: // Check the last token
			// Maybe it's a version string (undefined?)
			StringCharacterIterator it = new StringCharacterIterator(Tokens[Tokens.length-1]);
			char c;
			for (c = it.first(); c != CharacterIterator.DONE; c = it.next())
			{
				if (Character.isDigit(c) || c == '.')
					continue;
				else
					break;
			}
			if (c != CharacterIterator.DONE)
				break;
			result = new String(Tokens[Tokens.length - 1]);
			if (verbose == true && (! result.equals("undefined")) )
			{
				rsCommon.timeStamp("parseNameServerIdentity: Extracted version string " +
						"\"" + result + "\"");
			}
			return result;
		}

		// If we got down here, we don't know how to parse the version string.
		String message = "parseNameServerIdentity: Identity string does not contain a version number\n" +
						 "    Count = " + Tokens.length + ", String = " + "\"" + instring + "\"";
		rsCommon.timeStamp( "rsRegister: " + message);
		return result;

	}  //end of parseNameServerIdentity() function

/***************************************************************

getLocalHostInformation - This routine is invoked by a
		a client program to obtain identifying
		information about its host machine.
		The data returned will be the host name
		and the host address.

Input parameter:
	verbose - true: print trace information

Returned:
	String array containing:
		[0] - Name of machine where client is executing
		[1] - Hosts Address

	If the request is not completely successful, both
	strings will be set to "undefined".

*************************************************************/

	public static String[] getLocalHostInformation( boolean verbose)
	{
		String[] details = new String[2];

		// Get the localhost InetAddress object. 
		try {
			InetAddress address = InetAddress.getLocalHost();

			String addressString = address.toString();

			// InetAddress.toString gives "name/literal-address", so the second token is the
			// address. If the name part is empty, there is only one token and nextToken throws,
			// which makes both entries "undefined".
			StringTokenizer tokens = new StringTokenizer(addressString, "/");
			tokens.nextToken();
			details[1] = new String(tokens.nextToken());

			details[0] = new String(address.getHostName());
		} catch (Exception e) {
			details[0] = "undefined";
			details[1] = "undefined";
		}

		if ( verbose)
			rsCommon.timeStamp("rsRegister: Local host " + details[0] + " at address " + details[1]);

		return details;

	} // end of getLocalHostInformation

} // end of class rsRegister
