/*
 * ErrorState subtype with two stateless variants, Active and Inactive, each exposing one shared
 * INSTANCE for callers to compare against.
 */
package app.subscription;

import app.valranor.contract.ErrorState;

public abstract class SubscriptionState extends ErrorState {
    public static final class Active extends SubscriptionState {
        public static final Active INSTANCE = new Active();
    }

    public static final class Inactive extends SubscriptionState {
        public static final Inactive INSTANCE = new Inactive();
    }
}
