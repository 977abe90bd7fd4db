package torrivo.server;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

// buffered interface for outputting hex strings from an input array of bytes
public class rsOutputStreamPrintableHex extends OutputStream
{
	Writer target;
	char []acHexBuf;
	int iHexBufSize;
	int iNextOutChar;
	boolean bOpen;

	private static final char []hexChar = { '0', '1', '2', '3', '4', '5', '6', '7',
											'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	// default constructor
	public rsOutputStreamPrintableHex()
	{
		super();
		target = null;
		acHexBuf = null;
		iHexBufSize = 0;
		iNextOutChar = 0;
		// With no target and bOpen false, close does nothing.
		bOpen = false;
	}


	// additional constructors
	public rsOutputStreamPrintableHex(Writer target)
	{
		super();
		this.target = target;
		iHexBufSize = 10000;
		// Each byte adds two chars and the count stays even, so it reaches exactly iHexBufSize,
		// 10000 chars for 5000 bytes, before being drained.
		acHexBuf = new char[iHexBufSize+1];
		iNextOutChar = 0;
		bOpen = true;
	}


	// destructor
	public void finalize()
	{
		try
		{
			target.close();
		}
		catch (IOException ioe)
		{
		}
	}


	// close output stream, flush the buffers and close
	public void close() throws IOException
	{
		// A second close is ignored because bOpen is cleared.
		if (bOpen && target != null)
		{
			this.flush();

			target.close();
			bOpen = false;
		}
	}


	// flush output buffers
	public void flush() throws IOException
	{
		// Buffered chars must reach the target before the target itself is flushed.
		if (iNextOutChar > 0)
		{
			target.write(acHexBuf, 0, iNextOutChar);
			iNextOutChar = 0;
		}

		target.flush();
	}


	// write an int as two converted bytes into output stream
	public void write(int oneByte) throws IOException
	{
		int intNibble;
		intNibble = oneByte & 0x0F;
		// Only the low 8 bits of the int are used, high nibble first, in uppercase: 0x13C gives
		// "3C".
		acHexBuf[iNextOutChar++] = hexChar[(oneByte & 0xF0) >>> 4];
		acHexBuf[iNextOutChar++] = hexChar[intNibble];

		if (iNextOutChar >= iHexBufSize)
		{
			target.write(acHexBuf, 0, iNextOutChar);
			iNextOutChar = 0;
		}
	}


	// write an entire array of byte
	public void write(byte[] buffer) throws IOException
	{
		this.write(buffer, 0, buffer.length);
	}


	// write part of an array of bytes
	public void write(byte data[], int offset, int length) throws IOException
	{
		int intNibble;
		int iCurByte;
		int iEndByte;
		
		iCurByte = offset;
		// A length of zero or less writes nothing.
		iEndByte = offset + length;

		// The inner loop fills the buffer up to its limit; the outer loop drains it and continues
		// until all bytes are converted.
		while (iCurByte < iEndByte)
		{
			// convert as many as will fit in the current buffer
			while ((iCurByte < iEndByte) && (iNextOutChar < iHexBufSize))
			{
				// convert each data byte to hex chars and add to buffer
				intNibble = data[iCurByte] & 0x0F;
				acHexBuf[iNextOutChar++] = hexChar[(data[iCurByte++] & 0xF0) >>> 4];
				acHexBuf[iNextOutChar++] = hexChar[intNibble];
			}

			if (iNextOutChar >= iHexBufSize)
			{
				target.write(acHexBuf, 0, iNextOutChar);
				iNextOutChar = 0;
			}
		}
	}
}
