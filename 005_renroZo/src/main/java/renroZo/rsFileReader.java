package renroZo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

// Utility to read a file
class rsFileReader {

	private String fileName;
	private FileInputStream fis;
	private BufferedReader in;
	private boolean fileOpen;
	
	// instantiation, requires the file name
	public rsFileReader(String fileName) {
	
		this.fileName = fileName;
		fileOpen = false;
	}
	
	// reads a line from the file, returns null if there are problems
	public String readln() {
		
		String buffer = null;
		
		// Returns null without reading when the file is not open, the same as at end of file.
		if (fileOpen) {
			try {
				buffer = in.readLine();
			} catch (Exception ex) {
				// A read error closes the file, so later reads return null.
				close();
			}
		}
		
		return buffer;
	}
	
	// closes the file, returns true iff successful
	public boolean close() {
		
		boolean success = true;
		
		// Closing a file that is not open succeeds and does nothing.
		if (fileOpen) {
			try {
				in.close();
				fis.close();
			} catch (Exception ex) {
				success = false;
			}
			// Cleared even when close throws, so open() can be tried again.
			fileOpen = false;
		}
		
		return success;
	}
	
	// opens the file, returns true iff successful
	// (file must exist and cannot currently be open)
	public boolean open() {
		
		File file = new File(fileName);
		
		boolean success = true;
		
		// Calling open while already open leaves the stream as it is and still returns true.
		if (!fileOpen) {
			if (!file.exists()) {
				success = false;
			}
			else {
				try {
					fis = new FileInputStream(fileName);
					in = new BufferedReader(new InputStreamReader(fis));
					fileOpen = true;
				} catch (Exception ex) {
					success = false;
				}
			}
		}
		
		return success;
	}
}
