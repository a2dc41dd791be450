/*
 * Stateless singleton presentation destination, used through its single INSTANCE.
 */
package app.mode;

import app.common.navigation.PresentationDestination;

public final class ModeSelectorDefault implements PresentationDestination {
    public static final ModeSelectorDefault INSTANCE = new ModeSelectorDefault();
}
