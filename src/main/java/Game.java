/*
 * Keeps a room's clients in join order and relays a line to every client except its sender; both
 * methods lock the same Game, so adds and relays never overlap.
 */
import java.util.LinkedList;

class Game {

    LinkedList<Client> clients = new LinkedList<Client>();

    public synchronized void addClient(Client client) {
        clients.add(client);
    }

    public synchronized void sendMessageToOtherClients(String message, Client sender) {
        for (Client client : clients) {
            if (client != sender) {
                client.getOutputStream().println(message);
            }
        }
    }
}
