/*
 * Sealed pair of value types, each holding one millisecond count. ThirtyDays holds
 * currentTimeMilliseconds and EndOfDay holds endOfDayMilliseconds. Each compares and hashes by
 * that number alone, so two instances with the same count are equal and work as the same map key.
 * A ThirtyDays never equals an EndOfDay.
 */
package app.security.model2;

public abstract sealed class ApprovalDataModel permits ApprovalDataModel.ThirtyDays, ApprovalDataModel.EndOfDay {
	public static final class ThirtyDays extends ApprovalDataModel {
		public final long currentTimeMilliseconds;

		@Override
		public final String toString() {
			// For 1000 this gives ThirtyDays(currentTimeMilliseconds=1000).
			return new StringBuilder("ThirtyDays(currentTimeMilliseconds=").append(currentTimeMilliseconds).append(')').toString();
		}

		public ThirtyDays(final long currentTimeMilliseconds) {
			this.currentTimeMilliseconds = currentTimeMilliseconds;
		}

		@Override
		public final boolean equals(final Object it) {
			return this == it || it instanceof ThirtyDays && currentTimeMilliseconds == ((ThirtyDays) it).currentTimeMilliseconds;
		}

		@Override
		public final int hashCode() {
			// Long.hashCode folds the high 32 bits into the low ones, so for 1000 the hash is
			// 1000.
			return Long.hashCode(currentTimeMilliseconds);
		}
	}

	public static final class EndOfDay extends ApprovalDataModel {
		public final long endOfDayMilliseconds;

		@Override
		public final String toString() {
			return new StringBuilder("EndOfDay(endOfDayMilliseconds=").append(endOfDayMilliseconds).append(')').toString();
		}

		public EndOfDay(final long endOfDayMilliseconds) {
			this.endOfDayMilliseconds = endOfDayMilliseconds;
		}

		@Override
		public final boolean equals(final Object it) {
			return this == it || it instanceof EndOfDay && endOfDayMilliseconds == ((EndOfDay) it).endOfDayMilliseconds;
		}

		@Override
		public final int hashCode() {
			return Long.hashCode(endOfDayMilliseconds);
		}
	}
}
