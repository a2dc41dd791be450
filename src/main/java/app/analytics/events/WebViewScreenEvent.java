/*
 * Abstract event with the fixed name "Web - View - Screen". It does not implement properties, so
 * every concrete subclass must supply them.
 */
package app.analytics.events;

import analytics.AnalyticsEvent;

public abstract class WebViewScreenEvent implements AnalyticsEvent {
  public final String eventName;

  public WebViewScreenEvent() {
    eventName = "Web - View - Screen";
  }

  @Override
  public final String getName() {
    return eventName;
  }
}
