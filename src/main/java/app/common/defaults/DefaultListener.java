/*
 * PresentationDestination with no members of its own, shared through the static instance field.
 */
package app.common.defaults;

import app.common.navigation.PresentationDestination;

public final class DefaultListener implements PresentationDestination {

	public static final DefaultListener instance = new DefaultListener();

}
