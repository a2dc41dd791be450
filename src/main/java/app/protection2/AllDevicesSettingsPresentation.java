/*
 * Settings presentation for all devices as one of two shown cases: Disabled, a single shared
 * instance, or Enabled, which carries four feature flags. Enabled behaves as a value type: equals
 * and hashCode use all four flags, toString lists them in declaration order, and copy$default
 * builds a modified copy controlled by a bit mask.
 */
package app.protection2;

import java.util.Objects;

public interface AllDevicesSettingsPresentation {

    public static final class Disabled implements AllDevicesSettingsPresentation {

        /**
         * Disabled defines no equals, so an object equals only itself, and INSTANCE is the shared
         * value.
         */
        public static final Disabled INSTANCE = new Disabled();
    }

    public static final class Enabled implements AllDevicesSettingsPresentation {

        public final boolean workAppropriate;

        public final boolean isAdBlockingEnabled;

        public final boolean isLanreRiaEnabled;

        public final boolean isAdvancedIotProtectionEnabled;

        public Enabled(boolean workAppropriate, boolean isAdBlockingEnabled, boolean isLanreRiaEnabled, boolean isAdvancedIotProtectionEnabled) {
            this.workAppropriate = workAppropriate;
            this.isAdBlockingEnabled = isAdBlockingEnabled;
            this.isLanreRiaEnabled = isLanreRiaEnabled;
            this.isAdvancedIotProtectionEnabled = isAdvancedIotProtectionEnabled;
        }

        // Each set bit of mask keeps the value of the given instance; workAppropriate is otherwise reset to false.
        public static Enabled copy$default(Enabled enabled, boolean adBlockingEnabled, boolean lanreRiaEnabled, boolean advancedIotProtectionEnabled, int mask) {
            // Example: mask 14 (2+4+8) takes the three later flags from enabled, ignores the three
            // boolean arguments and yields workAppropriate false. Mask 1 keeps workAppropriate and
            // takes the other three flags from the arguments.
            boolean workAppropriate = false;
            if ((mask & 1) != 0) {
                workAppropriate = enabled.workAppropriate;
            }
            if ((mask & 2) != 0) {
                adBlockingEnabled = enabled.isAdBlockingEnabled;
            }
            if ((mask & 4) != 0) {
                lanreRiaEnabled = enabled.isLanreRiaEnabled;
            }
            if ((mask & 8) != 0) {
                advancedIotProtectionEnabled = enabled.isAdvancedIotProtectionEnabled;
            }
            Objects.requireNonNull(enabled);
            return new Enabled(workAppropriate, adBlockingEnabled, lanreRiaEnabled, advancedIotProtectionEnabled);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Enabled)) {
                return false;
            }
            Enabled enabled = (Enabled) obj;
            // Compares the four flags one by one; an object of any other type, Disabled included,
            // is unequal.
            return this.workAppropriate == enabled.workAppropriate && this.isAdBlockingEnabled == enabled.isAdBlockingEnabled && this.isLanreRiaEnabled == enabled.isLanreRiaEnabled && this.isAdvancedIotProtectionEnabled == enabled.isAdvancedIotProtectionEnabled;
        }

        public final int hashCode() {
            // Base-31 fold of the flags as 0 or 1, with the first flag weighted most. All true
            // gives ((1*31+1)*31+1)*31+1 = 30784, and all false gives 0.
            int result = this.workAppropriate ? 1 : 0;
            result = result * 31 + (this.isAdBlockingEnabled ? 1 : 0);
            result = result * 31 + (this.isLanreRiaEnabled ? 1 : 0);
            return result * 31 + (this.isAdvancedIotProtectionEnabled ? 1 : 0);
        }

        public final String toString() {
            // With workAppropriate and isAdvancedIotProtectionEnabled set, this gives
            // Enabled(workAppropriate=true, isAdBlockingEnabled=false, isLanreRiaEnabled=false,
            // isAdvancedIotProtectionEnabled=true).
            StringBuilder builder = new StringBuilder("Enabled(workAppropriate=");
            builder.append(this.workAppropriate);
            builder.append(", isAdBlockingEnabled=");
            builder.append(this.isAdBlockingEnabled);
            builder.append(", isLanreRiaEnabled=");
            builder.append(this.isLanreRiaEnabled);
            builder.append(", isAdvancedIotProtectionEnabled=");
            return builder.append(this.isAdvancedIotProtectionEnabled).append(')').toString();
        }
    }
}
