package renroZo;

/**
 * Signals that some of the options has invalid value.
 */

public class wbCsTaskOptionsException extends Exception {

/**
 * Constructs a wbCsTaskOptionsException with no detail message.
 */
    public wbCsTaskOptionsException() {
    }

/**
 * Constructs a wbCsTaskOptionsException with the specified detail message.
 */
    public wbCsTaskOptionsException(String message) {
        // Passes the message to Exception unchanged.
        super(message);
    }
}
