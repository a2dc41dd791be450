/*
 * Declares three state subtypes: empty, error and loading. Each exposes a single shared INSTANCE,
 * so callers can compare states by identity or by type.
 */
package com.galdenix.mironex.ui.statecard;

import cardevent.CardEvent;

public abstract class StateCardState implements CardEvent {

    public static final class EmptyState extends StateCardState {
        public static final EmptyState INSTANCE = new EmptyState();
    }

    public static final class ErrorState extends StateCardState {
        public static final ErrorState INSTANCE = new ErrorState();
    }

    public static final class LoadingState extends StateCardState {
        public static final LoadingState INSTANCE = new LoadingState();
    }
}
