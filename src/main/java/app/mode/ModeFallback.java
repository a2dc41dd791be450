/*
 * Stateless singleton presentation destination, reached through its INSTANCE.
 */
package app.mode;

import app.common.navigation.PresentationDestination;

public final class ModeFallback implements PresentationDestination {
    public static final ModeFallback INSTANCE = new ModeFallback();
}
