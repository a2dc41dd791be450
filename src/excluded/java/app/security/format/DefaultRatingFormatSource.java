package app.security.format;

import app.time.Clock;
import app.time.DateTimeValue;

/**
 * Default source that always reports the current clock time.
 */
public final class DefaultRatingFormatSource implements RatingSource {
    @Override
    public final DateTimeValue getSource() {
        return Clock.now();
    }
}
