/*
 * Starts the copy-services fixture once, writes an access file with the user and password, and
 * uses a direct server connection to define the FlashCopy tasks and the group the tests need. Any
 * of them that already exists is skipped, so the same server can serve repeated runs. Each test
 * runs a tool's main in a JVM of its own through run, which asserts the exit code and returns the
 * combined output for message checks. The tests rely on secFile and the tasks from setup. Within a
 * test, order matters: establish comes before withdraw, and register before unregister.
 */
package renroZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The copy-services command-line tools' jobs, and the command-line client's Task and PPRCPaths
 * categories, against the running server, gateways and agents (CopyServicesFixture), each through
 * its main as a script runs it. The tasks they run are
 * defined as the applet saves them: FlashCopy on LSS 17 (cluster 1, FlashCopy installed) and on
 * LSS 16 (cluster 0, where the feature is not installed), and a group of two.
 */
public class rsToolJobsTest {

    /**
     * The tests pass these credentials with -u and -p. Other tests sign in through secFile
     * instead.
     */
    static final String USER = CopyServicesFixture.USER, PASSWORD = CopyServicesFixture.PASSWORD;
    /**
     * Path of the access file that startAndDefineTasks writes before any test runs. Its single
     * line is "user password", and tools read it through -a instead of -u/-p.
     */
    static String secFile;

    @BeforeClass
    public static void startAndDefineTasks() throws Exception {
        CopyServicesFixture.start();
        // The primeServer test writes its volume list into this temporary directory too, finding
        // it through secFile's parent.
        File dir = Files.createTempDirectory("rsTool").toFile();
        secFile = new File(dir, "sec").getPath();
        Files.write(new File(secFile).toPath(), (USER + " " + PASSWORD + "\n").getBytes());

        // This connection only defines tasks. It is unregistered and closed at the end of setup,
        // so the tools under test sign in on their own.
        rsAppletServerConnection c = new rsAppletServerConnection("localhost", 1705, false);
        assertTrue(c.connectToServer());
        rsSkelVSServer server = new rsSkelVSServer(c);
        // reg[0] holds the client id, and reg[1] and reg[2] hold the parts of the server's
        // version. Both are needed by every later task-manager call.
        String[] reg = rsRegister.registerClientWithServer(server, new rsVersion(3).getRequesterID(),
                USER, PASSWORD, false, false, false);
        rsVersion version = new rsVersion(Integer.parseInt(reg[2]), reg[1]);
        int client = Integer.parseInt(reg[0]);
        rsSkelTaskManager tm = new rsSkelTaskManager(c);
        // names and specs are parallel arrays. The Task listing later shows the type-5 tasks as
        // FCEstablish and cliGrpB, which has type 8, as FCWithdraw.
        String[] names = {"cliFC17", "cliFC16", "cliGrpA", "cliGrpB"};
        int[][] specs = {{5, 17}, {5, 16}, {5, 17}, {8, 17}};    // task type, LSS
        for (int i = 0; i < names.length; i++) {
            // Skipping tasks that already exist lets setup run again against a server that keeps
            // its tasks, without failing on duplicate names.
            if (exists(tm, names[i]))
                continue;
            // The subsystem id is read from field 7 of the information for volume 0 of the task's
            // LSS. Source and target share the LSS, so the same ssid serves both sides.
            int ssid = Integer.parseInt(server.getVolumeInformationBySerial(serial(specs[i][1], 0))[7]);
            // Each task pairs volume 0 as source with volume 1 as target, on the same unit serial
            // and LSS.
            tm.submitPairTaskVersionWrapper(version, client, names[i], "defined by rsToolJobsTest",
                    specs[i][0], new wbCsTaskOptions(), CopyServicesFixture.SERIAL, specs[i][1], new int[] {0},
                    ssid, CopyServicesFixture.SERIAL, specs[i][1], new int[] {1}, ssid, true, false, "undefined", -1);
        }
        if (!exists(tm, "cliGroup")) {
            // getBulkTaskData fills buffers sized from the task count. Names come at a stride of
            // 2, with each task's name at the even index, which the loop below relies on.
            int n = tm.getNumberOfTasks();
            rsSkelTask[] tasks = new rsSkelTask[n];
            String[] taskNames = new String[n * 2];
            tm.getBulkTaskData(tasks, new int[n * 3], taskNames, new int[n * 5], new String[n * 256]);
            rsSkelTask[] group = new rsSkelTask[2];
            for (int i = 0; i < n; i++) {
                // If either member is missing, its slot stays null and groupTasks receives a null
                // member.
                if (taskNames[i * 2].equals("cliGrpA")) group[0] = tasks[i];
                if (taskNames[i * 2].equals("cliGrpB")) group[1] = tasks[i];
            }
            tm.groupTasks("cliGroup", "defined by rsToolJobsTest", group, client);
        }
        server.unregisterClient(client);
        c.disconnect();
    }

    /**
     * findTaskByName either answers or throws. Any rsServerException counts as "not found", so a
     * server error here also leads to a new definition attempt.
     */
    private static boolean exists(rsSkelTaskManager tm, String name) {
        try {
            return tm.findTaskByName(name);
        } catch (rsServerException notFound) {
            return false;
        }
    }

    /** the volume serial of an FB LSS's volume as the unit labels it */
    static String serial(int lss, int volume) {
        return String.format("%X%02X", lss - 16, volume) + CopyServicesFixture.SERIAL;
    }

    /**
     * The assertion message carries the exit code and the full output, so a failure shows what the
     * tool printed.
     */
    private static rsToolRun run(int exit, String tool, String... args) throws Exception {
        rsToolRun r = rsToolRun.run(tool, args);
        assertEquals(r.toString(), exit, r.exit);
        return r;
    }

    @Test
    public void executeTaskRunsATaskAndAGroupAndWaitsForCompletion() throws Exception {
        // One invocation runs a single task and then a group. Each group member is reported on its
        // own line with "--->".
        rsToolRun r = run(0, "rsExecuteTask", "-v", "-s", "localhost", "-u", USER, "-p", PASSWORD, "cliFC17", "cliGroup");
        assertTrue(r.toString(), r.out.contains("rsExecuteTask: Task cliFC17 completed successfully"));
        assertTrue(r.toString(), r.out.contains("rsExecuteTask: Task cliGroup ---> cliGrpA completed successfully"));
        assertTrue(r.toString(), r.out.contains("rsExecuteTask: Task cliGroup ---> cliGrpB completed successfully"));
        assertTrue(r.toString(), r.out.contains("rsExecuteTask: Command successful"));
    }

    @Test
    public void executeTaskEndsInTheRefusalWhereFlashCopyIsNotInstalled() throws Exception {
        // Signing in through the access file must reach the same refusal. The run at the end
        // checks that, without -v, the exit code is still 26.
        rsToolRun r = run(26, "rsExecuteTask", "-v", "-s", "localhost", "-a", secFile, "cliFC16");
        assertTrue(r.toString(), r.out.contains("rsExecuteTask: Task cliFC16 failed"));
        assertTrue(r.toString(), r.out.contains("rsExecuteTask: FlashCopy feature not installed"));
        assertTrue(r.toString(), r.out.contains("rsExecuteTask: Task/s failed"));
        run(26, "rsExecuteTask", "-s", "localhost", "-a", secFile, "cliFC16");    // without -v too
    }

    @Test
    public void signInWithAWrongPasswordIsRefused() throws Exception {
        // The two tools report the same bad sign-in differently: rsExecuteTask exits with 40, and
        // rsCli exits with 6 and esscli 602.
        rsToolRun r = run(40, "rsExecuteTask", "-s", "localhost", "-u", USER, "-p", "wrong", "cliFC17");
        assertTrue(r.toString(), r.out.contains("rsExecuteTask: Failed to register with server"));
        r = run(6, "solvaLor.rsCli", "-nohdr", "-u", USER, "-p", "wrong", "-s", "localhost", "list", "Task");
        assertTrue(r.toString(), r.out.contains("esscli 602: The registration with the copy services server failed."));
    }

    @Test
    public void queryCompleteReportsTheTasksVolumes() throws Exception {
        rsToolRun r = run(0, "rsQueryComplete", "-v", "-m", "0:01", "-t", "50", "-s", "localhost", "-u", USER, "-p", PASSWORD, "cliFC17");
        assertTrue(r.toString(), r.out.contains("rsQueryComplete: Percentage complete = 100"));
    }

    @Test
    public void flashCopyEstablishesAndWithdrawsAndQueryShowsIt() throws Exception {
        // These are the same volumes that cliFC17 pairs.
        String src = serial(17, 0), tgt = serial(17, 1);
        // The order is establish, query, withdraw, query again. The final query proves that the
        // withdraw returned both volumes to no FlashCopy and simplex PPRC.
        rsToolRun r = run(0, "rsFlashCopy", "-v", "-e", "-s", src, "-t", tgt, "-u", USER, "-p", PASSWORD, "localhost");
        assertTrue(r.toString(), r.out.contains("rsFlashCopy: Task rsFlashCopy completed successfully"));
        r = run(0, "rsQuery", "-s", "localhost", "-a", secFile, src, tgt);
        assertTrue(r.toString(), r.out.contains("Volume " + src + " found on 22222:11 as volume number 000"));
        // (?s) lets .* span lines. The pattern also requires the source's report to come before
        // the target's.
        assertTrue(r.toString(), r.out.matches("(?s).*Volume " + src + " .*FlashCopy_state=source.*Volume " + tgt + " .*FlashCopy_state=target.*"));
        assertTrue(r.toString(), !r.out.contains("PPRC State=source") && !r.out.contains("PPRC State=target"));
        r = run(0, "rsFlashCopy", "-v", "-w", "-s", src, "-t", tgt, "-u", USER, "-p", PASSWORD, "localhost");
        assertTrue(r.toString(), r.out.contains("rsFlashCopy: Task rsFlashCopy completed successfully"));
        r = run(0, "rsQuery", "-s", "localhost", "-a", secFile, src);
        assertTrue(r.toString(), r.out.contains("FlashCopy_state=none"));
        assertTrue(r.toString(), r.out.contains("PPRC State=simplex, Status=none\nPPRC Peer=None"));
    }

    @Test
    public void flashCopyConsistencyGroupCreated() throws Exception {
        rsToolRun r = run(0, "rsFlashCopy", "-v", "-ccg", "-grv", serial(17, 0), "-u", USER, "-p", PASSWORD, "localhost");
        assertTrue(r.toString(), r.out.contains("rsFlashCopy: Command successful"));
    }

    @Test
    public void flashCopyEndsInTheRefusalWhereTheFeatureIsNotInstalled() throws Exception {
        rsToolRun r = run(5, "rsFlashCopy", "-v", "-e", "-s", serial(16, 0), "-t", serial(16, 1), "-u", USER, "-p", PASSWORD, "localhost");
        assertTrue(r.toString(), r.out.contains("rsFlashCopy: Task rsFlashCopy failed"));
    }

    @Test
    public void flashCopyQueryIsRefusedByThisServersVersion() throws Exception {
        rsToolRun r = run(40, "rsFlashCopyQuery", "-s", "localhost", "-u", USER, "-p", PASSWORD, serial(17, 0));
        assertTrue(r.toString(), r.out.contains("rsFlashCopyQuery: Async PPRC not supported by the server"));
    }

    @Test
    public void queryReportsAMissingVolume() throws Exception {
        // One missing volume makes the whole run exit with 25, but the volume that was found is
        // still reported.
        rsToolRun r = run(25, "rsQuery", "-s", "localhost", "-u", USER, "-p", PASSWORD, serial(16, 0), "FFF22222");
        assertTrue(r.toString(), r.out.contains("Volume " + serial(16, 0) + " found on 22222:10 as volume number 000"));
        assertTrue(r.toString(), r.out.contains("rsQuery: Volume FFF22222 not found"));
    }

    @Test
    public void primeServerRegistersAndUnregistersTheHost() throws Exception {
        // Each line of the list file carries one "-l <disk> -r <volume serial>" entry.
        File vols = new File(new File(secFile).getParentFile(), "vols");
        Files.write(vols.toPath(), ("-l hdisk1 -r " + serial(16, 0) + "\n-l hdisk2 -r " + serial(16, 1) + "\n").getBytes());
        rsToolRun r = run(0, "rsPrimeServer", "-v", "-s", "localhost", "-a", secFile, "-l", vols.getPath());
        // The host name is taken from the output, because the tool reports it rather than the test
        // choosing it. The capture stops at the first whitespace.
        String host = r.out.replaceAll("(?s).*rsPrimeServer: Local host is (\\S+).*", "$1");
        assertTrue(r.toString(), r.out.contains("rsPrimeServer: Host " + host + " registered"));
        r = run(0, "rsPrimeServer", "-v", "-s", "localhost", "-u", USER, "-p", PASSWORD, "-d", host);
        assertTrue(r.toString(), r.out.contains("rsPrimeServer: Host " + host + " unregistered"));
        // This is a relative path into the server's working area. The check also passes when the
        // file does not exist.
        File hosts = new File("target/copyservices/hostObjects");     // the last host is gone from the server's file too
        assertTrue(!hosts.exists() || !new String(Files.readAllBytes(hosts.toPath()), "ISO-8859-1").contains(host));
        // A second unregister of the same host still exits with 0 but reports that the host is not
        // registered.
        r = run(0, "rsPrimeServer", "-v", "-s", "localhost", "-u", USER, "-p", PASSWORD, "-d", host);
        assertTrue(r.toString(), r.out.contains("rsPrimeServer: Host " + host + " not registered"));
    }

    @Test
    public void checkServerComparesThePrimaryAndBackup() throws Exception {
        // Exit codes are 0 when the primary matches, 2 when the backup names another server, and 3
        // when the flag says backup but the primary is another server.
        rsToolRun r = run(0, "rsCheckServer", "-Server=localhost", "-Primary=localhost", "-Backup=undefined", "-Flag=primary");
        assertTrue(r.toString(), r.out.contains("rsCheckServer: primaryserver is localhost"));
        run(2, "rsCheckServer", "-Server=localhost", "-Primary=localhost", "-Backup=other", "-Flag=primary");
        run(3, "rsCheckServer", "-Server=localhost", "-Primary=other", "-Backup=undefined", "-Flag=backup");
    }

    @Test
    public void webTestHeartBeat() throws Exception {
        rsToolRun r = run(0, "rsWebTest", "-Server=localhost");
        assertTrue(r.toString(), r.out.contains("rsWebTest: HeartBeat to the server was successful."));
    }

    @Test
    public void cliListsAndShowsTasks() throws Exception {
        rsToolRun r = run(0, "solvaLor.rsCli", "-nohdr", "-u", USER, "-p", PASSWORD, "-s", "localhost", "list", "Task");
        // The optional leading (.*\n)? lets the cliFC17 row be the first line of output.
        assertTrue(r.toString(), r.out.matches("(?s)(.*\\n)?cliFC17 +FCEstablish +NotRunning\\n.*"));
        assertTrue(r.toString(), r.out.matches("(?s).*\\ncliGroup +Group +NotRunning\\n.*"));
        r = run(0, "solvaLor.rsCli", "-nohdr", "-u", USER, "-p", PASSWORD, "-s", "localhost", "show", "Task", "-d", "name=cliFC17");
        assertTrue(r.toString(), r.out.contains("Taskname=cliFC17\nTasktype=FCEstablish\n"));
        // This row carries the task's source and target volumes, 1100 and 1101.
        assertTrue(r.toString(), r.out.matches("(?s).*\\n1100 +1101 .*"));
        r = run(0, "solvaLor.rsCli", "-nohdr", "-u", USER, "-p", PASSWORD, "-s", "localhost", "show", "Task", "-d", "name=cliGroup");
        assertTrue(r.toString(), r.out.contains("GroupName=cliGroup\n"));
        assertTrue(r.toString(), r.out.contains("Taskname=cliGrpB\nTasktype=FCWithdraw\n"));
        // An unknown task name is a property error, so the exit code is 1 rather than a server
        // failure.
        r = run(1, "solvaLor.rsCli", "-nohdr", "-u", USER, "-p", PASSWORD, "-s", "localhost", "show", "Task", "-d", "name=none");
        assertTrue(r.toString(), r.out.contains("esscli 126: The value none is not valid for property name."));
    }

    @Test
    public void cliListsThePprcPaths() throws Exception {
        rsToolRun r = run(0, "solvaLor.rsCli", "-nohdr", "-u", USER, "-p", PASSWORD, "-s", "localhost", "list", "PPRCPaths", "-d", "ess=2105.22222");
        assertTrue(r.toString(), r.out.contains("SourceServer=2105.22222\nTotalPaths=1\n"));
        assertTrue(r.toString(), r.out.matches("(?s).*\\n10 +04 +2105\\.33333 +10 +P2P .*"));
        // Adding srclss=11 filters out the one path from LSS 10, leaving zero.
        r = run(0, "solvaLor.rsCli", "-nohdr", "-u", USER, "-p", PASSWORD, "-s", "localhost", "list", "PPRCPaths", "-d", "ess=2105.22222 srclss=11");
        assertTrue(r.toString(), r.out.contains("TotalPaths=0"));
    }
}
