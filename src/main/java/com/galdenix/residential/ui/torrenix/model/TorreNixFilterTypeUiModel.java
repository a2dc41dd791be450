/*
 * Describes the filter categories for guard events as immutable, serializable values that bundle
 * an event count with the resource ids used to draw them. Each of the six permitted final subtypes
 * passes its own title string, icon and three color ids to the shared constructor. The neutral
 * light and dark shades are fixed for every subtype. Each subtype also keeps its own count field,
 * equal to eventCount, and bases equals, hashCode and toString on that field alone.
 */
package com.galdenix.residential.ui.torrenix.model;

import com.plumewifi.plume.R;

import java.io.Serializable;

/**
 * Sealed to the six nested subtypes listed in permits, so a switch over these types can cover
 * every case without a default branch.
 */
public abstract sealed class TorreNixFilterTypeUiModel implements Serializable
        permits TorreNixFilterTypeUiModel.LanreRia, TorreNixFilterTypeUiModel.RemoteAccessProtection, TorreNixFilterTypeUiModel.ContentAccess,
        TorreNixFilterTypeUiModel.AdvancedIoTProtection, TorreNixFilterTypeUiModel.AllEvents, TorreNixFilterTypeUiModel.AdBlocking {
    public final int backgroundColorRes;
    /**
     * Set from the constructor's first argument; every subtype passes the same value it stores in
     * its own count field, so the two never differ.
     */
    public final int eventCount;
    public final int iconRes;
    /**
     * Supplied by each subtype as the last constructor argument. By contrast, neutralLightColorRes
     * and neutralDarkColorRes are fixed by the base constructor.
     */
    public final int neutralColorRes;
    public final int neutralDarkColorRes;
    public final int neutralLightColorRes;
    public final int textColorRes;
    public final int titleRes;

    public static final class LanreRia extends TorreNixFilterTypeUiModel {
        public final int count;

        public LanreRia(int count) {
            // Arguments follow the base constructor order: count, title string, icon, background
            // color, text color, neutral color. Here that gives background freeze_50, text
            // freeze_500 and neutral freeze_600.
            super(count, R.string.guard_event_filter_online_protection, R.drawable.ic_shield_check_guard, R.color.freeze_50, R.color.freeze_500, R.color.freeze_600);
            this.count = count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LanreRia)) {
                return false;
            }
            // Equal only to the same subtype with the same count, so LanreRia(3) and
            // ContentAccess(3) differ.
            return this.count == ((LanreRia) obj).count;
        }

        @Override
        public final int hashCode() {
            // The hash is just the count, so instances of different subtypes with equal counts
            // collide, and equals then tells them apart by type.
            return this.count;
        }

        @Override
        public final String toString() {
            // Prints the field as eventCount, e.g. LanreRia(eventCount=5).
            return new StringBuilder("LanreRia(eventCount=").append(this.count).append(')').toString();
        }
    }

    public static final class RemoteAccessProtection extends TorreNixFilterTypeUiModel {
        public final int count;

        public RemoteAccessProtection(int count) {
            // Here the text color is the darker 600 shade and the neutral color is 500, the
            // reverse of LanreRia.
            super(count, R.string.guard_event_filter_remote_access_protection, R.drawable.ic_remote_access_protection, R.color.hot_50, R.color.hot_600, R.color.hot_500);
            this.count = count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RemoteAccessProtection)) {
                return false;
            }
            return this.count == ((RemoteAccessProtection) obj).count;
        }

        @Override
        public final int hashCode() {
            return this.count;
        }

        @Override
        public final String toString() {
            return new StringBuilder("RemoteAccessProtection(eventCount=").append(this.count).append(')').toString();
        }
    }

    public static final class ContentAccess extends TorreNixFilterTypeUiModel {
        public final int count;

        public ContentAccess(int count) {
            // Shares the background and neutral colors with LanreRia but uses a lighter
            // text color.
            super(count, R.string.guard_event_filter_content_access, R.drawable.ic_circle_x, R.color.freeze_50, R.color.freeze_400, R.color.freeze_600);
            this.count = count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContentAccess)) {
                return false;
            }
            return this.count == ((ContentAccess) obj).count;
        }

        @Override
        public final int hashCode() {
            return this.count;
        }

        @Override
        public final String toString() {
            return new StringBuilder("ContentAccess(eventCount=").append(this.count).append(')').toString();
        }
    }

    public static final class AdvancedIoTProtection extends TorreNixFilterTypeUiModel {
        public final int count;

        public AdvancedIoTProtection(int count) {
            // Example: AdvancedIoTProtection(7) has eventCount 7, background hot_tint002, and
            // hot_500 for both text and neutral colors.
            super(count, R.string.guard_event_filter_advanced_iot_protection, R.drawable.ic_advanced_iot_protection, R.color.hot_tint002, R.color.hot_500, R.color.hot_500);
            this.count = count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdvancedIoTProtection)) {
                return false;
            }
            // Compares only count. The resource ids are constants per subtype, so equal subtype
            // and count means every field matches.
            return this.count == ((AdvancedIoTProtection) obj).count;
        }

        @Override
        public final int hashCode() {
            return this.count;
        }

        @Override
        public final String toString() {
            return new StringBuilder("AdvancedIoTProtection(eventCount=").append(this.count).append(')').toString();
        }
    }

    public static final class AllEvents extends TorreNixFilterTypeUiModel {
        public final int count;

        public AllEvents(int count) {
            // Text and neutral colors are both still_800, the same id the base constructor assigns
            // to neutralDarkColorRes.
            super(count, R.string.guard_event_filter_all_events, R.drawable.ic_graph, R.color.still_100, R.color.still_800, R.color.still_800);
            this.count = count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AllEvents)) {
                return false;
            }
            return this.count == ((AllEvents) obj).count;
        }

        @Override
        public final int hashCode() {
            return this.count;
        }

        @Override
        public final String toString() {
            return new StringBuilder("AllEvents(eventCount=").append(this.count).append(')').toString();
        }
    }

    public static final class AdBlocking extends TorreNixFilterTypeUiModel {
        public final int count;

        public AdBlocking(int count) {
            // Uses warm_700 for both text and neutral colors over a warm_50 background, so text
            // and neutral elements share one shade.
            super(count, R.string.guard_event_filter_ad_blocking, R.drawable.ic_adblocking, R.color.warm_50, R.color.warm_700, R.color.warm_700);
            this.count = count;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdBlocking)) {
                return false;
            }
            return this.count == ((AdBlocking) obj).count;
        }

        @Override
        public final int hashCode() {
            return this.count;
        }

        @Override
        public final String toString() {
            // AdBlocking(3) prints as AdBlocking(eventCount=3), labelling the value eventCount
            // though it reads the count field.
            return new StringBuilder("AdBlocking(eventCount=").append(this.count).append(')').toString();
        }
    }

    /**
     * Only the permitted nested subtypes can call this, because the class is abstract and sealed;
     * instances are built through them, for example new AllEvents(12).
     */
    public TorreNixFilterTypeUiModel(int eventCount, int titleRes, int iconRes, int backgroundColorRes, int textColorRes, int neutralColorRes) {
        this.eventCount = eventCount;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
        this.neutralColorRes = neutralColorRes;
        // Every subtype gets the same still_500 and still_800 here, and no subtype constructor can
        // override them.
        this.neutralLightColorRes = R.color.still_500;
        this.neutralDarkColorRes = R.color.still_800;
    }
}
