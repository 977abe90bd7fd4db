/*
 * Runs the asynchronous-statistics client and server as separate JVMs, each writing its log to a
 * file. RS_ASYNC_SESSION points both at a session file. The unit programs are installed once by a
 * shell script before any test. The client starts first; its listening port is found through /proc
 * and then passed to the server. The tests cover three cases: a running session whose statistics
 * reach the client's output file, a missing session file that makes the client exit with 1, and a
 * client that disconnects at once, which makes the server exit with 1.
 */
package solvaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * solvaLor.rsAsyncStatsClient (main) waits for the unit's torrivo.server.rsAsyncStatsServer,
 * started by its main as the unit starts it (frequency, the client's port, the client's address);
 * the server runs the unit program /usr/lpp/searas/bin/rsAsyncStats (stand-in) each interval.
 */
public class rsAsyncStatsClientTest {

    /**
     * The install script must finish within 60 seconds and exit with 0, or every test in the class
     * is skipped by the failure.
     */
    @BeforeClass
    public static void installUnitPrograms() throws Exception {
        Process p = new ProcessBuilder("sh", "stubs/asyncstats/install.sh").inheritIO().start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals("stubs/asyncstats/install.sh", 0, p.exitValue());
    }

    /**
     * Runs mainClass on the test's own class path, with standard output and error merged into log.
     * RS_ASYNC_SESSION is the only variable added to the inherited environment.
     */
    private static Process java(File log, String session, String mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(mainClass);
        for (String a : args)
            cmd.add(a);
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log);
        pb.environment().put("RS_ASYNC_SESSION", session);
        return pb.start();
    }

    /** The port the client's main listens on, read from /proc (the client does not print it). */
    private static int listeningPort(long pid) throws Exception {
        for (int tries = 0; tries < 200; tries++) {
            Set<String> inodes = new HashSet<String>();
            try {
                for (Path fd : Files.newDirectoryStream(Paths.get("/proc/" + pid + "/fd"))) {
                    String l = Files.readSymbolicLink(fd).toString();
                    if (l.startsWith("socket:["))
                        inodes.add(l.substring(8, l.length() - 1));
                }
                for (String t : new String[] { "tcp", "tcp6" })
                    for (String line : Files.readAllLines(Paths.get("/proc/" + pid + "/net/" + t))) {
                        String[] f = line.trim().split("\\s+");
                        if (f.length > 9 && f[3].equals("0A") && inodes.contains(f[9]))
                            return Integer.parseInt(f[1].substring(f[1].indexOf(':') + 1), 16);
                    }
            } catch (java.io.IOException e) {
                // the process is still starting
            }
            Thread.sleep(50);
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("the client does not listen");
        return 0;
    }

    /**
     * Waits 90 seconds at most, then kills the process and fails the test. Otherwise it returns
     * the exit code.
     */
    private static int waitFor(Process p) throws Exception {
        if (!p.waitFor(90, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            fail("timed out");
        }
        return p.exitValue();
    }

    @Test
    public void clientWritesTheStatisticsThatTheServerSends() throws Exception {
        File dir = Files.createTempDirectory("rsAsync").toFile();
        File session = new File(dir, "session");
        // a session started 10 s ago on cluster 1, one group per second: the server's first run on
        // cluster 0 is refused and it turns to the alternate cluster through rsACExec
        long now = System.currentTimeMillis() / 1000;
        // The session starts 10 seconds in the past, so a session is already running when the
        // server first looks.
        Files.write(session.toPath(), ((now - 10) + " 1 50 2 1\n").getBytes());
        File clientLog = new File(dir, "client.log"), serverLog = new File(dir, "server.log");

        // The client has to be listening before the server starts, because the server is given the
        // port on its command line.
        Process client = java(clientLog, session.getPath(), "solvaLor.rsAsyncStatsClient",
                "127.0.0.1", "0", "1", "4", dir.getPath());
        int port = listeningPort(client.pid());
        Process server = java(serverLog, session.getPath(), "torrivo.server.rsAsyncStatsServer",
                "1", "" + port, "127.0.0.1");
        // The client is waited for first. Its exit code decides the test, while the server is only
        // waited for so it cannot outlive the test.
        int exit = waitFor(client);
        waitFor(server);

        String out = new String(Files.readAllBytes(clientLog.toPath()));
        assertEquals(out, 0, exit);
        assertTrue(out, out.contains("Connection to server lost. Either the duration"));
        File stats = null;
        // If several files match, the last one listed is kept.
        for (File f : dir.listFiles())
            if (f.getName().startsWith("async_pStats_") && f.getName().endsWith("_127.0.0.1.txt"))
                stats = f;
        assertNotNull(out, stats);
        String text = new String(Files.readAllBytes(stats.toPath()));
        assertTrue(text, text.contains("delta:"));
        // The cumulative line must show 0, then a two-digit value starting with 1, then 100.
        assertTrue(text, text.matches("(?s).*cum: +0 +1[0-9] +100.*"));
        assertTrue(text, text.contains("50 (ms)        1 (sec)        2 (sec)"));
    }

    @Test
    public void clientEndsWhenNoSessionRuns() throws Exception {
        File dir = Files.createTempDirectory("rsAsync").toFile();
        File clientLog = new File(dir, "client.log"), serverLog = new File(dir, "server.log");
        // This path is never created, so neither process finds a session.
        String none = new File(dir, "none").getPath();
        Process client = java(clientLog, none, "solvaLor.rsAsyncStatsClient", "127.0.0.1", "0", "1", "4", dir.getPath());
        Process server = java(serverLog, none, "torrivo.server.rsAsyncStatsServer",
                "1", "" + listeningPort(client.pid()), "127.0.0.1");
        int exit = waitFor(client);
        // The server may keep running after the client ends, so it is stopped before waiting.
        server.destroy();
        waitFor(server);
        String out = new String(Files.readAllBytes(clientLog.toPath()));
        assertEquals(out, 1, exit);
        assertTrue(out, out.contains("Error: Async PPRC is not running on the specified machine."));
    }

    @Test
    public void serverEndsWhenTheClientGoesBeforeSendingTheDuration() throws Exception {
        File dir = Files.createTempDirectory("rsAsync").toFile();
        File serverLog = new File(dir, "server.log");
        // Binds to an ephemeral loopback port with a backlog of one. This socket plays the client:
        // the try block closes it even when the test fails.
        try (java.net.ServerSocket ss = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            Process server = java(serverLog, new File(dir, "none").getPath(), "torrivo.server.rsAsyncStatsServer",
                    "1", "" + ss.getLocalPort(), "127.0.0.1");
            // a client that accepts the server and goes away
            ss.accept().close();
            // Twenty seconds is the limit for the server to notice the lost client and exit. The
            // failure message includes the server's log.
            if (!server.waitFor(20, TimeUnit.SECONDS)) {
                server.destroyForcibly();
                fail("the server still runs: " + new String(Files.readAllBytes(serverLog.toPath())));
            }
            assertEquals(1, server.exitValue());
        }
    }
}
