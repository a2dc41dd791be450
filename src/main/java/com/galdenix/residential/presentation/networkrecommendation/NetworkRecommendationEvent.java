/*
 * Three stateless events for the network recommendation screen; each subtype has one shared
 * INSTANCE, so callers compare by identity or type rather than building new objects.
 */
package com.galdenix.residential.presentation.networkrecommendation;

public abstract class NetworkRecommendationEvent {

    public static final class Confirmed extends NetworkRecommendationEvent {

        public static final Confirmed INSTANCE = new Confirmed();
    }

    public static final class Dismissed extends NetworkRecommendationEvent {

        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Retried extends NetworkRecommendationEvent {

        public static final Retried INSTANCE = new Retried();
    }
}
