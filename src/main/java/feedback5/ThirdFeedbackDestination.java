/*
 * Stateless presentation destination with only one shared static instance.
 */
package feedback5;

import app.common.navigation.PresentationDestination;

public final class ThirdFeedbackDestination implements PresentationDestination {
    public static final ThirdFeedbackDestination instance = new ThirdFeedbackDestination();
}
