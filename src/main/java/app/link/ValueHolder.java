/*
 * Mutable holder that gets and sets one SpeedTestOutcome value.
 */
package app.link;

import speedtest.model.SpeedTestOutcome;

public interface ValueHolder {
    SpeedTestOutcome getValue();
    void setValue(SpeedTestOutcome value);
}
