/*
 * Holds one Client in a final field that the constructor sets once.
 */
package items;

import clients.Client;

public final class ClientHolder {
    public final Client client;

    public ClientHolder(Client client) {
        this.client = client;
    }
}
