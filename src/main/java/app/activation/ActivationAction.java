/*
 * Three action kinds, each a stateless singleton subclass reached through INSTANCE. None of them
 * overrides equals, so a match relies on identity with INSTANCE or on instanceof.
 */
package app.activation;

public abstract class ActivationAction {
    public ActivationAction() {
    }

    public static final class ActivationActionFirst extends ActivationAction {
        public static final ActivationActionFirst INSTANCE = new ActivationActionFirst();
    }

    public static final class ActivationActionSecond extends ActivationAction {
        public static final ActivationActionSecond INSTANCE = new ActivationActionSecond();
    }

    public static final class ActivationActionThird extends ActivationAction {
        public static final ActivationActionThird INSTANCE = new ActivationActionThird();
    }
}
