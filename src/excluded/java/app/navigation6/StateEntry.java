/*
 * Mutable record with a fixed integer id; its state and argument Bundle stay null until assigned.
 */
package app.navigation6;

import android.os.Bundle;

public final class StateEntry {
    public Bundle arguments;
    public final int id;
    public EthernetPortMode state;

    public StateEntry(int id) {
        this.id = id;
        this.state = null;
        this.arguments = null;
    }
}
