/*
 * Provides home-screen scroll events. Each nested final subclass passes one fixed name to the base
 * constructor, and getName returns the stored name. The other event members are inherited from
 * OnboardingEvent.
 */
package app.analytics.events;

public abstract class HomeScrollEvent extends OnboardingEvent {
  public final String eventName;
  public HomeScrollEvent(String eventName) {
    this.eventName = eventName;
  }

  @Override
  public final String getName() {
    return eventName;
  }

  public static final class HomeScrollAdaptEvent extends HomeScrollEvent {
    /**
     * This is a shared instance for reuse. The constructor is still public, so further instances
     * with the same name can be created, and the same holds for the three sibling classes.
     */
    public static final HomeScrollAdaptEvent instance = new HomeScrollAdaptEvent();
    public HomeScrollAdaptEvent() {
      super("Home - Scroll - Adapt");
    }
  }

  public static final class HomeScrollControlEvent extends HomeScrollEvent {
    public static final HomeScrollControlEvent instance = new HomeScrollControlEvent();
    public HomeScrollControlEvent() {
      super("Home - Scroll - Control");
    }
  }

  public static final class HomeScrollGuardEvent extends HomeScrollEvent {
    public static final HomeScrollGuardEvent instance = new HomeScrollGuardEvent();
    public HomeScrollGuardEvent() {
      super("Home - Scroll - Guard");
    }
  }

  public static final class HomeScrollSenseEvent extends HomeScrollEvent {
    public static final HomeScrollSenseEvent instance = new HomeScrollSenseEvent();
    public HomeScrollSenseEvent() {
      super("Home - Scroll - Sense");
    }
  }
}
