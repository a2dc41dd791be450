/*
 * Models the shown and enabled flags of eight settings toggles as immutable values. The abstract
 * base stores both flags and exposes them through isShown and isEnabled, and each final subclass
 * stores the same pair again in its own fields, overrides both getters to read those copies, and
 * adds value equality, a hash and a readable text form. Two states are equal only when they are
 * the same subclass with matching flags, so one toggle kind is never taken for another that holds
 * the same values.
 */
package settings.presentation;

import android.support.v4.media.d_2;
import androidx.recyclerview.widget.z_2;

/**
 * Abstract, so a state is always built through a subclass, which must pass both flags to the only
 * constructor below.
 */
public abstract class ToggleState {

    /**
     * Base copies of the flags; a field read through a ToggleState-typed reference reaches these,
     * not the subclass fields of the same names.
     */
    public final boolean shown;
    public final boolean enabled;

    /**
     * Account toggle: a value type over the two flags whose fields hide the base fields, with both
     * sets filled from the same constructor arguments.
     */
    public static final class AccountToggle extends ToggleState {

        public final boolean enabled;
        public final boolean shown;

        /**
         * Java requires the super call first; the local stores follow, and both must stay in step
         * so base-typed and subclass-typed reads agree.
         */
        public AccountToggle(boolean shown, boolean enabled) {
            super(shown, enabled);
            this.shown = shown;
            this.enabled = enabled;
        }

        /**
         * Reads the local copy rather than the base field; both hold the same argument, so callers
         * get one answer either way.
         */
        @Override
        public final boolean isShown() {
            return this.shown;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Identity short-cut, then an instanceof test that also rejects null; as the class is
         * final, only another AccountToggle can pass and be compared flag by flag.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountToggle)) {
                return false;
            }
            AccountToggle accountToggle = (AccountToggle) obj;
            return this.shown == accountToggle.shown && this.enabled == accountToggle.enabled;
        }

        @Override
        public final int hashCode() {
            // Hash is 31 times the shown bit plus the enabled bit, so only 0, 1, 31 or 32 occur;
            // shown=true, enabled=false gives 31 + 0 = 31.
            int i = (this.shown ? 1 : 0) * 31;
            return i + (this.enabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            // d_2.a gets the Account label, without the Toggle suffix; the shown flag and the
            // enabled label are appended to its builder, which z_2.a then receives with the
            // enabled flag and ')'.
            StringBuilder builder = d_2.a("Account(isShown=");
            builder.append(this.shown);
            builder.append(", isEnabled=");
            return z_2.a(builder, this.enabled, ')');
        }
    }

    /**
     * Sense toggle with the same layout as AccountToggle; its equality is strict on class, so it
     * never equals another toggle type holding the same flags.
     */
    public static final class SenseToggle extends ToggleState {

        public final boolean enabled;
        public final boolean shown;

        public SenseToggle(boolean shown, boolean enabled) {
            super(shown, enabled);
            this.shown = shown;
            this.enabled = enabled;
        }

        @Override
        public final boolean isShown() {
            return this.shown;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SenseToggle)) {
                return false;
            }
            SenseToggle senseToggle = (SenseToggle) obj;
            return this.shown == senseToggle.shown && this.enabled == senseToggle.enabled;
        }

        @Override
        public final int hashCode() {
            // With shown=false, enabled=true the hash is 0*31 + 1 = 1, equal to any toggle with
            // those flags, while equals still separates them by class.
            int i = (this.shown ? 1 : 0) * 31;
            return i + (this.enabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            // The Sense(isShown= literal opens the text, so logged values show which toggle a
            // state belongs to.
            StringBuilder builder = d_2.a("Sense(isShown=");
            builder.append(this.shown);
            builder.append(", isEnabled=");
            return z_2.a(builder, this.enabled, ')');
        }
    }

    /**
     * Control toggle, holding the same flag pair and value semantics under its own class.
     */
    public static final class ControlToggle extends ToggleState {

        public final boolean enabled;
        public final boolean shown;

        public ControlToggle(boolean shown, boolean enabled) {
            super(shown, enabled);
            this.shown = shown;
            this.enabled = enabled;
        }

        @Override
        public final boolean isShown() {
            return this.shown;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ControlToggle)) {
                return false;
            }
            ControlToggle controlToggle = (ControlToggle) obj;
            // Equal only when both flags match; ControlToggle(true, false) and ControlToggle(true,
            // true) differ on enabled and are unequal.
            return this.shown == controlToggle.shown && this.enabled == controlToggle.enabled;
        }

        @Override
        public final int hashCode() {
            // Both flags true: 1*31 = 31, plus 1, hash 32, the largest value any toggle here
            // produces.
            int i = (this.shown ? 1 : 0) * 31;
            return i + (this.enabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = d_2.a("Control(isShown=");
            builder.append(this.shown);
            builder.append(", isEnabled=");
            return z_2.a(builder, this.enabled, ')');
        }
    }

    /**
     * Guard toggle; like the others it is immutable, as every field is final and set once in the
     * constructor.
     */
    public static final class GuardToggle extends ToggleState {

        public final boolean enabled;
        public final boolean shown;

        public GuardToggle(boolean shown, boolean enabled) {
            super(shown, enabled);
            this.shown = shown;
            this.enabled = enabled;
        }

        @Override
        public final boolean isShown() {
            return this.shown;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GuardToggle)) {
                return false;
            }
            GuardToggle guardToggle = (GuardToggle) obj;
            return this.shown == guardToggle.shown && this.enabled == guardToggle.enabled;
        }

        @Override
        public final int hashCode() {
            // Both flags false give 0*31 + 0 = 0.
            int i = (this.shown ? 1 : 0) * 31;
            return i + (this.enabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = d_2.a("Guard(isShown=");
            builder.append(this.shown);
            builder.append(", isEnabled=");
            return z_2.a(builder, this.enabled, ')');
        }
    }

    /**
     * Command toggle, another two-flag value class whose equality is limited to CommandToggle
     * instances.
     */
    public static final class CommandToggle extends ToggleState {

        public final boolean enabled;
        public final boolean shown;

        public CommandToggle(boolean shown, boolean enabled) {
            super(shown, enabled);
            this.shown = shown;
            this.enabled = enabled;
        }

        @Override
        public final boolean isShown() {
            return this.shown;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A null argument fails this instanceof test, so equals(null) returns false without
            // reaching the cast.
            if (!(obj instanceof CommandToggle)) {
                return false;
            }
            CommandToggle commandToggle = (CommandToggle) obj;
            return this.shown == commandToggle.shown && this.enabled == commandToggle.enabled;
        }

        @Override
        public final int hashCode() {
            int i = (this.shown ? 1 : 0) * 31;
            return i + (this.enabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = d_2.a("Command(isShown=");
            builder.append(this.shown);
            builder.append(", isEnabled=");
            return z_2.a(builder, this.enabled, ')');
        }
    }

    /**
     * Adapt toggle, repeating the shadowed-field layout of the other subclasses.
     */
    public static final class AdaptToggle extends ToggleState {

        public final boolean enabled;
        public final boolean shown;

        /**
         * Arguments reach the base constructor and the local fields alike, so isShown() and the
         * base shown field report the same value.
         */
        public AdaptToggle(boolean shown, boolean enabled) {
            super(shown, enabled);
            this.shown = shown;
            this.enabled = enabled;
        }

        @Override
        public final boolean isShown() {
            return this.shown;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdaptToggle)) {
                return false;
            }
            AdaptToggle adaptToggle = (AdaptToggle) obj;
            return this.shown == adaptToggle.shown && this.enabled == adaptToggle.enabled;
        }

        @Override
        public final int hashCode() {
            int i = (this.shown ? 1 : 0) * 31;
            return i + (this.enabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = d_2.a("Adapt(isShown=");
            builder.append(this.shown);
            builder.append(", isEnabled=");
            return z_2.a(builder, this.enabled, ')');
        }
    }

    /**
     * Notifications toggle, with the longest label in the text form but otherwise identical in
     * behaviour to its siblings.
     */
    public static final class NotificationsToggle extends ToggleState {

        public final boolean enabled;
        public final boolean shown;

        public NotificationsToggle(boolean shown, boolean enabled) {
            super(shown, enabled);
            this.shown = shown;
            this.enabled = enabled;
        }

        @Override
        public final boolean isShown() {
            return this.shown;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Two NotificationsToggle values with matching flags are equal and, by the hash rule
         * below, also share a hash, keeping the equals and hashCode contract.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotificationsToggle)) {
                return false;
            }
            NotificationsToggle notificationsToggle = (NotificationsToggle) obj;
            return this.shown == notificationsToggle.shown && this.enabled == notificationsToggle.enabled;
        }

        @Override
        public final int hashCode() {
            int i = (this.shown ? 1 : 0) * 31;
            return i + (this.enabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = d_2.a("Notifications(isShown=");
            builder.append(this.shown);
            builder.append(", isEnabled=");
            return z_2.a(builder, this.enabled, ')');
        }
    }

    /**
     * Flex toggle, built and compared exactly like the other subclasses.
     */
    public static final class FlexToggle extends ToggleState {

        public final boolean enabled;
        public final boolean shown;

        public FlexToggle(boolean shown, boolean enabled) {
            super(shown, enabled);
            this.shown = shown;
            this.enabled = enabled;
        }

        @Override
        public final boolean isShown() {
            return this.shown;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FlexToggle)) {
                return false;
            }
            FlexToggle flexToggle = (FlexToggle) obj;
            // Compares the subclass fields; since they mirror the base fields, comparing those
            // instead would give the same result.
            return this.shown == flexToggle.shown && this.enabled == flexToggle.enabled;
        }

        @Override
        public final int hashCode() {
            int i = (this.shown ? 1 : 0) * 31;
            return i + (this.enabled ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = d_2.a("Flex(isShown=");
            builder.append(this.shown);
            builder.append(", isEnabled=");
            return z_2.a(builder, this.enabled, ')');
        }
    }

    /**
     * The only constructor, so every subclass must supply both flags; the final fields cannot
     * change afterwards.
     */
    public ToggleState(boolean shown, boolean enabled) {
        this.shown = shown;
        this.enabled = enabled;
    }

    /**
     * Every subclass above overrides this with its own copy; the base body runs only for a
     * subclass that does not.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Base-field getter for shown, reached only where a subclass leaves isShown un-overridden.
     */
    public boolean isShown() {
        return this.shown;
    }
}
