/*
 * Launches the information server as a separate JVM that gets this JVM's class path and library
 * path and shares its IPC directory, and collects the server's merged output on a background
 * thread. Tests reach the running server in two ways: control starts another JVM with command-line
 * arguments, and send and get use the local link. The constructor must run first, because it
 * creates the directory and sets the same torrivo.ipc.dir property in this JVM that send relies
 * on. stop asks for shutdown through a second process and forces the end after sixty seconds.
 */
package torrivo.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import torrivo.info.rsTorrivo;

/** Test helper: runs rsInfoServer from its main in a process of its own, in a directory of its own. */
public class rsInfoServerProcess
{
  public final File dir;
  private Process process;
  private final StringBuffer sbOut = new StringBuffer();

  public rsInfoServerProcess(String strName) throws Exception
  {
    // The pid suffix keeps concurrent test runs from sharing a directory.
    dir = new File("target/test-run/" + strName + "-" + ProcessHandle.current().pid()).getCanonicalFile();
    dir.mkdirs();
    System.setProperty("torrivo.ipc.dir", dir.getPath());
  }

  private static String libraryPath()
  {
    StringBuffer sb = new StringBuffer();
    // Entries are made absolute because the child runs with dir as its working directory, where
    // relative entries would resolve elsewhere.
    for(String s : System.getProperty("java.library.path").split(File.pathSeparator))
      sb.append(sb.length() == 0 ? "" : File.pathSeparator).append(new File(s).getAbsolutePath());
    return sb.toString();
  }

  private ProcessBuilder builder(String... args)
  {
    List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
      "-cp", System.getProperty("java.class.path"),
      "-Djava.library.path=" + libraryPath(),
      "-Dtorrivo.ipc.dir=" + dir.getPath(), "-Dtorrivo.unit.file=" + new File(System.getProperty(
      "torrivo.unit.file", "stubs/unit/unit.txt")).getAbsolutePath(), "torrivo.server.rsInfoServer"));
    cmd.addAll(Arrays.asList(args));
    // Merging stderr into stdout lets one reader see all output, and a child writing to an unread
    // stderr pipe cannot stall.
    return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true);
  }

  /** starts the main server and waits until it reports that it is active */
  public String start() throws Exception
  {
    process = builder().start();
    // A local copy lets the hook destroy this process even if a later start reassigns the field.
    Process p = process;
    Runtime.getRuntime().addShutdownHook(new Thread(() -> p.destroyForcibly()));
    Thread th = new Thread(() -> {
      // The loop reads until the stream closes and ignores read errors. sbOut is a StringBuffer
      // because test threads read it while this thread appends.
      try(BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
        for(String s; (s = br.readLine()) != null; )
          sbOut.append(s).append('\n');
      } catch(Exception ex) {
      }
    });
    th.setDaemon(true);
    th.start();
    // The wait lasts up to sixty seconds and ends early if the process dies; the output so far is
    // returned either way, so callers must check it themselves.
    long lEnd = System.currentTimeMillis() + 60000;
    while(sbOut.indexOf("2002:") < 0 && process.isAlive() && System.currentTimeMillis() < lEnd)
      Thread.sleep(100);
    return sbOut.toString();
  }

  public String output() { return sbOut.toString(); }

  public Process process() { return process; }

  /** runs a second rsInfoServer process with the arguments and returns its output */
  public String control(String... args) throws Exception
  {
    Process p = builder(args).start();
    // All output is read before waiting, so the child cannot block on a full pipe.
    byte[] ab = p.getInputStream().readAllBytes();
    if(!p.waitFor(60, TimeUnit.SECONDS))
      p.destroyForcibly();
    return new String(ab);
  }

  public void stop() throws Exception
  {
    // Does nothing if start was never called or the server has already exited.
    if(process != null && process.isAlive())
      {
        control("-shutdown");
        if(!process.waitFor(60, TimeUnit.SECONDS))
          process.destroyForcibly();
      }
  }

  /** sends a request over the intranode link with the flags given and returns the response */
  public static rsResponse send(rsRequest r, int iFlags) throws Exception
  {
    r.setAuthLevel(iFlags);
    // Each call opens its own link with a fresh session ID, and the finally block stops listening
    // even when sending throws.
    rsClientLinkLocal cl = new rsClientLinkLocal(new rsIntranodeComm_J("IPC1", "test", 0, 32, 0),
      rsGateKeeper.assignSessionID());
    cl.startListening();
    try {
      cl.sendRequest(r);
      return (rsResponse)cl.response();
    } finally {
      cl.stopListening();
    }
  }

  /** a get request, repeated while the server answers that an update is in progress (999) */
  public static rsTorrivo get(int iType) throws Exception
  {
    rsResponse rs = null;
    // Tries up to 60 times, 500 ms apart, which is about 30 s. The loop leaves on the first answer
    // other than downlevel, and any code other than 0 then throws.
    for(int i = 0; i < 60; i++)
      {
        rs = send(new rsRequest(iType, "tester", ""), 0);
        if(rs == null || rs.responseCode() != rsResponse.downlevel)
          break;
        Thread.sleep(500);
      }
    if(rs == null || rs.responseCode() != 0)
      throw new AssertionError("get " + iType + " answered " + (rs == null ? "nothing" : "rc " + rs.responseCode()));
    return rs.info();
  }
}
