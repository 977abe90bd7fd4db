/*
 * Runs each command-line tool's main through rsToolRun with arguments that are wrong or that name
 * a host which does not resolve, then checks the exit code and a fragment of the output. files
 * writes the fixtures once: a well-formed security file, a malformed one, and a path that never
 * exists. exits is the check every test uses, and it reports the run's toString on failure so that
 * the whole output is shown. The order of cases in each test follows how far a tool gets, from
 * argument errors up to the connection attempt.
 */
package renroZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The copy-services command-line tools' argument errors, through their mains: each ends with the
 * message and exit code its code defines, before or at the connection to the server (a server
 * name that does not resolve is one that cannot be reached).
 */
public class rsToolArgumentsTest {

    /**
     * The .invalid top-level domain is reserved and never resolves, so any tool that gets as far
     * as connecting fails there.
     */
    private static final String NOHOST = "nosuchhost.invalid";
    /**
     * Paths set by files in one temporary directory and shared by all tests; primeServer also
     * writes its own files into that directory.
     */
    private static String secFile, badSecFile, missing;

    @BeforeClass
    public static void files() throws Exception {
        File dir = Files.createTempDirectory("rsTool").toFile();
        secFile = new File(dir, "sec").getPath();
        // A user and a password separated by a space, the well-formed case that lets a tool go on
        // to connect.
        Files.write(new File(secFile).toPath(), "admin secret\n".getBytes());
        badSecFile = new File(dir, "bad").getPath();
        // The same text with no separator, which the tools reject as incorrect (exit 24).
        Files.write(new File(badSecFile).toPath(), "adminsecret\n".getBytes());
        // Never created, so tools given it with -a or -l report that it could not be found (exit
        // 23).
        missing = new File(dir, "none").getPath();
    }

    /**
     * The expected exit code and a fragment of the output come first, then the tool name and its
     * arguments; the message is matched with contains, not compared exactly.
     */
    private static void exits(int exit, String msg, String tool, String... args) throws Exception {
        rsToolRun r = rsToolRun.run(tool, args);
        assertEquals(r.toString(), exit, r.exit);
        assertTrue(r.toString(), r.out.contains(msg));
    }

    @Test
    public void executeTask() throws Exception {
        exits(3, "rsExecuteTask: Server name must be specified", "rsExecuteTask", "t1");
        exits(4, "rsExecuteTask: No task name specified", "rsExecuteTask", "-s", NOHOST);
        exits(2, "rsExecuteTask: Missing parameter password", "rsExecuteTask", "-s", NOHOST, "t1", "-p");
        // Giving a user with -u and a security file with -a together is a conflict (exit 15),
        // found before any file is read.
        exits(15, "rsExecuteTask: conflicting parameter", "rsExecuteTask", "-s", NOHOST, "-u", "a", "-a", secFile, "t1");
        exits(23, "could not be found", "rsExecuteTask", "-s", NOHOST, "-a", missing, "t1");
        exits(24, "is incorrect", "rsExecuteTask", "-s", NOHOST, "-a", badSecFile, "t1");
        // Only with every argument valid does the tool try to connect, and the unresolvable host
        // gives 43.
        exits(43, "rsExecuteTask: failed while creating synchronous communication connection",
                "rsExecuteTask", "-s", NOHOST, "-a", secFile, "t1");
    }

    @Test
    public void primeServer() throws Exception {
        File dir = new File(secFile).getParentFile();
        File unpaired = new File(dir, "unpaired");
        // The second line has -l with no -r, so the two lines do not give matching pairs (exit 6).
        Files.write(unpaired.toPath(), "-l hdisk1 -r hdisk2\n-l hdisk3\n".getBytes());
        File empty = new File(dir, "empty");
        // A file holding only a newline lists no pairs at all (exit 8).
        Files.write(empty.toPath(), "\n".getBytes());
        exits(3, "rsPrimeServer: Server name must be specified", "rsPrimeServer", "-v");
        exits(9, "rsPrimeServer: Missing parameter hostname", "rsPrimeServer", "-s", NOHOST, "-d");
        exits(23, "rsPrimeServer: volume path", "rsPrimeServer", "-s", NOHOST, "-l", missing);
        exits(6, "rsPrimeServer: Mismatching number of disk pairs specified", "rsPrimeServer", "-s", NOHOST, "-l", unpaired.getPath());
        exits(8, "rsPrimeServer: No disk pairs specified", "rsPrimeServer", "-s", NOHOST, "-l", empty.getPath());
        exits(15, "rsPrimeServer: conflicting parameter", "rsPrimeServer", "-s", NOHOST, "-p", "x", "-a", secFile);
        exits(43, "rsPrimeServer: failed while creating synchronous communication connection",
                "rsPrimeServer", "-s", NOHOST, "-u", "a", "-p", "b", "-d", "hostA");
    }

    @Test
    public void flashCopy() throws Exception {
        // With no arguments at all, rsFlashCopy exits 0 and prints this text.
        exits(0, "Consistency Group Created FlashCopy", "rsFlashCopy");
        // Unlike the other tools, rsFlashCopy exits 1 for every argument error here and 2 for the
        // failed connection; one source and no target is a count mismatch.
        exits(1, "rsFlashCopy: Mismatch in count of source and target volumes", "rsFlashCopy", "-e", "-s", "v1", NOHOST);
        exits(1, "rsFlashCopy: Must specify establish (-e), withdraw (-w), or create consistency group (-ccg)",
                "rsFlashCopy", "-s", "v1", "-t", "v2", NOHOST);
        exits(1, "rsFlashCopy: Conflicting parameters (-e), (-w), and/or (-ccg) specified",
                "rsFlashCopy", "-e", "-w", "-s", "v1", "-t", "v2", NOHOST);
        exits(1, "rsFlashCopy: Server name must be specified", "rsFlashCopy", "-e", "-s", "v1", "-t", "v2");
        exits(1, "rsFlashCopy: The Reverse flag (-rev) cannot be used with the Forward flag (-fwd)",
                "rsFlashCopy", "-e", "-fwd", "-rev", "-s", "v1", "-t", "v2", NOHOST);
        exits(1, "rsFlashCopy: Conflicting parameters (-w) and establish copy flags",
                "rsFlashCopy", "-w", "-c", "-s", "v1", "-t", "v2", NOHOST);
        exits(1, "rsFlashCopy: Volumes specified for Consistency Group (-ccg) option",
                "rsFlashCopy", "-ccg", "-grv", "v1", "-s", "v1", "-t", "v2", NOHOST);
        exits(1, "rsFlashCopy: No Group Volume specified", "rsFlashCopy", "-ccg", NOHOST);
        // Giving -u twice is refused, even with the other arguments valid.
        exits(1, "rsFlashCopy: Multiple '-u' options specified", "rsFlashCopy", "-e", "-u", "a", "-u", "b", NOHOST);
        exits(2, "rsFlashCopy: failed while creating synchronous communication connection",
                "rsFlashCopy", "-v", "-e", "-s", "v1", "-t", "v2", NOHOST);
    }

    @Test
    public void flashCopyQuery() throws Exception {
        exits(3, "rsFlashCopyQuery: Server name must be specified", "rsFlashCopyQuery", "v1");
        // -o with no volume after it leaves the volume list empty (exit 18).
        exits(18, "rsFlashCopyQuery: No volumes specified", "rsFlashCopyQuery", "-s", NOHOST, "-o");
        exits(15, "rsFlashCopyQuery: conflicting parameter", "rsFlashCopyQuery", "-s", NOHOST, "-u", "a", "-a", secFile, "v1");
        exits(43, "rsFlashCopyQuery: failed while creating synchronous communication connection",
                "rsFlashCopyQuery", "-s", NOHOST, "-a", secFile, "v1");
    }

    @Test
    public void query() throws Exception {
        exits(3, "rsQuery: Server name must be specified", "rsQuery", "v1");
        exits(18, "rsQuery: No volumes specified", "rsQuery", "-s", NOHOST, "-v");
        // -a as the last argument has no path after it, which is reported as a missing parameter
        // (exit 22).
        exits(22, "rsQuery: Missing parameter securityfilepath", "rsQuery", "-s", NOHOST, "v1", "-a");
        exits(24, "is incorrect", "rsQuery", "-s", NOHOST, "-a", badSecFile, "v1");
        exits(43, "rsQuery: failed while creating synchronous communication connection",
                "rsQuery", "-s", NOHOST, "-o", "v1");
    }

    @Test
    public void queryComplete() throws Exception {
        exits(3, "rsQueryComplete: Server name must be specified", "rsQueryComplete", "t1");
        exits(4, "rsQueryComplete: No task name specified", "rsQueryComplete", "-s", NOHOST);
        // The minutes value must be a number; "soon" is refused (exit 11).
        exits(11, "rsQueryComplete: Invalid time value soon", "rsQueryComplete", "-v", "-s", NOHOST, "-m", "soon", "t1");
        // A negative threshold is refused (exit 12); the last case's -t 50 is accepted.
        exits(12, "rsQueryComplete: The threshold must be greater than zero", "rsQueryComplete", "-s", NOHOST, "-t", "-5", "t1");
        exits(23, "could not be found", "rsQueryComplete", "-s", NOHOST, "-a", missing, "t1");
        exits(43, "rsQueryComplete: failed while creating synchronous communication connection",
                "rsQueryComplete", "-s", NOHOST, "-m", "1", "-t", "50", "t1");
    }

    @Test
    public void checkServer() throws Exception {
        // rsCheckServer takes -Name=value arguments, and each missing required one has its own
        // code: 20 for the server, 21 for the primary, 22 for the backup.
        exits(20, "rsCheckServer: Server name must be specified", "rsCheckServer", "-Primary=a", "-Backup=b");
        exits(21, "rsCheckServer: primary server name must be specified", "rsCheckServer", "-Server=s", "-Backup=b");
        exits(22, "rsCheckServer: backup server name must be specified", "rsCheckServer", "-Server=s", "-Primary=a");
        exits(40, "rsCheckServer: Failed to connect to server",
                "rsCheckServer", "-Server=" + NOHOST, "-Primary=a", "-Backup=b", "-Flag=primary");
        // a name with a hyphen is taken whole
        exits(40, "rsCheckServer: Using no-such-host.invalid as server name",
                "rsCheckServer", "-Server=no-such-host.invalid", "-Primary=a", "-Backup=b", "-Flag=primary");
    }

    @Test
    public void webTest() throws Exception {
        // -Verbose is accepted with or without =yes; both forms give the same not-found exit code,
        // 49.
        exits(49, "rsWebTest: Server " + NOHOST + " not found.", "rsWebTest", "-Verbose=yes", "-Server=" + NOHOST);
        exits(49, "rsWebTest: Server " + NOHOST + " not found.", "rsWebTest", "-Verbose", "-Server=" + NOHOST);
        // a name that resolves and that no connection reaches, whatever listens on this machine's
        // fixed port 1705: TCP refuses the broadcast address at once, without sending anything
        exits(50, "rsWebTest: HeartBeat to the server failed. The server may be down", "rsWebTest", "-Verbose=yes", "-Server=255.255.255.255");
        // Without -Verbose, the same heartbeat failure prints a differently worded message, which
        // is matched here exactly as the tool prints it.
        exits(50, "rsWebTest: HeartBeat to the server failed.  The serer may be down", "rsWebTest", "-Server=255.255.255.255");
    }
}
