/*
 * Defines analytics events that all share the fixed name "Onboarding - Guest Zone Create Tap". The
 * nested GuestZoneCreatedEvent adds two properties built from its fields, value equality, and a
 * readable toString.
 */
package app.analytics.events;

import analytics.AnalyticsEvent;
import kotlin.TuplesKt;

/**
 * Events for configuring the guest zone
 */
public abstract class GuestZoneCreateTapEvent implements AnalyticsEvent {
  public final String eventName;
  public GuestZoneCreateTapEvent() {
    eventName = "Onboarding - Guest Zone Create Tap";
  }
  @Override
  public final String getName() {
    return eventName;
  }

  public static final class GuestZoneCreatedEvent extends GuestZoneCreateTapEvent {
    public final boolean guestEnabled;
    public final int bandwidthLimit;

    public GuestZoneCreatedEvent(final boolean guestEnabled, final int bandwidthLimit) {
      this.guestEnabled = guestEnabled;
      this.bandwidthLimit = bandwidthLimit;
    }

    @Override
    public final app.util.map.AnalyticsEvent properties() {
      // The "guest_enabled" key carries the flag, and the "bandwidth_limited" key carries the
      // integer limit itself.
      return new app.util.map.AnalyticsEvent(
              TuplesKt.to("guest_enabled", guestEnabled),
              TuplesKt.to("bandwidth_limited", bandwidthLimit)
      );
    }

    @Override
    public final String toString() {
      return "GuestZoneCreated(isEnabled=" + guestEnabled + ", bandwidthLimit=" + bandwidthLimit + ')';
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof GuestZoneCreatedEvent)) {
        return false;
      }
      GuestZoneCreatedEvent other = (GuestZoneCreatedEvent) o;
      if (guestEnabled != other.guestEnabled) {
        return false;
      }
      return bandwidthLimit == other.bandwidthLimit;
    }

    @Override
    public final int hashCode() {
      // The flag times 31 is added to the limit's hash. For example, enabled with limit 50 gives
      // 31 + 50 = 81, which stays consistent with equals comparing both fields.
      int result = (guestEnabled ? 1 : 0) * 31;
      return Integer.hashCode(bandwidthLimit) + result;
    }
  }
}
