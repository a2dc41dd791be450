package app.security.format;

import app.time.DateTimeValue;

public interface RatingSource {
    /**
     * Abstraction over the current time so it can be replaced, for example in tests.
     */
    DateTimeValue getSource();
}
