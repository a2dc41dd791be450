/*
 * Returns the current instant from the system clock on every call, so two calls can differ.
 */
package app.security.format;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

public final class DefaultRatingFormatSource implements RatingSource {
    @Override
    public final Instant getSource() {
        return Clock.System.INSTANCE.now();
    }
}
