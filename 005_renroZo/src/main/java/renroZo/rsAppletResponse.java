package renroZo;

import java.io.Serializable;

/**
 * A message between the applet status server (ports 1707/1713) and its client: the client's
 * identification, the message number (1 refresh, 2 task completed or error text, 3
 * reinitialization or registration reply, 4 refresh tasks, 5 refresh server, 6 shutdown) and the
 * strings that go with it.
 */
public class rsAppletResponse implements Serializable {

  /**
   * Serialized with its fields by default, so renaming or retyping a field changes the stream form
   * both sides must agree on.
   */
  public int      clientIdentification;
  public int      messageNumber;
  public String[] completedTask;

  /**
   * Reuses the object for a new message: clientIdentification is left as it was, and the array is
   * stored as given, not copied.
   */
  public void newMessage(int messageNumber, String[] completedTask) {
    this.messageNumber = messageNumber;
    this.completedTask = completedTask;
  }
}
