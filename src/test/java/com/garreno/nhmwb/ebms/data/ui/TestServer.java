package com.garreno.nhmwb.ebms.data.ui;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;

/**
 * Starts the replacement server of stubs/server once per test JVM, as a child process on a free
 * local port, and points the app at it through the system property ebms.url (unless it is set).
 */
public final class TestServer {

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
        url = "http://127.0.0.1:" + port + "/ebms/";
        System.setProperty("ebms.url", url);
        return url;
    }
}
