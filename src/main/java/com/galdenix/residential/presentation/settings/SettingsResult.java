/*
 * Settings result with two cases: Empty as a shared singleton, and CountResult carrying an int
 * whose value alone decides equality and hashing.
 */
package com.galdenix.residential.presentation.settings;

public abstract class SettingsResult {

    public static final class Empty extends SettingsResult {

        public static final Empty INSTANCE = new Empty();
    }

    public final static class CountResult extends SettingsResult {
        public final int count;

        public CountResult(int count) {
            this.count = count;
        }

        /**
         * Prints as Result(count=N), for example Result(count=3) for a count of 3.
         */
        public final String toString() {
            return new StringBuilder("Result(count=").append(this.count).append(')').toString();
        }

        /**
         * Any other CountResult with the same count is equal, which matches the hashCode below.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CountResult)) {
                return false;
            }
            return this.count == ((CountResult) obj).count;
        }

        public final int hashCode() {
            return Integer.hashCode(this.count);
        }
    }
}
