/*
 * Suspending source of a Flow2 of ChannelEvent items, delivered through the continuation.
 */
package app.items;

import kotlin.coroutines.Continuation;

import app.flow.Flow2;
import base.ChannelEvent;

public interface ErrorChannelEventsRepository {
	Object loadItems(final Continuation<? super Flow2<? extends ChannelEvent>> continuation);
}
