/*
 * Models four mode choices, each a final nested subclass holding one immutable selected flag. Two
 * instances are equal only when they are of the same subclass and share the flag. A gaming and a
 * streaming selection therefore never compare equal, even when both are selected. hashCode agrees
 * with this by returning 1 for selected and 0 otherwise.
 */
package app.mode;

import androidx.recyclerview.widget.z_2;

public abstract class ModeSelection {

    public static final class GamingSelection extends ModeSelection {
        /**
         * Set once at construction, and the only state that equals, hashCode and toString read.
         */
        public final boolean selected;

        /**
         * Matches only another GamingSelection with the same flag; because the class is final,
         * instanceof works here as an exact type check.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof GamingSelection)) return false;
            GamingSelection other = (GamingSelection) obj;
            return this.selected == other.selected;
        }

        /**
         * Passes the Gaming label prefix, the flag and a closing parenthesis to z_2.a and returns
         * its result.
         */
        @Override
        public final String toString() {
            return z_2.a(
                    android.support.v4.media.d_2.a("Gaming(isSelected="),
                    this.selected,
                    ')'
            );
        }

        public GamingSelection(boolean selected) {
            this.selected = selected;
        }

        /**
         * Gives 1 when selected and 0 otherwise, so equal instances always hash alike.
         */
        @Override
        public final int hashCode() {
            boolean val = this.selected;
            return val ? 1 : (val ? 1 : 0);
        }
    }

    public static final class StreamingSelection extends ModeSelection {
        public final boolean selected;

        /**
         * Same rule as the gaming choice: the exact type and an equal flag.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof StreamingSelection)) return false;
            StreamingSelection other = (StreamingSelection) obj;
            return this.selected == other.selected;
        }

        /**
         * Same construction as the gaming text, with the Streaming prefix.
         */
        @Override
        public final String toString() {
            return z_2.a(
                    android.support.v4.media.d_2.a("Streaming(isSelected="),
                    this.selected,
                    ')'
            );
        }

        public StreamingSelection(boolean selected) {
            this.selected = selected;
        }

        @Override
        public final int hashCode() {
            boolean val = this.selected;
            return val ? 1 : (val ? 1 : 0);
        }
    }

    public static final class DefaultSelection extends ModeSelection {
        public final boolean selected;

        /**
         * For example, DefaultSelection(true) equals DefaultSelection(true) but never
         * StreamingSelection(true), because the type check fails first.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof DefaultSelection)) return false;
            DefaultSelection other = (DefaultSelection) obj;
            return this.selected == other.selected;
        }

        @Override
        public final String toString() {
            return z_2.a(
                    android.support.v4.media.d_2.a("Default(isSelected="),
                    this.selected,
                    ')'
            );
        }

        public DefaultSelection(boolean selected) {
            this.selected = selected;
        }

        /**
         * Every selected instance of any choice hashes to 1, so the hash alone cannot tell choices
         * apart; equals does that.
         */
        @Override
        public final int hashCode() {
            boolean val = this.selected;
            return val ? 1 : (val ? 1 : 0);
        }
    }

    public static final class ConferencingSelection extends ModeSelection {
        public final boolean selected;

        /**
         * Exact type plus flag, as in the other three choices.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ConferencingSelection)) return false;
            ConferencingSelection other = (ConferencingSelection) obj;
            return this.selected == other.selected;
        }

        @Override
        public final String toString() {
            return z_2.a(
                    android.support.v4.media.d_2.a("Conferencing(isSelected="),
                    this.selected,
                    ')'
            );
        }

        public ConferencingSelection(boolean selected) {
            this.selected = selected;
        }

        @Override
        public final int hashCode() {
            boolean val = this.selected;
            return val ? 1 : (val ? 1 : 0);
        }
    }
}
