/*
 * Checked exception the message streams throw when a message is used out of order or its header is
 * missing.
 */
package renroZo;

public class rsMessageStreamException extends Exception {

	/**
	 *  Methods
	 */
	public rsMessageStreamException() {
		super();
	}

	public rsMessageStreamException(String msg) {
		super(msg);
	}

}
