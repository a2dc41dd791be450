/*
 * Routes one stored event to a Dispatcher. A Payload's value goes to handle, an Output's value
 * goes to handleOutput, and any other event, or null, does nothing. Factory builds one dispatcher
 * for each event it receives.
 */
package app.dispatch;

import app.event.Event;
import state.Output;
import state.Payload;

public final class ActionDispatcher implements Dispatchable {

    public ActionDispatcher(Dispatcher dispatcher, Event event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public final void dispatch() {
        Event e = event;
        if (e instanceof Payload) {
            dispatcher.handle(((Payload) e).value);
        } else if (e instanceof Output) {
            dispatcher.handleOutput(((Output) e).getValue());
        }
    }

    public static final class Factory implements Dispatchable.Creator {
        @Override
        public final Dispatchable create(Dispatcher dispatcher, Event event) {
            return new ActionDispatcher(dispatcher, event);
        }

        /**
         * Factory holds no state, so equality depends on type alone. hashCode uses the class hash,
         * which keeps every equal instance on the same hash.
         */
        @Override public final boolean equals(Object other) {
            return other instanceof Factory;
        }
        @Override public final int hashCode() { return Factory.class.hashCode(); }
    }
    public final Dispatcher dispatcher;
    public final Event event;
}
