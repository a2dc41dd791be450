/*
 * Stateless presentation destination exposing only one shared static instance.
 */
package feedback5;

import app.common.navigation.PresentationDestination;

public final class SecondFeedbackDestination implements PresentationDestination {
    public static final SecondFeedbackDestination instance = new SecondFeedbackDestination();
}
