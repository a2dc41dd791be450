package app.security.format;

import kotlinx.datetime.Instant;

/**
 * Supplies an Instant on demand; the implementation decides which clock backs it.
 */
public interface RatingSource {
    Instant getSource();
}
