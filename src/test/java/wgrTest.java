/*
 * Checks wgr and SocketServer over real sockets: a non-integer argument only prints an error, two
 * players hear each other's lines, and a lone player is dropped after accept times out.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import org.junit.Test;

public class wgrTest {

    static Future<Object> startRoom(SocketServer server) {
        return Executors.newSingleThreadExecutor().submit(() -> {
            server.startUp();
            return null;
        });
    }

    static Socket connect() throws Exception {
        // The server thread may not be listening yet, so refused connects are retried every 100 ms
        // and rethrown on the 51st failure.
        for (int i = 0; ; i++) {
            try {
                Socket socket = new Socket("localhost", SocketServer.PORT);
                // A silent peer then raises SocketTimeoutException after one second instead of
                // blocking readLine.
                socket.setSoTimeout(1000);
                return socket;
            } catch (ConnectException e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    static BufferedReader reader(Socket socket) throws Exception {
        return new BufferedReader(new InputStreamReader(socket.getInputStream()));
    }

    static PrintWriter writer(Socket socket) throws Exception {
        return new PrintWriter(socket.getOutputStream(), true);
    }

    @Test
    public void badArgumentEndsWithoutServer() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            wgr.main(new String[] {"x"});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Argument must be integer."));
        // No server should be registered when the argument fails to parse.
        assertTrue(wgr.servers.isEmpty());
    }

    @Test
    public void roomRelaysLinesAndNothingAfterPlayerLeaves() throws Exception {
        wgr.timeout = 5;
        Future<Object> room = startRoom(new SocketServer());
        Socket first = connect();
        Socket second = connect();
        // startUp returns once the second client is accepted, so both players are joined before
        // any line is sent.
        room.get();
        // Reused below, so no bytes this reader buffered are lost to a second one.
        BufferedReader fromSecond = reader(second);
        writer(first).println("move 1");
        assertEquals("move 1", fromSecond.readLine());
        writer(second).println("move 2");
        assertEquals("move 2", reader(first).readLine());

        first.close();
        // After first leaves, second must get nothing within its timeout; a line or end of stream
        // fails the test.
        try {
            fail("relayed " + fromSecond.readLine());
        } catch (SocketTimeoutException e) {
        }
        second.close();
    }

    @Test
    public void lonePlayerIsClosedAfterTimeout() throws Exception {
        // One second lets accept time out while only one player waits.
        wgr.timeout = 1;
        SocketServer server = new SocketServer();
        Future<Object> room = startRoom(server);
        Socket lone = connect();
        try {
            room.get();
            fail("room started with one player");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof SocketTimeoutException);
        }
        server.closeAllClients();
        // null shows the server closed the lone socket.
        assertNull(reader(lone).readLine());
    }
}
