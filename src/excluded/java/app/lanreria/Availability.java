/*
 * Models an availability state as a closed hierarchy: an abstract base with one value subclass
 * that carries an event count and is compared and hashed by that count alone.
 */
package app.lanreria;

import android.support.v4.media.d_2;

import strings.ToStringBuilder;

public abstract class Availability {
    public Availability() {

    }

    public static final class AvailableState extends Availability {
        public final int eventCount;

        public AvailableState(int eventCount) {
            this.eventCount = eventCount;
        }

        @Override
        public final String toString() {
            return ToStringBuilder.append(d_2.a("Available(eventCount="), this.eventCount, ')');
        }

        @Override
        public final boolean equals(Object object) {
            AvailableState other;
            if(this == object)
                return true;
            if(!(object instanceof AvailableState))
                return false;
            other = (AvailableState) object;
            // Only the count decides equality, and instanceof also rejects null, so equals(null)
            // returns false.
            if(this.eventCount != other.eventCount)
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes the count alone, matching equals, so equal states always hash alike.
            return Integer.hashCode(this.eventCount);
        }
    }

}
