/*
 * Stateless PresentationDestination exposed as a single shared INSTANCE; it adds no members.
 */
package common.provider;

import app.common.navigation.PresentationDestination;

public final class DefaultProvider implements PresentationDestination {

    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
