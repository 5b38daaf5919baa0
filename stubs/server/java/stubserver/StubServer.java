/*
 * Stands in for the shop's backend, which can't be had: an HTTP proxy on 127.0.0.1 that answers
 * every request itself. Plain requests come in absolute form, https comes through CONNECT and is
 * answered over TLS on a certificate keytool makes at start. Routes by path, ignores the host:
 * /api/<Area>/<Call> goes to the calls in Api, anything else is a file of the Store.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StubServer {

    /**
     * The certificate's names: the parent of every host the app names, as a wildcard (which
     * matches one label: *.shop.example covers api.shop.example, api1.shop.example...).
     */
    static final String[] HOSTS = {
            "*.example", "*.shop.example", "*.shopping.example", "*.shop-api.example",
            "*.shop-backend.example", "*.shop-service.example", "*.shopcart.example",
            "*.store.example", "*.store-service.example", "*.orders-backend.example"};

    private static final String PASSWORD = "changeit";

    private final Api api;
    private final SSLSocketFactory tls;

    private StubServer(Api api, SSLSocketFactory tls) {
        this.api = api;
        this.tls = tls;
    }

    /**
     * Starts the server once per JVM (the mark is a System property, so a second class loader,
     * e.g. Robolectric's, does not start another) and points the JVM at it: http(s).proxyHost/Port
     * and javax.net.ssl.trustStore. Call it before anything uses TLS.
     */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty("stubserver.port") != null) {
                return;
            }
            try {
                File dir = new File("target/stubserver");
                SSLSocketFactory tls = makeCertificate(dir);
                Store store = new Store(new File("stubs/server/seed.json"));
                final StubServer server = new StubServer(new Api(store), tls);
                final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                Thread accept = new Thread("stubserver") {
                    @Override
                    public void run() {
                        server.accept(socket);
                    }
                };
                accept.setDaemon(true);
                accept.start();
                String port = String.valueOf(socket.getLocalPort());
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", port);
                System.setProperty("https.proxyHost", "127.0.0.1");
                System.setProperty("https.proxyPort", port);
                System.setProperty("javax.net.ssl.trustStore", new File(dir, "truststore.p12").getAbsolutePath());
                System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                System.setProperty("stubserver.port", port);
                // The state for tests, which may run in another class loader: a java.util.Map.
                System.getProperties().put("stubserver.seed", store.seed);
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
    }

    /** keytool makes the server's key and certificate, and a trust store holding the certificate. */
    private static SSLSocketFactory makeCertificate(File dir) throws Exception {
        dir.mkdirs();
        File keys = new File(dir, "keystore.p12");
        File cert = new File(dir, "server.cer");
        File trust = new File(dir, "truststore.p12");
        keys.delete();
        trust.delete();
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : HOSTS) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
        }
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        keytool(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=shop.example", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool(keytool, "-exportcert", "-alias", "server", "-keystore", keys.getPath(),
                "-storepass", PASSWORD, "-file", cert.getPath());
        keytool(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", cert.getPath(),
                "-storetype", "PKCS12", "-keystore", trust.getPath(), "-storepass", PASSWORD);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        // Sets up the JDK's TLS classes now: Robolectric puts Conscrypt first during each test,
        // and the JDK's TLS can't set itself up on Conscrypt's EC parameters.
        context.createSSLEngine();
        return context.getSocketFactory();
    }

    private static void keytool(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    private void accept(ServerSocket socket) {
        while (true) {
            try {
                final Socket client = socket.accept();
                Thread thread = new Thread("stubserver-connection") {
                    @Override
                    public void run() {
                        serve(client);
                    }
                };
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Whether the last request for this path came over TLS. The mark is a System property, as
     * the server may run in another class loader than the caller.
     */
    public static boolean overTls(String path) {
        return Boolean.getBoolean("stubserver.tls" + path);
    }

    /** One connection: requests one after another (keep-alive); CONNECT turns it into TLS. */
    private void serve(Socket socket) {
        boolean overTls = false;
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            Request request;
            while ((request = Request.read(in)) != null) {
                if ("CONNECT".equals(request.method)) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    String host = request.target.substring(0, request.target.lastIndexOf(':'));
                    SSLSocket tlsSocket = (SSLSocket) tls.createSocket(socket, host, socket.getPort(), true);
                    tlsSocket.setUseClientMode(false);
                    socket = tlsSocket;
                    overTls = true;
                    in = socket.getInputStream();
                    out = socket.getOutputStream();
                    continue;
                }
                System.setProperty("stubserver.tls" + request.path(), Boolean.toString(overTls));
                Response response = answer(request);
                response.write(out);
                if ("close".equalsIgnoreCase(request.headers.get("Connection"))) {
                    break;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private Response answer(Request request) {
        String path = request.path();
        if (path.toLowerCase().startsWith("/api/")) {
            String route = path.substring(5);
            if (!api.has(route)) {
                return new Response(404, "application/json; charset=utf-8",
                        Api.envelope(404, "没有这个接口: " + route, null).getBytes(StandardCharsets.UTF_8));
            }
            return Response.json(api.call(route, request));
        }
        Store.StoredFile file = api.store.file(path);
        if (file == null || !"GET".equals(request.method)) {
            return new Response(404, "text/plain; charset=utf-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
        }
        return new Response(200, file.type, file.bytes);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** An HTTP/1.1 request as read from the connection: request line, headers, body. */
    static final class Request {
        final String method;
        final String target;
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body = new byte[0];

        private Request(String method, String target) {
            this.method = method;
            this.target = target;
        }

        /** The next request, or null at the end of the connection. */
        static Request read(InputStream in) throws IOException {
            String line = readLine(in);
            while (line != null && line.isEmpty()) {
                line = readLine(in);
            }
            if (line == null) {
                return null;
            }
            String[] parts = line.split(" ");
            Request request = new Request(parts[0], parts[1]);
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                request.headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            String length = request.headers.get("Content-Length");
            if (length != null) {
                request.body = new byte[Integer.parseInt(length)];
                int read = 0;
                while (read < request.body.length) {
                    int n = in.read(request.body, read, request.body.length - read);
                    if (n == -1) {
                        throw new IOException("body cut short");
                    }
                    read += n;
                }
            }
            return request;
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1 && c != '\n') {
                if (c != '\r') {
                    line.write(c);
                }
            }
            return c == -1 && line.size() == 0 ? null : new String(line.toByteArray(), StandardCharsets.UTF_8);
        }

        /** The path, whether the target is absolute (proxy form) or origin form; no query. */
        String path() {
            String path = target;
            if (path.startsWith("http://") || path.startsWith("https://")) {
                int slash = path.indexOf('/', path.indexOf("//") + 2);
                path = slash < 0 ? "/" : path.substring(slash);
            }
            int query = path.indexOf('?');
            return query < 0 ? path : path.substring(0, query);
        }

        String query() {
            int query = target.indexOf('?');
            return query < 0 ? "" : target.substring(query + 1);
        }
    }

    static final class Response {
        final int status;
        final String type;
        final byte[] body;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        void write(OutputStream out) throws IOException {
            String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                    + "Content-Type: " + type + "\r\n"
                    + "Content-Length: " + body.length + "\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
        }
    }
}
