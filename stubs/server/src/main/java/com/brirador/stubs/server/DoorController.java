package com.brirador.stubs.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for a Wi-Fi door controller (a device): on 127.0.0.1 it takes one line per
 * connection, "OPEN <right> <xid> <did>", answers "OK" and records the opening when the right is
 * one it holds, else "DENIED".
 */
public final class DoorController {
    private final ServerSocket socket;
    private final List<String> rights;
    private final List<String> openedBy = Collections.synchronizedList(new ArrayList<>());

    private DoorController(int port, String... rights) throws IOException {
        this.rights = Arrays.asList(rights);
        socket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "DoorController");
        t.setDaemon(true);
        t.start();
    }

    public static DoorController start(int port, String... rights) throws IOException {
        return new DoorController(port, rights);
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The xid of each user the door opened for, in order. */
    public List<String> openedBy() {
        return new ArrayList<>(openedBy);
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                String[] cmd = String.valueOf(new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8)).readLine()).split(" ");
                boolean ok = cmd.length == 4 && cmd[0].equals("OPEN") && rights.contains(cmd[1]);
                if (ok) openedBy.add(cmd[2]);
                OutputStream out = s.getOutputStream();
                out.write((ok ? "OK\n" : "DENIED\n").getBytes(UTF_8));
                out.flush();
            } catch (IOException e) {
                // closed, or a client went away
            }
        }
    }
}
