package solvaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The command-line client's copy-services categories (Task, PPRCPaths), through rsCli's main:
 * they reach the copy-services server on its port 1705, not the web front end.
 */
public class rsCliCopyServicesTest {

    /**
     * No extra JVM options for rsCli's process.
     */
    private static final String[] NONE = {};

    @Test
    public void unreachableServerOrMissingUnit() throws Exception {
        // A .invalid host name never resolves, so the connection fails and rsCli ends with 6.
        rsCliRun r = rsCliRun.run(NONE, "-nohdr", "-u", "a", "-p", "b", "-s", "nosuchhost.invalid", "list", "Task");
        assertEquals(r.toString(), 6, r.exit);
        assertTrue(r.toString(), r.err.contains("esscli 605: The connection to the copy services server failed."));
        // The missing ess property is reported, with exit 1, before any connection is tried.
        r = rsCliRun.run(NONE, "-nohdr", "-u", "a", "-p", "b", "-s", "nosuchhost.invalid", "list", "PPRCPaths");
        assertEquals(r.toString(), 1, r.exit);
        assertTrue(r.toString(), r.err.contains("esscli 124: The required property ess is missing."));
    }
}
