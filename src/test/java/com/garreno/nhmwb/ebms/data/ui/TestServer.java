package com.garreno.nhmwb.ebms.data.ui;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Starts the replacement server of stubs/server once per test JVM, as a child process on a free
 * local port, and points the app at it through the system property ebms.url (unless it is set).
 * The app reaches it through a pass-through front in this JVM, which can answer one request in its
 * place (answerOnce).
 */
public final class TestServer {

    /** Replies set by answerOnce, by the last path segment: the body and the latch it waits for. */
    private static final Map<String, Object[]> ONCE = new ConcurrentHashMap<>();

    private TestServer() {
    }

    public static synchronized String url() throws Exception {
        String url = System.getProperty("ebms.url");
        if (url != null) {
            return url;
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File dir = Files.createTempDirectory("ebms-server").toFile();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        File source = new File(System.getProperty("user.dir"), "stubs/server/EbmsServer.java");
        Process process = new ProcessBuilder(java, source.getAbsolutePath(), String.valueOf(port))
                .directory(dir).redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening")) {
            System.out.println(line);
        }
        if (line == null) {
            throw new IllegalStateException("the replacement server did not start");
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // the server's log is not needed
                }
            } catch (Exception ignored) {
                // the server has stopped
            }
        });
        drain.setDaemon(true);
        drain.start();
        String backend = "http://127.0.0.1:" + port;
        HttpServer front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front.createContext("/", ex -> forward(ex, backend));
        front.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        front.start();
        url = "http://127.0.0.1:" + front.getAddress().getPort() + "/ebms/";
        System.setProperty("ebms.url", url);
        return url;
    }

    /**
     * The next request whose path ends in /name gets body (HTTP 200) in place of the server's
     * answer, once the returned latch is counted down.
     */
    public static CountDownLatch answerOnce(String name, String body) {
        CountDownLatch release = new CountDownLatch(1);
        ONCE.put(name, new Object[]{body, release});
        return release;
    }

    private static void forward(HttpExchange ex, String backend) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        byte[] request = ex.getRequestBody().readAllBytes();
        Object[] once = ONCE.remove(path.substring(path.lastIndexOf('/') + 1));
        int code = 200;
        byte[] reply;
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        if (once != null) {
            try {
                ((CountDownLatch) once[1]).await(1, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reply = ((String) once[0]).getBytes(StandardCharsets.UTF_8);
        } else {
            HttpURLConnection http = (HttpURLConnection) new URL(backend + ex.getRequestURI()).openConnection();
            http.setRequestMethod(ex.getRequestMethod());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null) {
                http.setRequestProperty("Content-Type", type);
            }
            if (request.length > 0) {
                http.setDoOutput(true);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(request);
                }
            }
            code = http.getResponseCode();
            try (InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream()) {
                reply = in == null ? new byte[0] : in.readAllBytes();
            }
        }
        ex.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }
}
