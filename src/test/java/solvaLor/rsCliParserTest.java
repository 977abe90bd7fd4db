/*
 * Runs the command-line client in a child JVM with bad or conflicting arguments, and checks that
 * each run ends with exit code 1, the expected numbered message on standard error and the failure
 * line on standard output. Every case goes through failsWith, which hands its arguments to
 * rsCliRun.run with no JVM options. No server is started, so each case must be refused during the
 * flag, property or access-file checks.
 */
package solvaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The command line's error paths, through rsCli's main: each bad command prints its message
 * and "Operation failed" and ends with exit code 1 before anything is sent.
 */
public class rsCliParserTest {

    /**
     * Empty JVM option list, so each child runs with only the test's class path.
     */
    private static final String[] NONE = {};

    /**
     * Using r.toString() as the assertion message puts the exit code and both streams into any
     * failure report. The run is returned for further checks, though the tests here ignore it.
     */
    private static rsCliRun failsWith(String msg, String... args) throws Exception {
        rsCliRun r = rsCliRun.run(NONE, args);
        assertEquals(r.toString(), 1, r.exit);
        assertTrue(r.toString(), r.err.contains(msg));
        assertTrue(r.toString(), r.out.contains("Operation failed.  RC=1"));
        return r;
    }

    @Test
    public void missingOrConflictingFlags() throws Exception {
        failsWith("esscli 103: The required flag -p is missing.",
                "-nohdr", "list", "Server", "-s", "127.0.0.1", "-u", "admin");
        failsWith("esscli 103: The required flag -u is missing.",
                "-nohdr", "list", "Server", "-s", "127.0.0.1", "-p", "pw");
        failsWith("esscli 103: The required flag -s is missing.",
                "-nohdr", "list", "Server", "-u", "admin", "-p", "pw");
        failsWith("esscli 112: -ssl and -nossl cannot be used together.",
                "-nohdr", "list", "Server", "-s", "127.0.0.1", "-u", "a", "-p", "b", "-ssl", "-nossl");
        // -z carries the port, as rsCliSenderTest passes it. 70000 lies beyond the 16-bit TCP port
        // range of 0 to 65535.
        failsWith("esscli 108: The value 70000 is not valid for -z.",
                "-nohdr", "list", "Server", "-s", "127.0.0.1", "-u", "a", "-p", "b", "-z", "70000");
        failsWith("esscli 106: The category Disk is not valid.",
                "-nohdr", "list", "Disk", "-s", "127.0.0.1", "-u", "a", "-p", "b");
    }

    @Test
    public void badProperties() throws Exception {
        // probid="1 opens a quote that never closes, so splitting the -d value fails before any
        // property is checked.
        failsWith("esscli 123: A closing quote is missing",
                "-nohdr", "show", "Problem", "-s", "127.0.0.1", "-u", "a", "-p", "b", "-d", "probid=\"1");
        // the provider's own checks run before it connects
        failsWith("esscli 124: The required property probid is missing.",
                "-nohdr", "show", "Problem", "-s", "127.0.0.1", "-u", "a", "-p", "b");
        failsWith("esscli 125: The property colour is not valid.",
                "-nohdr", "list", "Server", "-s", "127.0.0.1", "-u", "a", "-p", "b", "-d", "colour=red");
    }

    @Test
    public void accessFileErrors() throws Exception {
        // Two access files go in a fresh temp directory. old.acc holds a single unversioned line;
        // ver.acc is a versioned key list whose only entry, k1, is of type cfg.
        File dir = Files.createTempDirectory("rsCliAcc").toFile();
        File old = new File(dir, "old.acc");
        Files.write(old.toPath(), "admin secret\n".getBytes());
        File ver = new File(dir, "ver.acc");
        Files.write(ver.toPath(), "!version 1.0\n!keylist\nk1 cfg 127.0.0.1 admin secret\n".getBytes());
        // The message is built from the same File as the argument, so the path text matches what
        // the child echoes character for character.
        failsWith("esscli 108: The value " + new File(dir, "none.acc") + " is not valid for -a.",
                "-nohdr", "list", "Server", "-s", "127.0.0.1", "-a", new File(dir, "none.acc").getPath());
        failsWith("esscli 112: -a and -u/-p cannot be used together.",
                "-nohdr", "list", "Server", "-s", "127.0.0.1", "-a", old.getPath(), "-u", "x", "-p", "y");
        // -key given without -a is answered as a missing -a, even though -u and -p are present.
        failsWith("esscli 103: The required flag -a is missing.",
                "-nohdr", "list", "Server", "-s", "127.0.0.1", "-u", "x", "-p", "y", "-key", "k1");
        // ver.acc lists only k1, so asking for k2 finds no cfg entry.
        failsWith("esscli 144: The access file has no CFG entry for the key k2.",
                "-nohdr", "list", "Server", "-a", ver.getPath(), "-key", "k2");
        // The files go first and the directory last, because File.delete does not remove a
        // directory that still has entries.
        old.delete();
        ver.delete();
        dir.delete();
    }

    @Test
    public void accessFileValueWithEquals() throws Exception {
        // a password with '=' is one token of the key list; the provider's own check follows
        File acc = File.createTempFile("rsCliAcc", ".acc");
        Files.write(acc.toPath(), "!version 1.0\n!keylist\nk1 cfg -s 127.0.0.1 -u admin -p se=cret\n".getBytes());
        // Getting error 124 rather than an access-file or property error shows the k1 line was
        // read to its end, with se=cret not split at '='.
        failsWith("esscli 124: The required property probid is missing.",
                "-nohdr", "show", "Problem", "-a", acc.getPath(), "-key", "k1");
        acc.delete();
    }
}
