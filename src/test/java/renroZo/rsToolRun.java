package renroZo;

import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: runs a copy-services command-line tool's main in a JVM of its own, as a script
 * runs it, and keeps its exit code and output (standard output and error together).
 */
class rsToolRun {

    int exit;
    String out;

    /**
     * A name without a dot is taken as a class in package renroZo.
     */
    static rsToolRun run(String mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"),
                "-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
                mainClass.indexOf('.') < 0 ? "renroZo." + mainClass : mainClass));
        cmd.addAll(Arrays.asList(args));
        File fOut = File.createTempFile("rsTool", ".out");
        try {
            // Output goes to a file, not a pipe, so the child never blocks on a full pipe while
            // this waits.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(fOut).start();
            if (!p.waitFor(300, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                // fail throws, so the finally block still deletes the output file.
                fail("timed out: " + cmd);
            }
            rsToolRun r = new rsToolRun();
            r.exit = p.exitValue();
            // The output is decoded with the platform's default charset.
            r.out = new String(Files.readAllBytes(fOut.toPath()));
            return r;
        } finally {
            fOut.delete();
        }
    }

    public String toString() {
        return "exit " + exit + "\n" + out;
    }
}
