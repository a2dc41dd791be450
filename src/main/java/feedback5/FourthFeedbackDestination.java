/*
 * Stateless presentation destination with two separate static instances; equals is not overridden,
 * so the two compare unequal.
 */
package feedback5;

import app.common.navigation.PresentationDestination;

public final class FourthFeedbackDestination implements PresentationDestination {
    public static final FourthFeedbackDestination instance = new FourthFeedbackDestination();
    public static final FourthFeedbackDestination alternateInstance = new FourthFeedbackDestination();
}
