/*
 * Serves the two front-end paths from a JDK HttpServer or HttpsServer bound to a random loopback
 * port, runs rsCli against it in a child JVM, and checks both the client's exit code and messages
 * and what the server received. The session handler answers with sessionHttp and sessionBody and
 * records the Authorization header. The info handler decodes the hex body into a session id, a
 * transaction and a compressed rsRequest. It answers with the same session and transaction,
 * infoStatus, and an rsResponse carrying an rsTorrivo of the chosen version with a fixed type and
 * serial. Tests set the answer fields before a run and read the recorded fields after it; the
 * handlers run on server threads, which is why these fields are volatile.
 */
package solvaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import torrivo.info.rsTorrivo;
import torrivo.info.rsVPD;
import torrivo.server.rsRequest;
import torrivo.server.rsResponse;
import torrivo.tools.rsObjectCompressor;

/**
 * The sender's handling of the front end's HTTP codes, session replies and server status codes,
 * and the checks made on what comes back (interface version, unit identity, TLS trust), through
 * rsCli's main against a small local HTTP(S) server that answers as the front end would.
 */
public class rsCliSenderTest {

    /**
     * Assigned by start and stopped by stop after each test, so every test gets its own server on
     * a new port.
     */
    private HttpServer server;

    // how the server answers
    private volatile int sessionHttp = 200;
    /**
     * Default session reply with status 0, session id 7 and token tok123, the values
     * sessionCarriesCredentialsTokenAndUnitIdentity asserts on.
     */
    private volatile String sessionBody = "StatusCode=0\nStatusData=\nSessionId=7\nToken=tok123\n";
    /**
     * Sent as the third int of the info reply; nonzero values exercise the server status errors.
     */
    private volatile int infoStatus = 0;
    /**
     * Interface version given to each reply's rsTorrivo; setting it to 2.0 leads to esscli 401.
     */
    private volatile String version = "3.4";
    /**
     * Code placed in the rsResponse; 95 is expected back in the text of esscli 610.
     */
    private volatile int responseCode = 0;

    // what the server received
    private volatile String authorization;
    /**
     * The last request decoded by info; each later run overwrites it.
     */
    private volatile rsRequest request;
    /**
     * Stays -1 until an info request arrives.
     */
    private volatile int requestSession = -1;

    private void start(HttpServer s) throws Exception {
        server = s;
        // Both contexts share this test instance's fields, so a single server answers the session
        // request and the info request of the same run.
        server.createContext("/cgi/rsSsctrl/SpGetSrvrInfo", this::session);
        server.createContext("/cgi/ibminfotransfer", this::info);
        server.start();
    }

    @After
    public void stop() {
        if (server != null)
            server.stop(0);
    }

    private void session(HttpExchange ex) throws java.io.IOException {
        authorization = ex.getRequestHeaders().getFirst("Authorization");
        byte[] b = sessionBody.getBytes();
        // A length of -1 tells HttpExchange that no body follows, so non-200 answers carry headers
        // only. A 200 answer declares the exact byte count before the body is written.
        ex.sendResponseHeaders(sessionHttp, sessionHttp == 200 ? b.length : -1);
        if (sessionHttp == 200)
            ex.getResponseBody().write(b);
        ex.close();
    }

    private void info(HttpExchange ex) throws java.io.IOException {
        try {
            // The body is hex text with two digits per byte, and trim drops any trailing line end.
            // For example, "0a1f" becomes the bytes 10 and 31.
            String hex = new String(ex.getRequestBody().readAllBytes()).trim();
            byte[] raw = new byte[hex.length() / 2];
            for (int i = 0; i < raw.length; i++)
                raw[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(raw));
            // The read order mirrors the client's write order: session id, transaction, one
            // further int that is read and dropped, then the compressed request.
            requestSession = ois.readInt();
            int trans = ois.readInt();
            ois.readInt();
            request = (rsRequest) ((rsObjectCompressor) ois.readObject()).getObject();

            // The reply's unit takes its version from the field. Its type 2105 and serial
            // 750012345 are forced into rsVPD's private fields through set.
            rsTorrivo t = new rsTorrivo(version);
            set(t.vpd(), "strType", "2105");
            set(t.vpd(), "strSerial", "750012345");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Echoes the session id and transaction in the same order as the request, followed by
            // the status and the response object.
            oos.writeInt(requestSession);
            oos.writeInt(trans);
            oos.writeInt(infoStatus);
            oos.writeObject(new rsResponse(request.type(), responseCode, t, null));
            oos.close();
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, bos.size());
            ex.getResponseBody().write(bos.toByteArray());
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
        }
        ex.close();
    }

    /**
     * getDeclaredField sees only fields declared on rsVPD itself, and setAccessible lets a private
     * one be written.
     */
    private static void set(rsVPD vpd, String field, String value) throws Exception {
        Field f = rsVPD.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(vpd, value);
    }

    /**
     * The fixed arguments list Problem against the loopback server on its actual port, with user
     * and password. Extra arguments are appended after them, and the JVM options go to the child.
     */
    private rsCliRun cli(String[] jvm, String... more) throws Exception {
        String[] base = { "list", "Problem", "-s", "127.0.0.1",
                "-z", "" + server.getAddress().getPort(), "-u", "admin", "-p", "pw1" };
        String[] args = new String[base.length + more.length];
        System.arraycopy(base, 0, args, 0, base.length);
        System.arraycopy(more, 0, args, base.length, more.length);
        return rsCliRun.run(jvm, args);
    }

    private rsCliRun cli(String... more) throws Exception {
        return cli(new String[0], more);
    }

    /**
     * The RC= line on standard output must carry the same number as the exit code.
     */
    private static void assertFailure(rsCliRun r, int exit, String msg) {
        assertEquals(r.toString(), exit, r.exit);
        assertTrue(r.toString(), r.err.contains(msg));
        assertTrue(r.toString(), r.out.contains("Operation failed.  RC=" + exit));
    }

    private void startHttp() throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 means the system default.
        start(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
    }

    @Test
    public void sessionCarriesCredentialsTokenAndUnitIdentity() throws Exception {
        startHttp();
        // ess=2105.12345 succeeds against the reply's type 2105 and serial 750012345, while 54321
        // and 2107 below are each refused with exit 5.
        rsCliRun r = cli("-nossl", "-d", "ess=2105.12345");
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.out.contains("ProbID"));
        // Basic authentication header: the base64 of user, colon and password, exactly as the
        // client sent them.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("admin:pw1".getBytes()), authorization);
        assertEquals(7, requestSession);
        assertEquals("tok123", request.token());
        assertEquals("admin", request.user());
        assertEquals(8, request.type());

        assertFailure(cli("-nossl", "-d", "ess=2105.54321"), 5,
                "esscli 508: The serial number 54321 does not match the storage server.");
        assertFailure(cli("-nossl", "-d", "ess=2107.12345"), 5,
                "esscli 507: The machine type 2107 does not match the storage server.");
    }

    @Test
    public void httpCodesOfTheFrontEnd() throws Exception {
        startHttp();
        // Each front-end HTTP status maps to its own exit code and message: 401 to 5 with 510, 404
        // and 503 to 2 with 205, 408 to 3 with 302, and 409 to 2 with 206.
        sessionHttp = 401;
        assertFailure(cli("-nossl"), 5, "esscli 510:");
        sessionHttp = 404;
        assertFailure(cli("-nossl"), 2, "esscli 205:");
        sessionHttp = 503;
        assertFailure(cli("-nossl"), 2, "esscli 205:");
        sessionHttp = 408;
        assertFailure(cli("-nossl"), 3, "esscli 302:");
        sessionHttp = 409;
        assertFailure(cli("-nossl"), 2, "esscli 206:");
    }

    @Test
    public void sessionAndServerStatusCodes() throws Exception {
        startHttp();
        // A nonzero session StatusCode and a reply lacking Token are both answered as 205.
        sessionBody = "StatusCode=3\nStatusData=locked\n";
        assertFailure(cli("-nossl"), 2, "esscli 205:");
        sessionBody = "SessionId=7\nStatusCode=0\n";
        assertFailure(cli("-nossl"), 2, "esscli 205:");
        // The good session is restored so that the remaining cases reach the info request.
        sessionBody = "StatusCode=0\nStatusData=\nSessionId=7\nToken=tok123\n";
        // Info status codes 1026 and 5 both end as exit 2 with 206.
        infoStatus = 1026;
        assertFailure(cli("-nossl"), 2, "esscli 206:");
        infoStatus = 5;
        assertFailure(cli("-nossl"), 2, "esscli 206:");
        infoStatus = 0;
        responseCode = 95;
        assertFailure(cli("-nossl"), 6, "esscli 610: The storage server refused the request with code 95.");
        // Each answer field is reset before the next case, so exactly one thing differs per run.
        responseCode = 0;
        version = "2.0";
        assertFailure(cli("-nossl"), 4, "esscli 401: The interface version 2.0");
    }

    @Test
    public void secureSessionOnlyWithATrustedCertificate() throws Exception {
        File dir = Files.createTempDirectory("rsCliTls").toFile();
        File ts = startSecureFrontEnd(dir);

        // the JDK's own trust store does not hold the front end's certificate: refused
        rsCliRun r = cli("-ssl");
        assertFailure(r, 2, "esscli 208:");
        // JUnit gives each test a new instance, so a null here means the session handler never ran
        // after the refused handshake.
        assertEquals(null, authorization);

        // System properties point the child's default trust store at the trust store holding the
        // front end's certificate; against the same server, the run then succeeds.
        r = cli(new String[] { "-Djavax.net.ssl.trustStore=" + ts, "-Djavax.net.ssl.trustStorePassword=changeit" },
                "-d", "ess=2105.12345");
        assertEquals(r.toString(), 0, r.exit);
        assertEquals("tok123", request.token());
        deleteAll(dir);
    }

    @Test
    public void secureSessionRefusesAnExpiredCertificate() throws Exception {
        // the front end's certificate is in the trust store but ran out a week ago
        File dir = Files.createTempDirectory("rsCliTls").toFile();
        // With -validity 2, a start date of -9d gives a certificate valid from nine days ago to
        // seven days ago.
        File ts = startSecureFrontEnd(dir, "-startdate", "-9d");

        assertFailure(cli(new String[] { "-Djavax.net.ssl.trustStore=" + ts, "-Djavax.net.ssl.trustStorePassword=changeit" },
                "-d", "ess=2105.12345"), 2, "esscli 208:");
        assertEquals(null, authorization);
        deleteAll(dir);
    }

    /** Starts the front end over HTTPS with a new certificate; returns a trust store that holds it. */
    private File startSecureFrontEnd(File dir, String... dates) throws Exception {
        File ks = new File(dir, "frontend.p12"), cer = new File(dir, "frontend.cer"), ts = new File(dir, "trust.p12");
        String[] gen = { "-genkeypair", "-alias", "frontend", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "changeit", "-keypass", "changeit" };
        // Any date flags passed in are appended to the genkeypair command.
        String[] args = Arrays.copyOf(gen, gen.length + dates.length);
        System.arraycopy(dates, 0, args, gen.length, dates.length);
        // Generates the key pair, exports its certificate and imports that certificate into a
        // separate PKCS12 trust store, which thus holds no private key.
        keytool(args);
        keytool("-exportcert", "-alias", "frontend", "-keystore", ks.getPath(), "-storepass", "changeit",
                "-file", cer.getPath());
        keytool("-importcert", "-noprompt", "-alias", "frontend", "-file", cer.getPath(),
                "-storetype", "PKCS12", "-keystore", ts.getPath(), "-storepass", "changeit");

        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            k.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source take the JDK defaults.
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ctx));
        start(s);
        return ts;
    }

    /**
     * Deletes only direct entries, which is enough for the flat directory the TLS tests create.
     */
    private static void deleteAll(File dir) {
        for (File f : dir.listFiles())
            f.delete();
        dir.delete();
    }

    private static void keytool(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, cmd, 1, args.length);
        // Merged output is read to its end before waitFor, so keytool cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // Any keytool failure ends the test before a server is started.
        assertEquals(0, p.exitValue());
    }
}
