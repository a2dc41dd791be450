/*
 * Dismiss and Open are stateless presentation destinations, each exposed as a shared INSTANCE.
 * Equality is not overridden, so comparisons rely on object identity.
 */
package app.topology2;

import app.common.navigation.PresentationDestination;

public abstract class TopologyAction implements PresentationDestination {
    
    public static final class Dismiss extends TopologyAction {
        public static final Dismiss INSTANCE = new Dismiss();
    }
    
    public static final class Open extends TopologyAction {
        public static final Open INSTANCE = new Open();
    }
}
