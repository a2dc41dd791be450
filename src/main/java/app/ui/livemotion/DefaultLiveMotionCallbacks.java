/*
 * Singleton CardEvent implementation that declares no members of its own.
 */
package app.ui.livemotion;

import cardevent.CardEvent;

public final class DefaultLiveMotionCallbacks implements CardEvent {
    public static final DefaultLiveMotionCallbacks INSTANCE = new DefaultLiveMotionCallbacks();
}
