/*
 * Builds one message at a time as newline-separated text: initialize starts it with the ID line,
 * writeField appends fields, and sendMsg adds the "999" end marker, then writes and flushes. The
 * buffer is cleared after sending, so each message needs its own initialize; writing a field
 * before that throws rsMessageStreamException.
 */
package renroZo;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class rsMessageOutputStream {

	/**
	 *  Variables
	 */
	private BufferedWriter out;
	private String msg;

	/**
	 *  Methods
	 */
	public rsMessageOutputStream(Socket socket) throws Exception {
                out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
		msg = null;
	}

	public void close() throws Exception {
		out.close();
		msg = null;
	}

	public void initialize(String msgID) {
		msg = new String();

		msg = msg.concat(msgID + "\n");
	}

	public void writeField(String field) throws Exception {
		if (msg == null) {
			throw new rsMessageStreamException(
				"rsMessageOutputStream not initialized.");
		}
		msg = msg.concat(field + "\n");
	}

	public void writeField(int field) throws Exception {
		if (msg == null) {
			throw new rsMessageStreamException(
				"rsMessageOutputStream not initialized.");
		}
                String tmp = String.valueOf(field);
		msg = msg.concat(tmp + "\n");
	}

	public void sendMsg() throws Exception {
		if (msg == null) {
			throw new rsMessageStreamException(
				"rsMessageOutputStream not initialized.");
		}
		// For example, initialize("M01"), writeField("1"), writeField(1) and then sendMsg sends
		// "M01\n1\n1\n999\n".
		msg = msg.concat(rsMessage.MESSAGE_EOM + "\n");
		sendMsg(msg);

		msg = null;
	}

	/**
	 * Writes the string as given, with no end marker, for plain-text messages; the pending buffer
	 * is left untouched.
	 */
	public void sendMsg(String message) throws Exception {
		out.write(message);
		out.flush();
	}

}
