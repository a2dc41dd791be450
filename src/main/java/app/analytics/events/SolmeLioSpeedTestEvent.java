/*
 * Groups speed-test analytics events under a base that stores a name and by default reports no
 * properties. AutoRunEvent subclasses carry their own names, and the auto-run toggle adds an
 * "enabled" property with value equality. SpeedTestDetailsViewEvent fixes one view name.
 * SpeedTestResultEvent gives one name to its success and failure subclasses, which differ only in
 * the "result" property. Most concrete events are reached through shared static instances; the
 * toggle has none because it holds a state.
 */
package app.analytics.events;

import analytics.AnalyticsEvent;
import kotlin.TuplesKt;

/**
 * Tracks the SolmeLioSpeedTest
 */
public abstract class SolmeLioSpeedTestEvent implements AnalyticsEvent {
  public final String eventName;

  public SolmeLioSpeedTestEvent(final String eventName) {
    this.eventName = eventName;
  }
  @Override
  public String getName() {
    return eventName;
  }

  @Override
  public app.util.map.AnalyticsEvent properties() {
    return NoProperties.properties();
  }

  /**
   * An event from the IspNetwotkSpeedTest card
   */
  public static abstract class AutoRunEvent extends SolmeLioSpeedTestEvent {
    /**
     * This field shadows the base eventName. The constructor stores the same argument in both
     * fields, so the field read by getName and the base field always hold the same string.
     */
    public final String eventName;
    public AutoRunEvent(String eventName) {
      super(eventName);
      this.eventName = eventName;
    }

    @Override
    public final String getName() {
      return eventName;
    }

    /**
     * An event when a user taps the card or taps a button in the card
     */
    public static final class CheckSpeedTapEvent extends AutoRunEvent {
      public static final CheckSpeedTapEvent instance = new CheckSpeedTapEvent();
      public CheckSpeedTapEvent() {
        super("SolmeLioSpeedTest - Tap - Check Speed");
      }
    }

    /**
     * Send an AutoRun toggle even with its current state
     */
    public static final class AutoRunToggleEvent extends AutoRunEvent {
      public final boolean enabled;

      public AutoRunToggleEvent(boolean enabled) {
        super("SolmeLioSpeedTest - Tap - Auto-run");
        this.enabled = enabled;
      }

      @Override
      public final app.util.map.AnalyticsEvent properties() {
        return new app.util.map.AnalyticsEvent(
            TuplesKt.to("enabled", enabled)
        );
      }

      @Override
      public final String toString() {
        return "AutoRun(enabled=" + enabled + ')';
      }

      @Override
      public final boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (!(o instanceof AutoRunToggleEvent)) {
          return false;
        }
        AutoRunToggleEvent other = (AutoRunToggleEvent) o;
        return enabled == other.enabled;
      }

      @Override
      public final int hashCode() {
        // The hash is 1 when enabled and 0 when disabled, which matches equals, since equals
        // compares only this flag.
        return enabled ? 1 : 0;
      }
    }
  }

  public static abstract class SpeedTestDetailsViewEvent extends SolmeLioSpeedTestEvent {
    /**
     * This field again shadows the base field. The constructor assigns the same literal to both,
     * so editing one literal without the other would make getName disagree with the base field.
     */
    public final String eventName;

    public SpeedTestDetailsViewEvent() {
      super("SolmeLioSpeedTest - View -  Speed Test Details");
      this.eventName = "SolmeLioSpeedTest - View -  Speed Test Details";
    }

    @Override
    public final String getName() {
      return eventName;
    }

    public static final class SpeedTestDetailsViewEventInstance extends SpeedTestDetailsViewEvent {
      public static final SpeedTestDetailsViewEventInstance instance = new SpeedTestDetailsViewEventInstance();
    }
  }

  public static abstract class SpeedTestResultEvent extends SolmeLioSpeedTestEvent {

    public SpeedTestResultEvent() {
      // Every result event shares this name, so consumers must read the "result" property to tell
      // the outcomes apart.
      super("SolmeLioSpeedTest - Test Result");
    }

    public static final class SpeedTestSucceededEvent extends SpeedTestResultEvent {
      public static final SpeedTestSucceededEvent instance = new SpeedTestSucceededEvent();

      @Override
      public final app.util.map.AnalyticsEvent properties() {
        return new app.util.map.AnalyticsEvent(
            TuplesKt.to("result", "success")
        );
      }
    }

    public static final class SpeedTestFailedEvent extends SpeedTestResultEvent {
      public static final SpeedTestFailedEvent instance = new SpeedTestFailedEvent();

      @Override
      public final app.util.map.AnalyticsEvent properties() {
        return new app.util.map.AnalyticsEvent(
            TuplesKt.to("result", "failure")
        );
      }
    }
  }
}
