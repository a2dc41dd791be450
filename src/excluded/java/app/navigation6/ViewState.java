/*
 * Mutable view record; selectedIndex starts at -1, and each instance creates its own entries.
 */
package app.navigation6;

public final class ViewState {
    public final EthernetPortMode.Entries entries = new EthernetPortMode.Entries();
    public String key;
    public boolean pending;
    public boolean restored;
    public int selectedIndex = -1;
}
