/*
 * Logs events under the fixed name "Missing Configuration". The nested MissingCallUsNumberEvent
 * supplies properties naming the source "firebase" and the configuration key
 * "call_us_display_number".
 */
package app.analytics.events;

import analytics.AnalyticsEvent;
import kotlin.TuplesKt;

public abstract class MissingConfigurationEvent implements AnalyticsEvent {
  public final String eventName;
  public MissingConfigurationEvent() {
    eventName = "Missing Configuration";
  }
  @Override
  public final String getName() {
    return eventName;
  }

  public static final class MissingCallUsNumberEvent extends MissingConfigurationEvent {
    /**
     * This class has no explicit constructor, so the base constructor's fixed name applies.
     */
    public static final MissingCallUsNumberEvent instance = new MissingCallUsNumberEvent();

    @Override
    public final app.util.map.AnalyticsEvent properties() {
      return new app.util.map.AnalyticsEvent(
              TuplesKt.to("source", "firebase"),
              TuplesKt.to("configuration", "call_us_display_number"));
    }
  }
}
