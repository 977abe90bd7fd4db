/*
 * Opens a TCP socket to a host and port and wraps it in the line-based message input and output
 * streams, which callers fetch through the getters after a successful open. open() retries until
 * it connects, while open(false) makes a single attempt. close drops the socket and both streams,
 * so a later open starts fresh.
 */
package renroZo;

import java.net.ConnectException;
import java.net.Socket;

public class rsMessageConnection
{
    private Socket socket;
    private String remoteID;
    private int remotePort;

    private rsMessageInputStream inputStream;
    private rsMessageOutputStream outputStream;
    /**
     * Read timeout in milliseconds passed to setSoTimeout; the two-argument constructor uses 0,
     * which for Java sockets means reads block with no time limit.
     */
    private int timeout;

    public rsMessageConnection(String remoteID, int remotePort, int timeout)
    {
        this.remoteID = remoteID;
        this.remotePort = remotePort;
        socket = null;
        inputStream = null;
        outputStream = null;
        this.timeout = timeout;
    }

    public rsMessageConnection(String remoteID, int remotePort)
    {
        this(remoteID,remotePort,0);
    }

    // exceptions while closing are ignored
    public boolean close()
    {
        // The three closes share one try, and the references are cleared whether or not closing
        // succeeded.
        try{
            socket.close();
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {}
        socket = null;
        inputStream = null;
        outputStream = null;

        return (true);
    }

    public boolean open(rsMessageInputStream in, rsMessageOutputStream out)
    {
        // Connects with retry, so this only returns once a connection is made.
        boolean success = open();

        getInputStream();
        getOutputStream();

        return (success);
    }

    public boolean open()
    {
        return(open(true));
    }

    // keeps retrying while succeedOrDie is set
    public boolean open(boolean succeedOrDie)
    {
        do
        {
            try
            {
                // A ConnectException here means the host refused or could not be reached, and it
                // is retried without output. Other failures print a stack trace and are also
                // retried when succeedOrDie is true.
                socket = new Socket(remoteID,remotePort);
                socket.setSoTimeout(timeout);

                try
                {
                    // The output stream is built first; if either constructor throws, the socket
                    // is closed so a failed attempt leaves no open connection before the next try.
                    outputStream = new rsMessageOutputStream(socket);
                    inputStream = new rsMessageInputStream(socket);
                    return (true);
                } catch (Exception e)
                {
                    // stream setup failed, therefore close the socket
                    try
                    {
                        socket.close();
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }
            } catch (ConnectException ce)
            {
                // remote side not reachable, retry if requested
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } while (succeedOrDie);
        // Reached only when succeedOrDie is false and the one attempt failed. With it true,
        // attempts follow one another without a pause and the loop exits only through the
        // successful return.
        return (false);
    }

    public rsMessageInputStream getInputStream()
    {
       return(inputStream);
    }

    public rsMessageOutputStream getOutputStream()
    {
       return(outputStream);
    }
}
