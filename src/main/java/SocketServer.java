/*
 * Runs a room on a fixed port: startUp accepts connections until the shared Game holds two
 * clients, starting a ClientThread for each, and closeAllClients closes each socket.
 */
import java.io.IOException;
import java.net.ServerSocket;

class SocketServer {

    static final int PORT = 7777;
    private Game game = new Game();

    public void startUp() throws IOException {
        try (ServerSocket serverSocket = new ServerSocket(PORT)) {
            // wgr.timeout is in seconds; if no connection arrives in time, accept throws
            // SocketTimeoutException and startUp ends with it.
            serverSocket.setSoTimeout(wgr.timeout * 1000);
            while (game.clients.size() < 2) {
                Client client = new Client(serverSocket.accept(), game);
                game.addClient(client);
                new ClientThread(client).start();
            }
        }
    }

    public void closeAllClients() {
        for (Client client : game.clients) {
            try {
                client.getSocket().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
