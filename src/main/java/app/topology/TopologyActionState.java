/*
 * Wraps a single boolean, enabled, in LocateNamePodEnabled, a PresentationDestination variant
 * whose equals and hashCode depend only on that flag.
 */
package app.topology;

import app.common.navigation.PresentationDestination;

public abstract class TopologyActionState implements PresentationDestination {
    public static final class LocateNamePodEnabled extends TopologyActionState {
        public final boolean enabled;

        public LocateNamePodEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocateNamePodEnabled)) {
                return false;
            }

            LocateNamePodEnabled enabled2 = (LocateNamePodEnabled) other;

            return enabled == enabled2.enabled;
        }

        @Override
        public final int hashCode() {
            // Hashes true to 1 and false to 0, so equal flags always give equal hashes, as equals
            // requires.
            boolean z = this.enabled;
            if (z) {
                return true ? 1 : 0;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            // The text reads TopologyActions(enableLocateNamePod=...) rather than the class or
            // field name, so search logs for that form.
            return "TopologyActions(enableLocateNamePod=" + enabled + ")";
        }
    }
}
