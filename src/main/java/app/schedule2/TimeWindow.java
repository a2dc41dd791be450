/*
 * Sealed pair of time-window variants, each carrying one millisecond timestamp. The permits clause
 * limits subclasses to EndOfDay and ThirtyDays, so a switch over TimeWindow can cover every case.
 * Each variant prints, compares and hashes by its single field.
 */
package app.schedule2;

public abstract sealed class TimeWindow permits TimeWindow.EndOfDay, TimeWindow.ThirtyDays {
    public static final class EndOfDay extends TimeWindow {
        /**
         * Stored exactly as passed, with no check on its range.
         */
        public final long endOfDayMilliseconds;

        @Override
        public String toString() {
            return "EndOfDay(endOfDayMilliseconds=" + this.endOfDayMilliseconds + ')';
        }

        public EndOfDay(long endOfDayMilliseconds) {
            this.endOfDayMilliseconds = endOfDayMilliseconds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EndOfDay)) {
                return false;
            }

            EndOfDay that = (EndOfDay)other;
            // Only the timestamp decides equality, so two EndOfDay values with the same
            // milliseconds are interchangeable.
            return this.endOfDayMilliseconds == that.endOfDayMilliseconds;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so 4294967297 (2^32+1) hashes to 0.
            return Long.hashCode(this.endOfDayMilliseconds);
        }
    }

    public static final class ThirtyDays extends TimeWindow {
        public final long currentTimeMilliseconds;

        @Override
        public String toString() {
            return "ThirtyDays(currentTimeMilliseconds=" + this.currentTimeMilliseconds + ')';
        }

        public ThirtyDays(long currentTimeMilliseconds) {
            this.currentTimeMilliseconds = currentTimeMilliseconds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A ThirtyDays never equals an EndOfDay, even with the same number, because each class
            // checks for its own type.
            if (!(other instanceof ThirtyDays)) {
                return false;
            }

            ThirtyDays that = (ThirtyDays)other;
            return this.currentTimeMilliseconds == that.currentTimeMilliseconds;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.currentTimeMilliseconds);
        }
    }
}
