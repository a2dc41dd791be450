/*
 * Stateless PresentationDestination used through its single shared INSTANCE.
 */
package app.options;

import app.common.navigation.PresentationDestination;

public final class DefaultOption implements PresentationDestination {
    public static final DefaultOption INSTANCE = new DefaultOption();
}
