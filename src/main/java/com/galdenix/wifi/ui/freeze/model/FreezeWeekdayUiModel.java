/*
 * Models the seven weekdays of a freeze schedule as subclasses of one abstract type. Each subclass
 * fixes a dayIndex and resolves its own display label from string resources. dayIndex runs from
 * Monday at 1 to Sunday at 7, so sorting by it gives a Monday-first week. Each subclass exposes a
 * shared instance, but its constructor is public and equals is not overridden. That means new
 * Monday() is not equal to Monday.instance, so compare by dayIndex or by type.
 */
package com.galdenix.wifi.ui.freeze.model;

import android.content.res.Resources;

import com.plumewifi.plume.R;

import app.resources.ResourceUtilsKt;

public abstract class FreezeWeekdayUiModel {

    /**
     * 1-based position in a Monday-first week. For example, Thursday holds 4; no subclass uses 0.
     */
    public final int dayIndex;

    public FreezeWeekdayUiModel(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    /**
     * Each subclass returns its own day name. The text comes from the Resources passed in, so it
     * follows that object's locale.
     */
    public abstract String resolveLabel(Resources resources);

    public static final class Monday extends FreezeWeekdayUiModel {

        public static final Monday instance = new Monday();

        @Override
        public final String resolveLabel(Resources resources) {
            // Looks up R.string.weekday_monday through ResourceUtilsKt.getString. The other days
            // follow this pattern with their own string id.
            return ResourceUtilsKt.getString(resources, "resources", R.string.weekday_monday, "resources.getString(R.string.weekday_monday)");
        }

        public Monday() {
            // Monday is the lowest index, 1.
            super(1);
        }
    }

    public static final class Tuesday extends FreezeWeekdayUiModel {

        public static final Tuesday instance = new Tuesday();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceUtilsKt.getString(resources, "resources", R.string.weekday_tuesday, "resources.getString(R.string.weekday_tuesday)");
        }

        public Tuesday() {
            super(2);
        }
    }

    public static final class Wednesday extends FreezeWeekdayUiModel {

        public static final Wednesday instance = new Wednesday();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceUtilsKt.getString(resources, "resources", R.string.weekday_wednesday, "resources.getString(R.string.weekday_wednesday)");
        }

        public Wednesday() {
            super(3);
        }
    }

    public static final class Thursday extends FreezeWeekdayUiModel {

        public static final Thursday instance = new Thursday();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceUtilsKt.getString(resources, "resources", R.string.weekday_thursday, "resources.getString(R.string.weekday_thursday)");
        }

        public Thursday() {
            super(4);
        }
    }

    public static final class Friday extends FreezeWeekdayUiModel {

        public static final Friday instance = new Friday();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceUtilsKt.getString(resources, "resources", R.string.weekday_friday, "resources.getString(R.string.weekday_friday)");
        }

        public Friday() {
            super(5);
        }
    }

    public static final class Saturday extends FreezeWeekdayUiModel {

        public static final Saturday instance = new Saturday();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceUtilsKt.getString(resources, "resources", R.string.weekday_saturday, "resources.getString(R.string.weekday_saturday)");
        }

        public Saturday() {
            super(6);
        }
    }

    public static final class Sunday extends FreezeWeekdayUiModel {

        public static final Sunday instance = new Sunday();

        @Override
        public final String resolveLabel(Resources resources) {
            return ResourceUtilsKt.getString(resources, "resources", R.string.weekday_sunday, "resources.getString(R.string.weekday_sunday)");
        }

        public Sunday() {
            // Sunday closes the week at 7, not 0. For java.util.Calendar, where SUNDAY is 1 and
            // MONDAY is 2, the mapping is dayIndex % 7 + 1. Sunday gives 7 % 7 + 1 = 1, and Monday
            // gives 1 % 7 + 1 = 2.
            super(7);
        }
    }
}
