/*
 * STAND-IN for the storage unit's shared memory area of the information server (kept by its
 * library iit): the running server's parameters, statistics, control requests, session ids and
 * session tokens, shared between the server and the processes that control it. Here it is the
 * file <dir>/IPC1.shm (dir: system property torrivo.ipc.dir, default the working directory),
 * read and written under a file lock. The process that creates it owns it.
 */
package torrivo.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class rsGateKeeper
{
  public boolean bOwner;

  private static final int iShmSize = 8192;
  private static final long lTokenLife = 8L * 3600000L;

  // creates the shared memory area; fails while another live server owns it
  public rsGateKeeper() throws Exception
  {
    File f = shmFile();
    if(f.exists())
      {
        long l = Long.parseLong(access(null, null).getProperty("pid", "0"));
        if(l != ProcessHandle.current().pid() && ProcessHandle.of(l).map(p -> p.isAlive()).orElse(false))
          throw new Exception("Shared memory is owned by process " + l + ".");
        f.delete();
      }
    f.getAbsoluteFile().getParentFile().mkdirs();
    f.createNewFile();
    set("pid", String.valueOf(ProcessHandle.current().pid()));
    bOwner = true;
    Runtime.getRuntime().addShutdownHook(new Thread() {
      public void run() {
        try {
          if(bOwner && serverPID() == ProcessHandle.current().pid())
            destroyMemory();
        } catch(Exception ex) {
        }
      }
    });
  }

  public static void destroyMemory() throws Exception
  {
    File f = shmFile();
    if(f.exists() && !f.delete())
      throw new Exception("Shared memory cannot be removed.");
  }

  public static int getShmReqt()
  {
    return iShmSize;
  }

  public static int portNumber() throws Exception { return getInt("port"); }
  public static int queueLength() throws Exception { return getInt("queue"); }
  public static int serviceInterval() throws Exception { return getInt("interval"); }
  public static int initFlags() throws Exception { return getInt("initFlags"); }
  public static String activityLog() throws Exception { return get("actLog"); }
  public static String errorLog() throws Exception { return get("errLog"); }
  public static boolean isShutdownOn() throws Exception { return "true".equals(get("shutdown")); }
  public static boolean isRestartOn() throws Exception { return "true".equals(get("restart")); }
  public static long serverPID() throws Exception { return Long.parseLong(get("pid")); }
  public static Date serverDate() throws Exception { return new Date(Long.parseLong(get("date"))); }

  public static int[] serverStats() throws Exception
  {
    String[] as = get("stats").split(",");
    int[] ai = new int[as.length];
    for(int i = 0; i < as.length; i++)
      ai[i] = Integer.parseInt(as[i]);
    return ai;
  }

  public static void setVersion(String s) throws Exception { set("version", s); }
  public static void setPortNumber(int i) throws Exception { set("port", String.valueOf(i)); }
  public static void setQueueLength(int i) throws Exception { set("queue", String.valueOf(i)); }
  public static void setServiceInterval(int i) throws Exception { set("interval", String.valueOf(i)); }
  public static void setActivityLog(String s) throws Exception { set("actLog", s); }
  public static void setErrorLog(String s) throws Exception { set("errLog", s); }
  public static void setServerDate(Date d) throws Exception { set("date", String.valueOf(d.getTime())); }
  public static void setInitFlags(int i) throws Exception { set("initFlags", String.valueOf(i)); }
  public static void setRestart(boolean b) throws Exception { set("restart", String.valueOf(b)); }
  public static void setShutdown(boolean b) throws Exception { set("shutdown", String.valueOf(b)); }

  public static void setServerStats(int[] ai) throws Exception
  {
    StringBuffer sb = new StringBuffer();
    for(int i = 0; i < ai.length; i++)
      sb.append(i == 0 ? "" : ",").append(ai[i]);
    set("stats", sb.toString());
  }

  // starts the session ids over for the intranode object given
  public static void initSessionID(long l) throws Exception
  {
    Properties p = new Properties();
    p.setProperty("node", String.valueOf(l));
    p.setProperty("session", "0");
    access(p, null);
  }

  public static synchronized int assignSessionID() throws Exception
  {
    int[] ai = new int[1];
    access(null, p -> {
      ai[0] = Integer.parseInt(p.getProperty("session", "0")) % 0x7ffffffe + 1;
      p.setProperty("session", String.valueOf(ai[0]));
    });
    return ai[0];
  }

  // session tokens, each "session token user expiry"
  public static String[] tokenMap() throws Exception
  {
    Properties p = access(null, null);
    Vector v = new Vector();
    for(Enumeration e = p.propertyNames(); e.hasMoreElements(); )
      {
        String s = (String)e.nextElement();
        if(s.startsWith("token."))
          {
            String[] as = p.getProperty(s).split(" ");
            v.addElement(s.substring(6) + " " + as[0] + " " + as[1] + " " + new Date(Long.parseLong(as[2])));
          }
      }
    String[] as = new String[v.size()];
    v.copyInto(as);
    return as;
  }

  // a session token issued by the web front end's sign-in
  public static void addToken(int iSession, String strToken, String strUser) throws Exception
  {
    set("token." + iSession, strToken + " " + strUser + " " + (System.currentTimeMillis() + lTokenLife));
  }

  public static void removeExpiredTokens() throws Exception
  {
    long l = System.currentTimeMillis();
    access(null, p -> {
      for(Object o : p.keySet().toArray())
        if(((String)o).startsWith("token.") && Long.parseLong(p.getProperty((String)o).split(" ")[2]) < l)
          p.remove(o);
    });
  }

  private static File shmFile()
  {
    return new File(System.getProperty("torrivo.ipc.dir", "."), "IPC1.shm");
  }

  private static int getInt(String s) throws Exception
  {
    return Integer.parseInt(get(s));
  }

  private static String get(String s) throws Exception
  {
    String strVal = access(null, null).getProperty(s);
    if(strVal == null)
      throw new Exception("Shared memory holds no " + s + ".");
    return strVal;
  }

  private static void set(String s, String strVal) throws Exception
  {
    Properties p = new Properties();
    p.setProperty(s, strVal);
    access(p, null);
  }

  interface Change { void apply(Properties p); }

  // reads the area under its lock, then adds the values given and applies the change
  private static synchronized Properties access(Properties pAdd, Change ch) throws Exception
  {
    File f = shmFile();
    if(!f.exists())
      throw new Exception("Shared memory is not available.");
    RandomAccessFile raf = new RandomAccessFile(f, "rw");
    try {
      FileChannel fc = raf.getChannel();
      FileLock lock = fc.lock();
      byte[] ab = new byte[(int)fc.size()];
      raf.readFully(ab);
      Properties p = new Properties();
      p.load(new ByteArrayInputStream(ab));
      if(pAdd != null || ch != null)
        {
          if(pAdd != null)
            p.putAll(pAdd);
          if(ch != null)
            ch.apply(p);
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          p.store(bos, null);
          fc.truncate(0);
          fc.write(ByteBuffer.wrap(bos.toByteArray()), 0);
        }
      lock.release();
      return p;
    } finally {
      raf.close();
    }
  }
}
