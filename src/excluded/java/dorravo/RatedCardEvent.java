package dorravo;

import android.support.v4.media.d_2;

import cardevent.CardEvent;

import text.ToStringBuilder;

/**
 * Card event carrying a rating; two events are equal when their ratings are equal.
 */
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
        return Integer.hashCode(this.rating);
    }

    public final String toString() {
        StringBuilder builder = d_2.a("RatedCardEvent(rating=");
        return ToStringBuilder.appendAndBuild(builder, this.rating, ')');
    }
}
