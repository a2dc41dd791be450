/*
 * Stateless presentation destination with no members besides one shared static instance.
 */
package feedback5;

import app.common.navigation.PresentationDestination;

public final class FirstFeedbackDestination implements PresentationDestination {
    public static final FirstFeedbackDestination instance = new FirstFeedbackDestination();
}
