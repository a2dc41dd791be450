/*
 * Defines network-state events: a shared Idle instance and a NetworkStateChanged carrying whether
 * the network is enabled, compared by that flag alone.
 */
package com.galdenix.residential.ui.settings.adapt.widget;

import event.BaseEvent;

public abstract class NetworkStateEvent extends BaseEvent {

    public static final class Idle extends NetworkStateEvent {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class NetworkStateChanged extends NetworkStateEvent {
        public final boolean enabled;

        public NetworkStateChanged(final boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            return "NetworkStateChanged(isEnabled=" + this.enabled + ')';
        }

        /**
         * Gives 1 when enabled and 0 when disabled: true sets value to 1 so result stays 1, false
         * sets value to 0 so result drops to 0, which agrees with equals.
         */
        @Override
        public int hashCode() {
            int result = 1;
            int value;
            if (this.enabled) {
                value = 1;
            } else {
                value = 0;
            }
            if (value == 0) {
                result = 0;
            }
            return result;
        }

        @Override
        public boolean equals(final Object other) {
            // Same reference is equal; null or another type fails instanceof; otherwise only the
            // enabled flags decide.
            if (this != other) {
                if (!(other instanceof NetworkStateChanged)) {
                    return false;
                }
                final NetworkStateChanged networkStateChanged = (NetworkStateChanged) other;
                if (this.enabled != networkStateChanged.enabled) {
                    return false;
                }
            }
            return true;
        }
    }
}
