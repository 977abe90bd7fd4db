package torrivo.server;

/**
 * A checked exception with no extra state; the two constructors differ only in the message.
 */
public class rsShutdownException extends Exception {

  /**
   * Creates a new instance of <code>rsShutdownException</code> without detail message.
   */
  public rsShutdownException() {
  }


  /**
   * Constructs an instance of <code>rsShutdownException</code> with the specified detail message.
   * @param msg the detail message.
   */
  public rsShutdownException(String msg) {
    super(msg);
  }
}
