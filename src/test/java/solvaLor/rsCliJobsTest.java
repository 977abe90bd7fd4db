/*
 * Starts one information-server process and the web front end once for the class. Setup creates
 * the config1 account as administrator, and teardown stops both. The helpers as, admin and config
 * put the connection and sign-in options in front of a command and run rsCli's main through
 * rsCliRun. ok, changed and fails then check the exit code and messages. All tests share one unit
 * state, so their changes persist. Most tests undo what they create. Changes to Port,
 * RemoteSupport, FavoredCache, Volume, the log test's Email entry and PerfStats are left in place.
 */
package solvaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import torrivo.server.rsInfoServerProcess;
import webfrontend.rsWebFrontEnd;

/**
 * Each category of the command-line client through its own path: rsCli's main (a process
 * of its own) -> parser -> provider -> rsStorServices -> sender -> web front end stand-in ->
 * information server (a process of its own) -> storage unit stand-in. Changes are seen by a
 * later list or show.
 */
public class rsCliJobsTest {

    /**
     * This is the first property of every -d string. Tests append more properties after it,
     * separated by spaces.
     */
    static final String ESS = "ess=9999.13579";
    private static rsInfoServerProcess isp;
    private static rsWebFrontEnd fe;

    @BeforeClass
    public static void start() throws Exception {
        // Setup requires the start output of the information server to contain "2002:" before the
        // front end is built on it.
        isp = new rsInfoServerProcess("cli");
        assertTrue(isp.start().contains("2002:"));
        fe = new rsWebFrontEnd(0, 0, -1, new File("stubs/frontend/codebase"), new File("target"),
                new File(isp.dir, "keys"), new File(isp.dir, "wuiPrint").getPath());
        // the unit's accounts are admin, op and view; config changes need a config account
        ok(as("storadmin", "Adm1n-pass", "create", "WebUserAccount", "-d",
                ESS + " user=config1 pwd=C0nfig-pass acclvl=config iprange=127.0.0.1 comments=cli"));
    }

    @AfterClass
    public static void stop() throws Exception {
        // The null checks cover a setup that failed partway through. The front end is stopped
        // before the server it forwards to.
        if (fe != null)
            fe.stop();
        if (isp != null)
            isp.stop();
    }

    static rsCliRun as(String user, String pwd, String... cmd) throws Exception {
        String[] base = { "-s", "127.0.0.1", "-z", "" + fe.httpPort(), "-nossl", "-u", user, "-p", pwd };
        String[] args = new String[base.length + cmd.length];
        System.arraycopy(base, 0, args, 0, base.length);
        System.arraycopy(cmd, 0, args, base.length, cmd.length);
        return rsCliRun.run(new String[0], args);
    }

    static rsCliRun admin(String... cmd) throws Exception {
        return as("storadmin", "Adm1n-pass", cmd);
    }

    static rsCliRun config(String... cmd) throws Exception {
        return as("config1", "C0nfig-pass", cmd);
    }

    /**
     * Requires exit code 0 and returns standard output for pattern checks.
     */
    static String ok(rsCliRun r) {
        assertEquals(r.toString(), 0, r.exit);
        return r.out;
    }

    /**
     * A change counts only when it also prints "Operation successful.". Exit 0 alone is not
     * enough.
     */
    static String changed(rsCliRun r) {
        assertTrue(r.toString(), ok(r).contains("Operation successful."));
        return r.out;
    }

    /**
     * A failure must match on three points: the exit code, the esscli message on standard error,
     * and the "RC=" line on standard output, which has two spaces after the period.
     */
    static void fails(rsCliRun r, int exit, String msg) {
        assertEquals(r.toString(), exit, r.exit);
        assertTrue(r.toString(), r.err.contains(msg));
        assertTrue(r.toString(), r.out.contains("Operation failed.  RC=" + exit));
    }

    @Test
    public void server() throws Exception {
        String out = ok(admin("list", "Server"));
        assertTrue(out, out.matches("(?s).*IBM ESSCLI 2.4.0.*Server +Model +Mfg +WWN.*\n9999\\.13579 +\\S+ +075 +5005076300C01357 .*"));
    }

    @Test
    public void diskGroup() throws Exception {
        String out = ok(admin("list", "DiskGroup", "-fmt", "dg,raid,width,status"));
        assertTrue(out, out.matches("(?s).*\ndg13 +RAID-5 +6 .*\ndg14 +RAID-5 +6 .*"));
    }

    @Test
    public void featureCode() throws Exception {
        // Listing works for the administrator. The config account's change is refused with exit 6
        // and esscli 610.
        ok(admin("list", "FeatureCode", "-d", ESS));
        // a licensed function stays refused by the unit
        fails(config("set", "FeatureCode", "-d", ESS + " feature=fc64K status=enabled"), 6,
                "esscli 610: The storage server refused the request with code 1.");
    }

    @Test
    public void email() throws Exception {
        // Create, set and delete are each confirmed by a show. A second delete of the same address
        // must fail with exit 5 and esscli 541, because the entry is gone.
        changed(config("create", "Email", "-d", ESS + " addr=ops@example.com trigger=all"));
        assertTrue(ok(config("show", "Email", "-d", ESS)).matches("(?s).*\nops@example.com +all .*"));
        changed(config("set", "Email", "-d", ESS + " addr=ops@example.com newtrigger=err"));
        assertTrue(ok(config("show", "Email", "-d", ESS)).matches("(?s).*\nops@example.com +err .*"));
        changed(config("delete", "Email", "-d", ESS + " addr=ops@example.com"));
        assertFalse(ok(config("show", "Email", "-d", ESS)).contains("ops@example.com"));
        fails(config("delete", "Email", "-d", ESS + " addr=ops@example.com"), 5, "esscli 541:");
    }

    @Test
    public void hostConnection() throws Exception {
        changed(config("create", "HostConnection", "-d", ESS + " host=lnx01 init=10000000C9777777 profile=linux ports=20"));
        assertTrue(ok(config("list", "HostConnection", "-d", ESS)).matches("(?s).*\nlnx01 +10000000C9777777 +linux .*"));
        // Only the host name changes here. The listing below checks that the type and port 20 stay
        // the same.
        changed(config("set", "HostConnection", "-d", ESS + " host=lnx01 newhost=lnx02"));
        // the ports stay as they were without newports; a set with nothing to change is refused
        assertTrue(ok(config("list", "HostConnection", "-d", ESS)).matches("(?s).*\nlnx02 +10000000C9777777 +linux +20\\b.*"));
        fails(config("set", "HostConnection", "-d", ESS + " host=lnx02"), 1, "esscli 124:");
        changed(config("delete", "HostConnection", "-d", ESS + " host=lnx02"));
        assertFalse(ok(config("list", "HostConnection", "-d", ESS)).contains("lnx02"));
    }

    @Test
    public void log() throws Exception {
        // The Email entry created here is not deleted. The audit log must show both the config1
        // account that made the change and the address.
        changed(config("create", "Email", "-d", ESS + " addr=log@example.com trigger=info"));
        String out = ok(admin("list", "Log", "-d", ESS + " name=audit"));
        assertTrue(out, out.contains("config1") && out.contains("log@example.com"));
    }

    @Test
    public void pager() throws Exception {
        // Pager entries are identified by phone and pin together. set and delete give both.
        changed(config("create", "Pager", "-d", ESS + " phone=5551234 pin=42 type=num status=enabled"));
        changed(config("set", "Pager", "-d", ESS + " phone=5551234 pin=42 newstatus=disabled"));
        assertTrue(ok(config("show", "Pager", "-d", ESS)).matches("(?s).*\n\\S+ +5551234 +42 +disabled +num.*"));
        changed(config("delete", "Pager", "-d", ESS + " phone=5551234 pin=42"));
        assertFalse(ok(config("show", "Pager", "-d", ESS)).contains("5551234"));
    }

    @Test
    public void pav() throws Exception {
        ok(admin("list", "PAV", "-d", ESS + " lss=00"));
        // PAV is a licensed feature that the unit does not have: creating aliases is refused
        fails(config("create", "PAV", "-d", ESS + " volume=0000 qty=1"), 5,
                "esscli 516: PAV is not enabled for the LSS addresses 00.");
    }

    @Test
    public void port() throws Exception {
        // Port 20 starts unconfigured. The change made here is not reverted.
        String out = ok(admin("list", "Port", "-d", ESS));
        assertTrue(out, out.matches("(?s).*\n 20 +B2A1PA +FIBRE .*unconfigured.*"));
        changed(config("set", "Port", "-d", ESS + " port=20 topology=fcal protocol=fcp"));
        out = ok(admin("list", "Port", "-d", ESS));
        assertTrue(out, out.matches("(?s).*\n 20 +B2A1PA +FIBRE +1Gb +FCP +FCAL .*available.*"));
    }

    @Test
    public void problem() throws Exception {
        assertTrue(ok(admin("list", "Problem", "-d", ESS)).matches("(?s).*\n +1001 +0 +Cooling fan failure.*"));
        String out = ok(admin("show", "Problem", "-d", ESS + " probid=1001"));
        assertTrue(out, out.contains("Occurrences:       3") && out.contains("Status:            open"));
        // Deleting the problem does not make a later show fail. The show just no longer reports it
        // as open. An id that never existed, 7, fails with exit 5 and esscli 552.
        changed(config("delete", "Problem", "-d", ESS + " probid=1001"));
        assertFalse(ok(admin("show", "Problem", "-d", ESS + " probid=1001")).contains("Status:            open"));
        fails(admin("show", "Problem", "-d", ESS + " probid=7"), 5, "esscli 552: The problem 7 does not exist.");
    }

    @Test
    public void remoteSupport() throws Exception {
        // The config account is refused with 510, while the operator account may enable remote
        // access. The setting is left enabled.
        assertTrue(ok(admin("show", "RemoteSupport", "-d", ESS)).contains("Remote service access:\tdisabled"));
        // remote service is the operator's level
        fails(config("set", "RemoteSupport", "-d", ESS + " remoteacc=enabled"), 5, "esscli 510:");
        changed(as("operator", "0per-pass", "set", "RemoteSupport", "-d", ESS + " remoteacc=enabled"));
        assertTrue(ok(admin("show", "RemoteSupport", "-d", ESS)).contains("Remote service access:\tenabled"));
    }

    @Test
    public void snmp() throws Exception {
        // Creating the trap address and setting the contact are separate requests. A single show
        // must then report both.
        changed(config("create", "Snmp", "-d", ESS + " addr=127.0.0.2"));
        changed(config("set", "Snmp", "-d", ESS + " contact=Night-shift"));
        String out = ok(config("show", "Snmp", "-d", ESS));
        assertTrue(out, out.contains("Contact:\t\tNight-shift") && out.contains("\n127.0.0.2"));
        changed(config("delete", "Snmp", "-d", ESS + " addr=127.0.0.2"));
        assertFalse(ok(config("show", "Snmp", "-d", ESS)).contains("127.0.0.2"));
    }

    @Test
    public void volumeAndVolumeSpace() throws Exception {
        // Volume 1102 is absent at first. Creating two 4 GB volumes in vs11 adds 1102 and 1103 to
        // LSS 11. The 3390 volume goes to LSS 00 as 0003. The volume space made from dg20 is
        // listed as vs1 and removed again, but the volumes stay.
        assertTrue(ok(admin("list", "VolumeSpace", "-d", ESS)).matches("(?s).*\nvs11 +RAID-5 +204.80 .*good.*"));
        String before = ok(admin("list", "Volume", "-d", ESS + " lss=11"));
        assertFalse(before, before.contains(" 1102 "));
        changed(config("create", "Volume", "-d", ESS + " cap=4 qty=2 vs=vs11"));
        String out = ok(admin("list", "Volume", "-d", ESS + " lss=11"));
        assertTrue(out, out.matches("(?s).*\n 1102 +4.0 +GB +FB +11 .*\n 1103 +4.0 +GB +FB +11 .*"));
        changed(config("create", "Volume", "-d", ESS + " cyls=3339 qty=1 voltype=3390 lss=00"));
        out = ok(admin("list", "Volume", "-d", ESS + " lss=00"));
        assertTrue(out, out.matches("(?s).*\n 0003 +3339 +Cyls +3390 +00 .*"));
        // an as400 volume space is an FB one
        changed(config("create", "VolumeSpace", "-d", ESS + " dg=20 voltype=as400"));
        assertTrue(ok(admin("list", "VolumeSpace", "-d", ESS)).matches("(?s).*\nvs1 +RAID-5 .* FB +dg20 .*"));
        changed(config("delete", "VolumeSpace", "-d", ESS + " vs=vs1"));
    }

    @Test
    public void ckdVolumeOnAFixedBlockRankIsRefused() throws Exception {
        // vs11 is fixed-block, so a 3390 volume there fails with exit 5 and esscli 515.
        fails(config("create", "Volume", "-d", ESS + " cyls=3339 qty=1 voltype=3390 vs=vs11"), 5, "esscli 515:");
    }

    @Test
    public void volumeAccess() throws Exception {
        // The listing row for 1101 must show the host's WWPN and name. After the delete, no 1101
        // row may mention aix01.
        changed(config("create", "VolumeAccess", "-d", ESS + " volume=1101 host=aix01"));
        String out = ok(admin("list", "VolumeAccess", "-d", ESS + " volume=all"));
        assertTrue(out, out.matches("(?s).*\n 1101 +\\d+ +5.0 +10000000C9A1B2C3 +aix01.*"));
        changed(config("delete", "VolumeAccess", "-d", ESS + " volume=1101 host=aix01"));
        out = ok(admin("list", "VolumeAccess", "-d", ESS + " volume=all"));
        assertFalse(out, out.matches("(?s).*\n 1101 [^\n]*aix01.*"));
    }

    @Test
    public void webUserAccount() throws Exception {
        // The level change from view to op is checked in the listing. A config account deleting
        // another account is refused with 510.
        changed(admin("create", "WebUserAccount", "-d", ESS + " user=night pwd=N1ght-pass acclvl=view iprange=127.0.0.1 comments=shift"));
        changed(admin("set", "WebUserAccount", "-d", ESS + " user=night newacclvl=op"));
        assertTrue(ok(admin("list", "WebUserAccount", "-d", ESS)).matches("(?s).*\nnight +op +127.0.0.1 +shift.*"));
        changed(admin("delete", "WebUserAccount", "-d", ESS + " user=night"));
        assertFalse(ok(admin("list", "WebUserAccount", "-d", ESS)).contains("night"));
        // accounts are the administrator's level
        fails(config("delete", "WebUserAccount", "-d", ESS + " user=viewer"), 5, "esscli 510:");
    }

    @Test
    public void favoredCache() throws Exception {
        // A size of 64 is reported for both rows 0 and 1. The extent set on volume 1000 is removed
        // again, but the cache size is not.
        changed(config("set", "FavoredCache", "-d", ESS + " size=64"));
        assertTrue(ok(admin("list", "FavoredCache", "-d", ESS)).matches("(?s).*\n +0 +64 .*\n +1 +64 .*"));
        changed(config("set", "FavoredCacheExtent", "-d", ESS + " volume=1000 extent=0 length=16"));
        assertTrue(ok(admin("list", "FavoredCacheExtent", "-d", ESS)).matches("(?s).*\n 1000 +0 +16 .*"));
        changed(config("delete", "FavoredCacheExtent", "-d", ESS + " volume=1000 extent=0"));
        assertFalse(ok(admin("list", "FavoredCacheExtent", "-d", ESS)).contains(" 1000 "));
    }

    /** rsCli's main left running, as a user runs it while it waits for the pushed statistics */
    static Process background(File log, String... cmd) throws Exception {
        java.util.List<String> l = new java.util.ArrayList<String>(java.util.Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "solvaLor.rsCli", "-s", "127.0.0.1", "-z", "" + fe.httpPort(),
                "-nossl", "-u", "config1", "-p", "C0nfig-pass"));
        l.addAll(java.util.Arrays.asList(cmd));
        return new ProcessBuilder(l).redirectErrorStream(true).redirectOutput(log).start();
    }

    static String statsFile(File dir) throws Exception {
        // Returns the content of the first file named pStats_2105.13579_*.txt. It returns null
        // when there is none or when the directory cannot be listed.
        File[] af = dir.listFiles((d, n) -> n.startsWith("pStats_2105.13579_") && n.endsWith(".txt"));
        return af == null || af.length == 0 ? null : new String(Files.readAllBytes(af[0].toPath()));
    }

    @Test
    public void perfStats() throws Exception {
        // Each receiver writes to its own directory, so the two results can be told apart.
        File dirA = new File(isp.dir, "statsCreate"), dirB = new File(isp.dir, "statsSet");
        dirA.mkdirs();
        dirB.mkdirs();
        File logA = new File(isp.dir, "statsCreate.log"), logB = new File(isp.dir, "statsSet.log");
        // create registers a new receiver, set enables one; each listens here for what the unit
        // pushes (the first push comes at the next 5-minute mark) and writes it to its directory
        Process create = background(logA, "create", "PerfStats", "-d",
                ESS + " hostname=127.0.0.1 outputdir=" + dirA + " frequency=5 duration=1");
        // Waits up to 600 × 100 ms, that is 60 seconds, for the create receiver to report that it
        // listens before starting the second one.
        for (int i = 0; i < 600 && !new String(Files.readAllBytes(logA.toPath())).contains("Waiting"); i++)
            Thread.sleep(100);
        Process set = background(logB, "set", "PerfStats", "-d",
                ESS + " hostname=127.0.0.1 outputdir=" + dirB + " status=enabled frequency=5 duration=1");
        try {
            String outA = "", outB = "";
            // Polls up to 4200 × 100 ms, that is 7 minutes, which covers the wait for the next
            // push. It stops early when both logs say "Received" or when either process has
            // exited.
            for (int i = 0; i < 4200 && !(outA.contains("Received") && outB.contains("Received"))
                    && create.isAlive() && set.isAlive(); i++) {
                Thread.sleep(100);
                outA = new String(Files.readAllBytes(logA.toPath()));
                outB = new String(Files.readAllBytes(logB.toPath()));
            }
            Thread.sleep(1000); // the file is closed just after the message
            String a = statsFile(dirA), b = statsFile(dirB);
            assertTrue(outA, outA.contains("Waiting for performance statistics on port"));
            assertTrue(outA + a, a != null && a.matches("(?s)Rank statistics entries: [1-9]\n.*Rank name: +RANK-10\n.*Volume statistics entries: .*"));
            assertTrue(outB + b, b != null && b.contains("Rank name:             RANK-11\n"));
            String list = ok(admin("list", "PerfStats"));
            assertTrue(list, list.matches("(?s).*\n127.0.0.1 +\\d+ +5 +enabled.*\n127.0.0.1 +\\d+ +5 +enabled.*"));
        } finally {
            // Both clients would otherwise keep listening after the test, so they are destroyed
            // even when an assertion fails.
            create.destroy();
            set.destroy();
        }
    }

    @Test
    public void signInChecks() throws Exception {
        // A wrong password gives esscli 510, and an unknown unit gives esscli 508. Both exit with
        // 5.
        fails(as("storadmin", "wrong", "list", "Server"), 5, "esscli 510:");
        fails(admin("list", "Problem", "-d", "ess=9999.24680"), 5, "esscli 508:");
        // the access file signs in instead of -u/-p
        File acc = new File(isp.dir, "cli.acc");
        // The access file has two header lines and then one entry named unit. -key unit selects
        // it, so no -s, -u or -p appear on the command line.
        Files.write(acc.toPath(), ("!version 1.0\n!keylist\nunit cfg -s 127.0.0.1 -u storadmin -p Adm1n-pass\n").getBytes());
        String out = ok(rsCliRun.run(new String[0], "-z", "" + fe.httpPort(), "-nossl", "-a", acc.getPath(),
                "-key", "unit", "list", "Server"));
        assertTrue(out, out.contains("9999.13579"));
    }

    @Test
    public void secureSession() throws Exception {
        // The trust store holds the front end's certificate. These options are passed to the
        // client's JVM through rsCliRun, not through rsCli's own options.
        String[] jvm = { "-Djavax.net.ssl.trustStore=" + new File(isp.dir, "keys/frontend-trust.p12"),
                "-Djavax.net.ssl.trustStorePassword=changeit" };
        String out = ok(rsCliRun.run(jvm, "-s", "127.0.0.1", "-z", "" + fe.httpsPort(), "-ssl",
                "-u", "config1", "-p", "C0nfig-pass", "list", "Server"));
        assertTrue(out, out.contains("9999.13579"));
        // This run omits -ssl against the HTTPS port and must still succeed. A plain-HTTP show
        // then confirms that the entry exists.
        changed(rsCliRun.run(jvm, "-s", "127.0.0.1", "-z", "" + fe.httpsPort(),
                "-u", "config1", "-p", "C0nfig-pass", "create", "Email", "-d", ESS + " addr=tls@example.com trigger=err"));
        assertTrue(ok(config("show", "Email", "-d", ESS)).contains("tls@example.com"));
        // without the front end's certificate in its trust store the client does not connect
        fails(rsCliRun.run(new String[0], "-s", "127.0.0.1", "-z", "" + fe.httpsPort(),
                "-u", "config1", "-p", "C0nfig-pass", "list", "Server"), 2, "esscli 208:");
    }
}
