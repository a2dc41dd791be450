package app.mode;

import app.common.navigation.PresentationDestination;

/**
 * Two distinct shared presentation destinations, PRIMARY and SECONDARY, told apart only by
 * identity.
 */
public final class ToggleMode implements PresentationDestination {

    public static final ToggleMode PRIMARY = new ToggleMode();
    public static final ToggleMode SECONDARY = new ToggleMode();
}
