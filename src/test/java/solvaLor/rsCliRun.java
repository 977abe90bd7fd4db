/*
 * Starts a child java process from the current JVM's home with the test's own class path, and
 * sends its standard output and error to temp files. It waits up to 150 seconds and returns an
 * rsCliRun holding the exit code and both texts. run fixes the main class to solvaLor.rsCli, while
 * main accepts any class; toString formats the three results for assertion messages.
 */
package solvaLor;

import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the command-line client's main (solvaLor.rsCli) in a JVM of its own, as a user runs it,
 * and keeps its exit code, standard output and standard error.
 */
class rsCliRun {

    int exit;
    String out;
    String err;

    static rsCliRun run(String[] jvmArgs, String... args) throws Exception {
        return main("solvaLor.rsCli", jvmArgs, args);
    }

    static rsCliRun main(String mainClass, String[] jvmArgs, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        // The java launcher takes JVM options before the main class name and program arguments
        // after it, so this order is required.
        cmd.addAll(Arrays.asList(jvmArgs));
        cmd.add(mainClass);
        cmd.addAll(Arrays.asList(args));
        File fOut = File.createTempFile("rsCli", ".out");
        File fErr = File.createTempFile("rsCli", ".err");
        try {
            // Writing to files instead of pipes means the child never blocks on a full pipe buffer
            // while the parent only waits.
            Process p = new ProcessBuilder(cmd).redirectOutput(fOut).redirectError(fErr).start();
            // On timeout the child is killed and fail throws, so the code after this if runs only
            // for a process that has finished.
            if (!p.waitFor(150, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                fail("timed out: " + cmd);
            }
            rsCliRun r = new rsCliRun();
            r.exit = p.exitValue();
            r.out = new String(Files.readAllBytes(fOut.toPath()));
            r.err = new String(Files.readAllBytes(fErr.toPath()));
            return r;
        } finally {
            fOut.delete();
            fErr.delete();
        }
    }

    public String toString() {
        return "exit " + exit + "\n--- out:\n" + out + "--- err:\n" + err;
    }
}
