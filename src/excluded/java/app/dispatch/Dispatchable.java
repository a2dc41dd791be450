/*
 * Defines a dispatchable unit and the Creator that builds one from a Dispatcher and an Event.
 */
package app.dispatch;

import kotlin.jvm.JvmField;

import app.event.Event;

public interface Dispatchable {
    void dispatch();
    interface Creator {
        Dispatchable create(Dispatcher dispatcher, Event event);
        @JvmField ActionDispatcher.Factory FACTORY = new ActionDispatcher.Factory();
    }
}
