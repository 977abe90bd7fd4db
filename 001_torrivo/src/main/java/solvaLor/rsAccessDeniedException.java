package solvaLor;

/**
 * Checked exception that keeps the username of the refused user alongside the message, so a
 * handler can report who was denied.
 */
public class rsAccessDeniedException extends Exception {

    /**
     * strUsername contains the username of the user.
     */
    private String strUsername;

    /**
     * create the rsAccessDeniedException with the given username and message.
     * 
     * @param strUsername the username.
     * @param message the exception message.
     */
    public rsAccessDeniedException(String strUsername, String message) {
        super(message);
        this.strUsername = strUsername;
    } // constructor rsAccessDeniedException(String, String)

    /**
     * getUsername returns a string with the username.
     * 
     * @return the username.
     */
    public String getUsername() {
        return strUsername;
    } // getUsername()

    /**
     * toString formats a string with information pertaining to the exception.
     * 
     * @return string with exception information.
     */
    public String toString() {
        // Format is "<class name>: <message> (user: <username>)"; a null username prints as
        // "null".
        return new StringBuffer().append(getClass().getName()).append(": ").
                                    append(getMessage()).append(" (user: ").
                                    append(getUsername()).append(")").
                                    toString();
    } // toString()
} // class rsAccessDeniedException
