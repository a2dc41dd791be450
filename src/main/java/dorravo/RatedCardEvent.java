/*
 * Card event carrying an integer rating, compared and hashed by that value alone.
 */
package dorravo;

import cardevent.CardEvent;

public final class RatedCardEvent implements CardEvent {
    public final int rating;

    public RatedCardEvent(int rating) {
        this.rating = rating;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RatedCardEvent) && this.rating == ((RatedCardEvent) obj).rating;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a rating of 4 hashes to 4.
        return Integer.hashCode(this.rating);
    }

    public final String toString() {
        return "RatedCardEvent(rating=" + this.rating + ')';
    }
}
