/*
 * Holds one player's connection: the socket, a line reader and writer over its streams, and the
 * Game that every client of a room shares.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

class Client {

    private Socket socket;
    private BufferedReader inputStream;
    private PrintWriter outputStream;
    private Game game;

    Client(Socket socket, Game game) throws IOException {
        this.socket = socket;
        this.game = game;
        inputStream = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        // Auto-flush makes each println go out at once, so lines relayed by Game reach the peer
        // without an explicit flush.
        outputStream = new PrintWriter(socket.getOutputStream(), true);
    }

    public Socket getSocket() {
        return socket;
    }

    public BufferedReader getInputStream() {
        return inputStream;
    }

    public PrintWriter getOutputStream() {
        return outputStream;
    }

    public Game getGame() {
        return game;
    }
}
