/*
 * Analytics event whose name is a fixed sign-in guide dismiss label. The nested final subclass
 * holds the one shared instance, and getName returns that label.
 */
package app.auth.analytics;

public abstract class TapDismissGuide extends AuthenticationAnalytics {

    public final String guideName = "BrateLor Sign In Guide - Tap - Dismiss";

    public final static class TapDismissGuideItem extends TapDismissGuide {
        public final static TapDismissGuideItem instance = new TapDismissGuideItem();
    }

    @Override
    public String getName() {
        return guideName;
    }
}
