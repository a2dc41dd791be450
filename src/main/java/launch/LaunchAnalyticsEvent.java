/*
 * Analytics events for the launch screen, split into tap and view families. Each concrete event is
 * a singleton whose name is the fixed label passed up its constructor. Every event reports the
 * same empty property set, since properties is final at the root.
 */
package launch;

import analytics.AnalyticsEvent;

public abstract class LaunchAnalyticsEvent implements AnalyticsEvent {
    /**
     * Groups events fired when the user taps a launch-screen control.
     */
    public static abstract class LaunchTapEvent extends LaunchAnalyticsEvent {

        /**
         * Tap events named by a fixed label chosen by each concrete subclass.
         */
        public static abstract class LaunchTapNamedEvent extends LaunchTapEvent {
            public final String label;

            public static final class LaunchTapBrateLorGuide extends LaunchTapNamedEvent {
                public static final LaunchTapBrateLorGuide INSTANCE = new LaunchTapBrateLorGuide();

                public LaunchTapBrateLorGuide() {
                    super("Launch - Tap - BrateLor SignIn Guide");
                }
            }

            public static final class LaunchTapBrateLorSignIn extends LaunchTapNamedEvent {
                public static final LaunchTapBrateLorSignIn INSTANCE = new LaunchTapBrateLorSignIn();

                public LaunchTapBrateLorSignIn() {
                    super("Launch - Tap - BrateLor Sign In");
                }
            }

            /**
             * The label becomes the event name returned by getName.
             */
            public LaunchTapNamedEvent(String label) {
                this.label = label;
            }

            @Override
            public final String getName() {
                return this.label;
            }
        }
    }

    /**
     * Groups events fired when a launch-screen element is shown.
     */
    public static abstract class LaunchViewEvent extends LaunchAnalyticsEvent {

        public static abstract class LaunchViewNamedEvent extends LaunchViewEvent {
            public final String label;

            public static final class LaunchViewBrateLorGuide extends LaunchViewNamedEvent {
                public static final LaunchViewBrateLorGuide INSTANCE = new LaunchViewBrateLorGuide();

                public LaunchViewBrateLorGuide() {
                    super("Launch - View - BrateLor SignIn Guide");
                }
            }

            public static final class LaunchViewBrateLorSignIn extends LaunchViewNamedEvent {
                public static final LaunchViewBrateLorSignIn INSTANCE = new LaunchViewBrateLorSignIn();

                public LaunchViewBrateLorSignIn() {
                    super("Launch - View - BrateLor Sign In");
                }
            }

            /**
             * The label becomes the event name returned by getName.
             */
            public LaunchViewNamedEvent(String label) {
                this.label = label;
            }

            @Override
            public final String getName() {
                return this.label;
            }
        }
    }

    /**
     * Final here, so no launch event can attach properties; all share the NoProperties value.
     */
    @Override
    public final app.util.map.AnalyticsEvent properties() {
        return analytics.AnalyticsEvent.NoProperties.properties();
    }
}
