/*
 * Base for presentation destinations. PopBackDestination is a single shared instance with no
 * fields.
 */
package app.learnmore;

import app.common.navigation.PresentationDestination;

public abstract class RecommendationDestinations implements PresentationDestination {

    public static final class PopBackDestination extends RecommendationDestinations {
        public static final PopBackDestination instance = new PopBackDestination();
    }
}
