/*
 * Callback contract that hands a processed CardEvent to onProcessed.
 */
package app.callbacks;

import cardevent.CardEvent;

public interface ProcessListener {
    void onProcessed(CardEvent event);
}
