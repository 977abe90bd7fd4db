package renroZo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
**************************************************************************************************
*  Class:         rsSecurityManager.java 
**************************************************************************************************
*  Class Description:
*  -----------------
*  This class provides a wrapper to smi libraries and transient record usernames and passwords. 
*
*  Constructor:
*  ----------------
*       rsSecurityManager()
*
*  List of Methods:
*  ---------------
*  	   private int reloadUsers()
*      private int checkSecurity()
*      public void addUser(String userName, String password, boolean valFlag1, boolean valFlag2)
*      public void deleteUser(String userName)
*      public boolean validateUser(String userName, String password, String clientID, boolean checkFlag1, boolean checkFlag2)
*      public int getTotalUsers()
*      public String[] getUserInformation()
*      public boolean isSecurityOn()
*      public synchronized void setSecurityOn ( String clientID ) 
*      public synchronized void setSecurityOff ( String userName, String password, String clientID ) 
*
*/

class rsSecurityManager {

	/**
	 * Capacity of the parallel user arrays. Only the transient path, used when the native library
	 * is absent, checks this limit before adding.
	 */
	private final static int MAXIMUM_USERS = 50;
	/**
	 * Status codes passed to smiToggleSwitch: 0 queries the current state, 1 turns security on, 2
	 * turns it off.
	 */
	private final static int SECURITY_QUERY = 0;
	private final static int SECURITY_ON = 1;
	private final static int SECURITY_OFF = 2;


	private final static String SUPERCLIENTUSER = "SUPERCLIENT_USER_PLACEHOLDER";
	private final static String SUPERCLIENTPASSWORD = "SUPERCLIENT_PASSWORD_PLACEHOLDER";

	/**
	 * userList, attribute1, attribute2 and passwordDigests are parallel arrays indexed by user
	 * slot. Only the first totalUsers[0] entries are meaningful.
	 */
	private String[] userList = new String[MAXIMUM_USERS];
	/**
	 * An attribute value of 0 grants the permission and 1 denies it, as set in addUser and tested
	 * in validateUser.
	 */
	private int[] attribute1 = new int[MAXIMUM_USERS];
	private int[] attribute2 = new int[MAXIMUM_USERS];
	/**
	 * Filled only on the transient path. When the library is loaded, passwords are checked by
	 * smiCheckUser and these entries stay null.
	 */
	private byte[][] passwordDigests = new byte[MAXIMUM_USERS][];
	/**
	 * A one-element array so that smiLoadUsers can write the user count back to the caller.
	 */
	private int[] totalUsers = new int[1];
	/**
	 * Starts true, so without the native library checkSecurity reports security as active and the
	 * constructor keeps it on.
	 */
	private boolean securityOn = true;
	private native int smiAddUser(String userID, String password, int readAttribute, int writeAttribute);
	private native int smiDeleteUser(String userID);
	private native int smiCheckUser(String userID, String password);
	private native int smiLoadUsers(int[] totalUsers, String[] userList, int[] attribute1, int[] attribute2);
	private native int smiToggleSwitch(int securityFlag);

	/**
	 * Set once by the static initializer. Every method uses it to choose between the native smi
	 * calls and the in-memory transient store.
	 */
	private static boolean libraryLoaded = false;

	/**
	 * Returns the SHA-256 digest of the UTF-8 bytes, or null for a null password. A null digest
	 * never matches in validateUser.
	 */
	private static byte[] passwordDigest(String password) {
		if (password == null) {
			return null;
		}
		try {
			return MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	static {
		// A missing library is not fatal. The class falls back to memory-only users, which are
		// lost when the process ends.
		try {
			System.loadLibrary ("cssecure");
			System.out.println("rsSecurityManager: " + "libcssecure.so" + " library loaded successfully");
			libraryLoaded = true;
		} catch (UnsatisfiedLinkError x) {
			System.out.println("rsSecurityManager: " + "libcssecure.so" + " library not found");
		}


	}

    /**************************************************************************************************
     *  rsSecurityManager
     **************************************************************************************************
     *  Constructor Description:
     *  -----------------------
     *  This is the default constructor.
     *
     *  Syntax for invoking class constructor:
     *  -------------------------------------
     *      rsSecurityManager()
     *
     *  Input Parameters:
     *  ----------------
     *  	none
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      none
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */
 
	public rsSecurityManager() {
		// The user list is loaded only when security is reported active. Otherwise the list stays
		// empty and securityOn is cleared.
		if (checkSecurity() == 0) {
			System.out.println("rsSecurityManager: Security is active");
			if (reloadUsers() == 0) {
				System.out.println("rsSecurityManager: User data loaded successfully");
			} else {
				System.out.println("rsSecurityManager: No user data loaded");
			}
		} else {
			System.out.println("rsSecurityManager: Security is not active");
			securityOn = false;
		}
	}

    /**************************************************************************************************
     *  reloadUsers
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method calls the implementation of an underlying native data models, viz. smi. The method
     *  loads the users and their attributes into the local arrays.
     *
     *  Syntax for invoking this method:
     *  --------------
     *      private int reloadUsers()
     *
     *  Input Parameters:
     *  ----------------
     *  	none
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      0 if no errors occured
     *      non-zero if the user data could not be loaded
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */
	private int reloadUsers() {
		// Without the library there is no persistent store, so the count is reset to 0 and 1 is
		// returned as the failure code.
		if (libraryLoaded == false) {
			totalUsers[0] = 0;
			return 1;
		} else {
			// The native call fills all four arrays in place, and its return code is passed
			// through unchanged.
			return smiLoadUsers(totalUsers, userList, attribute1, attribute2);
		}
	}


    /**************************************************************************************************
     *  checkSecurity
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method calls the implementation of a native security status, viz. smi. The method
     *  checks whether the security is on or off.
     *
     *  Syntax for invoking this method:
     *  --------------
     *      private int checkSecurity()
     *
     *  Input Parameters:
     *  ----------------
     *  	none
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      0 if security is active
     *      non-zero if security is not active
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */
	private int checkSecurity() {
		// Without the library the answer comes from the in-memory flag, which is still true when
		// the constructor asks.
		if (libraryLoaded == false) {
			if (securityOn == true)     {
				return 0;
			}
			else                        {
				return 1;
			}
		} else {
			return smiToggleSwitch(SECURITY_QUERY);
		}
	}

    /**************************************************************************************************
     *  addUser
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method calls the implementation of a native addUser  method of smi. 
     *
     *  Syntax for invoking this method:
     *  --------------
     *      public void addUser(String userName, String password, boolean valFlag1, boolean valFlag2)
     *
     *  Input Parameters:
     *  ----------------
     *  	userName - username that needs to be added
     *  	password - password associated with the username
     *  	valFlag1 - indicates whether user can 'query' the information
     *  	valFlag2 - indicates whether user can 'alter' the information
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      none
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */

	public void addUser(String userName, String password, boolean valFlag1, boolean valFlag2) {
		// Names are matched exactly and case-sensitively. A duplicate name is rejected before
		// either store is changed.
		for (int i = 0; i < totalUsers[0]; i++) {
			if (userName.equals(userList[i])) {
				System.out.println("rsSecurityManager: User not added - user already exists");
				return;
			}
		}

		// The flags are inverted into attribute codes: true becomes 0 (allowed) and false becomes
		// 1 (denied). For example, addUser(n, p, true, false) stores 0 and 1.
		int attr1 = 0;
		if (!valFlag1)  {
			attr1 = 1;
		}
		int attr2 = 0;
		if (!valFlag2)  {
			attr2 = 1;
		}

		if (libraryLoaded == false) {
			if (totalUsers[0] >= MAXIMUM_USERS) {
				System.out.println("rsSecurityManager: User not added - user limit reached");
				return;
			}
			// All four arrays are written at the same index before the count is incremented, which
			// keeps the parallel arrays aligned.
			userList[totalUsers[0]] = userName;
			attribute1[totalUsers[0]] = attr1;
			attribute2[totalUsers[0]] = attr2;
			passwordDigests[totalUsers[0]] = passwordDigest(password);
			totalUsers[0]++;
			System.out.println("rsSecurityManager: Transient User added");
		} else {
			// After a successful native add, the local arrays are reloaded from smi so that they
			// match the stored list.
			if (smiAddUser(userName, password, attr1, attr2) == 0) {
				System.out.println("rsSecurityManager: User added");
				reloadUsers();
			}
			else   {
				System.out.println("rsSecurityManager: User not added");
			}
		}
	}

    /**************************************************************************************************
     *  deleteUser
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method calls the implementation of a native deleteUser  method of smi. 
     *
     *  Syntax for invoking this method:
     *  --------------
     *      public void deleteUser(String userName)
     *
     *  Input Parameters:
     *  ----------------
     *  	userName - username that needs to be deleted
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      none
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */


	public void deleteUser(String userName) {
		// The name must already be in the local list. Otherwise neither store is touched and the
		// user is reported as not deleted.
		int found = 0;
		for (int i = 0; i < totalUsers[0]; i++) {
			if (userName.equals(userList[i]))  {
				found = 1;
				break;
			}
		}
		if (found == 1) {
			if (libraryLoaded == false) {
				// Builds fresh arrays without the named user instead of shifting entries in place.
				// Surviving entries keep their order and alignment, and every entry with that name
				// is dropped.
				String[] newList = new String[MAXIMUM_USERS];
				int[] newAttr1 = new int[MAXIMUM_USERS];
				int[] newAttr2 = new int[MAXIMUM_USERS];
				byte[][] newDigests = new byte[MAXIMUM_USERS][];
				int newCount = 0;
				for (int i = 0; i < totalUsers[0]; i++) {
					if (!userName.equals(userList[i])) {
						newList[newCount] = userList[i];
						newAttr1[newCount] = attribute1[i];
						newAttr2[newCount] = attribute2[i];
						newDigests[newCount] = passwordDigests[i];
						newCount++;
					}
				}
				userList = newList;
				attribute1 = newAttr1;
				attribute2 = newAttr2;
				passwordDigests = newDigests;
				totalUsers[0] = newCount;
				System.out.println("rsSecurityManager: Transient User deleted");
			} else {
				// The local arrays are refreshed only if the native delete reports success.
				if(smiDeleteUser(userName) == 0) {
					reloadUsers();
					System.out.println("rsSecurityManager: User deleted");
				} 
				else  {
					System.out.println("rsSecurityManager: User not deleted");
				}
			}
		} else {
			System.out.println("rsSecurityManager: User not deleted");
		}
	}

    /**************************************************************************************************
     *  validateUser
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method is used to validate a user.
     *
     *  Syntax for invoking this method:
     *  --------------
     *      public boolean validateUser(String userName, String password, String clientID, boolean checkFlag1, boolean checkFlag2)
     *
     *  Input Parameters:
     *  ----------------
     *  	userName - username that needs to be validated
     *  	password - password associated with the username
     *  	clientID - clientId associated with the username
     *  	checkFlag1 - indicates whether the 'query' permission is required
     *  	checkFlag2 - indicates whether the 'alter' permission is required
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      boolean value
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */

	public boolean validateUser(String userName, String password, String clientID, boolean checkFlag1, boolean checkFlag2) {

		// With security off, every request passes regardless of the credentials or permissions
		// asked for.
		if (!securityOn)  {
			System.out.println("rsSecurityManager: User at " + clientID + " validated");
			return true;
		}

		// This fixed pair is accepted before the user list is consulted, and no permission check
		// is applied to it.
		if (userName.equals(SUPERCLIENTUSER) && password.equals(SUPERCLIENTPASSWORD)) {
			System.out.println("rsSecurityManager: User at " + clientID + " validated");
			return true;
		}

		boolean valid = false;

		// For a matching name, a required permission whose attribute is 1 or a failed password
		// check ends the search with valid left unchanged.
		for (int i = 0; i < totalUsers[0]; i++) {
			if (userName.equals(userList[i])) {
				if (checkFlag1 && attribute1[i] == 1)  break;
				if (checkFlag2 && attribute2[i] == 1) break;
				if (libraryLoaded == false) {
					byte[] stored = passwordDigests[i];
					byte[] given = passwordDigest(password);
					// MessageDigest.isEqual compares the full arrays. A null digest on either side
					// counts as a mismatch.
					if (stored != null && given != null && MessageDigest.isEqual(stored, given)) {
						valid = true;
					} else {
						break;
					}
				} else {
					// With the library loaded, the password check is delegated to smi, where a
					// return of 0 means accepted.
					int retval = smiCheckUser(userName, password);
					if (retval == 0) 	{
						valid = true;
					} else {
						break;
					}
				}
			}
		}

		if (valid)  {
			System.out.println("rsSecurityManager: User at " + clientID + " validated");
		}
		else   {
			System.out.println("rsSecurityManager: User at " + clientID + " not validated");
		}
		return valid;
	}

    /**************************************************************************************************
     *  getTotalUsers
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method returns the total number of known users.
     *
     *  Syntax for invoking this method:
     *  --------------
     *      public int getTotalUsers()
     *
     *  Input Parameters:
     *  ----------------
     *  	none
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      the total number of users
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */

	public int getTotalUsers() {
		return totalUsers[0];
	}

    /**************************************************************************************************
     *  getUserInformation
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  Returns the name and both attributes of every user, three entries per user.
     *
     *  Syntax for invoking this method:
     *  --------------
     *      public String[] getUserInformation()
     *
     *  Input Parameters:
     *  ----------------
     *  	none
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      String array containing user information
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */

	public String[] getUserInformation() {
		// Flattens the list to three strings per user: name, attribute1, attribute2. With two
		// users the array has 6 entries, and the second user occupies indices 3, 4 and 5.
		String[] info = new String[totalUsers[0] * 3];
		for (int i = 0; i < totalUsers[0]; i++) {
			info[i * 3] = userList[i];
			info[i * 3 + 1] = Integer.toString(attribute1[i]);
			info[i * 3 + 2] = Integer.toString(attribute2[i]);
		}
		return info;
	}

    /**************************************************************************************************
     *  isSecurityOn
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method query's the status of the security.
     *
     *  Syntax for invoking this method:
     *  --------------
     *      public boolean isSecurityOn()
     *
     *  Input Parameters:
     *  ----------------
     *  	none
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      boolean value
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */

	public boolean isSecurityOn() {
		return securityOn;
	}


    /**************************************************************************************************
     *  setSecurityOn
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method turns the security flag 'ON'. 
     *
     *  Syntax for invoking this method:
     *  --------------
     *      public synchronized void setSecurityOn (String clientID)
     *
     *  Input Parameters:
     *  ----------------
     *  	clientID
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      none
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */
	public synchronized void setSecurityOn (String clientID)  {
		// No credentials are needed to turn security on, only to turn it off. The local flag is
		// set even when the native switch is not called.
		securityOn = true;
		if (libraryLoaded == true) {
			smiToggleSwitch(SECURITY_ON);
		}
		System.out.println("rsSecurityManager: User successfully enabled security");
	}


    /**************************************************************************************************
     *  setSecurityOff
     **************************************************************************************************
     *  Method Description:
     *  ------------------
     *  This method turns the security flag 'OFF' if the given user is validated. 
     *
     *  Syntax for invoking this method:
     *  --------------
     *      public synchronized void setSecurityOff (String userName, String password, String clientID)
     *
     *  Input Parameters:
     *  ----------------
     *  	userName - username requesting the change
     *  	password - password associated with the username
     *  	clientID - clientId associated with the username
     *
     *  Output Parameters:
     *  -----------------
     *      none
     *
     *  Return Values:
     *  ------------
     *      none
     *
     *  Exceptions:
     *  ----------
     *      none
     *
     */

	public synchronized void setSecurityOff (String userName, String password, String clientID)  {
		// If security is already off, this returns without validating or logging.
		if (!securityOn)  {
			return;
		}

		// Validation runs while securityOn is still true, so the credentials are actually checked.
		// Neither permission is required. Clearing the flag before this call would let
		// validateUser accept anyone.
		if (!validateUser(userName, password, clientID, false, false)) {
			System.out.println("rsSecurityManager: User with clientID=" + clientID + " failed to disable security");
			return;
		}
		else  {
			securityOn = false;
			if (libraryLoaded == true) {
				smiToggleSwitch(SECURITY_OFF);
			}
			System.out.println("rsSecurityManager: User with clientID=" + clientID + " successfully disabled security");
		}
	}
}
