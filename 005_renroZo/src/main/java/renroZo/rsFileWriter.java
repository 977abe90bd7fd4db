package renroZo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

// Utility to write a log file
class rsFileWriter {

	private String fileName;
	private FileOutputStream fos;
	private Writer out;
	private boolean fileOpen;	
	
	// instantiation
	public rsFileWriter(String fileName) {
		
		this.fileName = fileName;
		fileOpen = false;
	}
	
	// writes the message to the file; on a write error the file is closed and the close result returned
	public boolean append(String str) {
		
		boolean close = false;
		
		// Writing while not open is silently skipped and reports success.
		if (fileOpen) {
			try {
				// Output is buffered and only reaches the file on close, which flushes it.
				out.write(str, 0, str.length());
			} catch (Exception ex) {
				close = true;
			}
		}
		
		if (close)
			return close();
		else
			return true;
	}
	
	// closes the file
	public boolean close() {
		
		boolean success = true;
		
		if (fileOpen) {
			try {
				out.flush();
				out.close();		
				fos.close();		
			} catch (Exception ex) {
				success = false;
			}
			fileOpen = false;
		}
		
		return success;
	}
	
	// opens the file for writing
	public boolean open() {
		
		File file = new File(fileName);
		boolean success = true;
		
		// delete any existing file and open a new one
		
		if (!fileOpen) {
			// A file that cannot be deleted makes open fail rather than append to old content.
			if (file.exists())
				file.delete();
			if (file.exists())
				success = false;
			else {
				try {
					// Append mode has no effect here because the file was just deleted.
					fos = new FileOutputStream(fileName, true);			
					out = new BufferedWriter(new OutputStreamWriter(fos));
					fileOpen = true;
				} catch (Exception ex) {
					success = false;
				}
			}
		}
		
		return success;
	}
}
