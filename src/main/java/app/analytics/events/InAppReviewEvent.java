package app.analytics.events;

import analytics.AnalyticsEvent;

/**
 * Events corresponding to the in-app review dialog steps.
 */
public abstract class InAppReviewEvent implements AnalyticsEvent {
  /**
   * The name is fixed per subclass, and no properties are ever attached.
   */
  public final String eventName;

  public InAppReviewEvent(final String eventName) {
    this.eventName = eventName;
  }

  @Override
  public final String getName() {
    return eventName;
  }

  @Override
  public final app.util.map.AnalyticsEvent properties() {
    return NoProperties.properties();
  }

  /**
   * A request to show the in-app review dialog.
   */
  public static final class InAppReviewRequestEvent extends InAppReviewEvent {
    /**
     * Shared singleton. The name ends in "Home", so it is tied to that screen.
     */
    public static final InAppReviewRequestEvent instance = new InAppReviewRequestEvent();
    public InAppReviewRequestEvent() {
      super("InAppReview - REQUEST - Home");
    }
  }

  /**
   * A completion event notifying that the review flow has ended.
   */
  public static final class InAppReviewCompleteEvent extends InAppReviewEvent {
    /**
     * Sent when the review flow ends, whatever the user chose.
     */
    public static final InAppReviewCompleteEvent instance = new InAppReviewCompleteEvent();
    public InAppReviewCompleteEvent() {
      super("InAppReview - COMPLETE - Home");
    }
  }
}
