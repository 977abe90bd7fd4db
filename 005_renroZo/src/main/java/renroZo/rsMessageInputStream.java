package renroZo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

/**
 * Reads messages line by line. messageHdr holds the ID line of the message being read and is
 * cleared at the end of the message.
 */
public class rsMessageInputStream {

	/**
	 *  Variables
	 */
	private BufferedReader in;
	private String messageHdr;

	/**
	 *  Methods
	 */
	public rsMessageInputStream(Socket socket) throws Exception {
                in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
	}

	public void close() throws Exception {
		in.close();
		messageHdr = null;
	}

	public String getMessageID() throws Exception {
		// Calls repeated before the end of the message return the same header without reading
		// again.
		if (messageHdr == null) {
			messageHdr = in.readLine();
			if (messageHdr == null) {
				throw new rsMessageStreamException("Message header is null.");
			}
		}

		return (messageHdr);
	}

	// read the message header if not yet read, then return the first field
	public String readFirstField() throws Exception
        {
            if (messageHdr == null) {
                    messageHdr = getMessageID();
            }
            return(readNextField());
        }

	// try to read one record and return a end-of-message field
	// if not available
	public String readNextField() throws Exception
	{
		if (messageHdr == null) {
			throw new rsMessageStreamException("Message header is null.");
		}
		String nextField = in.readLine();
                if(nextField == null)
                {
                    nextField = rsMessage.MESSAGE_EOM;
                }
		if (nextField.equals(rsMessage.MESSAGE_EOM)) {
			messageHdr = null;
		}
		return (nextField);
	}

	/**
	 * Used for one-line plain-text messages that have no MESSAGE_EOM line.
	 */
	public void reset() {
		messageHdr = null;
	}
}
