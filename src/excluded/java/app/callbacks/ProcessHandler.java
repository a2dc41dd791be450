/*
 * Callback contract that hands a CardEventResult to onHandled.
 */
package app.callbacks;

import events.CardEventResult;

public interface ProcessHandler {
    void onHandled(CardEventResult result);
}
