/*
 * Relays one client's text lines to its game on a separate thread, logging each with an
 * identifying prefix, until the stream ends, a read fails or a stop is requested.
 */
import java.io.IOException;

class ClientThread extends Thread {

    /**
     * Volatile so a requestStop call from another thread is seen; it is checked only between
     * reads, so a blocked readLine completes first.
     */
    private volatile boolean isRunning = true;
    private Client client;
    public String ident;

    ClientThread(Client client) {
        super("ClientThread");
        this.client = client;
        ident = this.getId() + "." + this.client.getSocket().getPort() + "."
                + this.client.getSocket().getInetAddress() + ".";
    }

    @Override
    public void run() {
        while (isRunning) {
            String message = "";
            try {
                message = client.getInputStream().readLine();

                if (message != null) {
                    System.out.println(ident + message);
                    client.getGame().sendMessageToOtherClients(message, client);
                } else {
                    requestStop();
                }

            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("Error reading net");
                requestStop();
            }
        }
    }

    public void requestStop() {
        isRunning = false;
    }
}
