package app.destination;

import app.common.destination.NavigationDestination;

/**
 * Base type for navigation actions; it declares no members of its own.
 */
public abstract class NavAction implements NavigationDestination {
    // Abstract markers for navigation actions

}
