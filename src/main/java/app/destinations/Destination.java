/*
 * Presentation destinations are written as subclasses; Home is a stateless one that exposes a
 * shared INSTANCE.
 */
package app.destinations;

import app.common.navigation.PresentationDestination;

public abstract class Destination implements PresentationDestination {

    public static final class Home extends Destination {
        public static final Home INSTANCE = new Home();
    }

}
