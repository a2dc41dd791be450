/*
 * Stateless PresentationDestination offered as one shared INSTANCE, with no members of its own.
 */
package app.settings.defaults;

import app.common.navigation.PresentationDestination;

public final class DefaultMarker implements PresentationDestination {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
