/*
 * Starts the server: reads an optional timeout argument, prints the local host address, then
 * creates and starts SocketServer instances one after another, up to 240, keeping each in a static
 * list.
 */
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedList;

public class wgr {

    static int timeout = 120;
    static int reserved = 0;
    static LinkedList<SocketServer> servers = new LinkedList<SocketServer>();
    static int serverCount = 0;

    public static void main(String[] args) {

        System.out.println("War game room 3rd Party server, version 0.3");
        try {
            // A missing argument keeps the 120 default, while a non-integer argument ends the
            // program.
            timeout = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            System.out.println("Argument must be integer.");
            return;
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("No timeout specified use 120 second");
        }

        try {//show local ip
            System.out.println("Your IP Address appears to be:");
            System.out.println(InetAddress.getLocalHost().toString());
        } catch (UnknownHostException ex) {
            System.out.println("Unknown Host");
        }

        try {
            while (serverCount < 240) {
                SocketServer newServer = new SocketServer();
                servers.add(newServer);

                System.out.println("Server " + serverCount + " started, waiting connection.");
                try {
                    newServer.startUp();
                } catch (Exception e) {
                    newServer.closeAllClients();
                    e.printStackTrace();
                } finally {
                    // Counted in finally so that a server whose startup fails still uses up one of
                    // the 240 slots.
                    serverCount++;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
