/*
 * Defines the actions an analytics event can report, each rendering its value through toString as
 * a lowercase snake_case word. Most are stateless classes with a shared INSTANCE, while
 * ToggleAction carries one boolean and so is created per use. Callers read the value by converting
 * the action to a string, so the text each toString returns is the value that gets reported.
 */
package analytics;

public interface AnalyticsAction {

    /**
     * The stateless actions keep Object's identity equals, so a separately constructed HomeAction
     * is not equal to INSTANCE even though both print "home".
     */
    public static final class HomeAction implements AnalyticsAction {
        public static final HomeAction INSTANCE = new HomeAction();

        @Override
        public String toString() {
            return "home";
        }
    }

    public static final class GuestAction implements AnalyticsAction {
        public static final GuestAction INSTANCE = new GuestAction();

        @Override
        public String toString() {
            return "guest";
        }
    }

    public static final class InternetOnlyAction implements AnalyticsAction {
        public static final InternetOnlyAction INSTANCE = new InternetOnlyAction();

        @Override
        public String toString() {
            return "internet_only";
        }
    }

    /**
     * Its text "share_password" is the same as PasswordAction.SharePasswordEntryAction's, so the
     * string alone does not show which interface produced it.
     */
    public static final class SharePasswordAction implements AnalyticsAction {
        public static final SharePasswordAction INSTANCE = new SharePasswordAction();

        @Override
        public String toString() {
            return "share_password";
        }
    }

    /**
     * Prints "show_password", the same text as PasswordAction.ShowPasswordEntryAction.
     */
    public static final class ShowPasswordAction implements AnalyticsAction {
        public static final ShowPasswordAction INSTANCE = new ShowPasswordAction();

        @Override
        public String toString() {
            return "show_password";
        }
    }

    public static final class EditNameAction implements AnalyticsAction {
        public static final EditNameAction INSTANCE = new EditNameAction();

        @Override
        public String toString() {
            return "edit_name";
        }
    }

    public static final class NewPasswordAction implements AnalyticsAction {
        public static final NewPasswordAction INSTANCE = new NewPasswordAction();

        @Override
        public String toString() {
            return "new_password";
        }
    }

    /**
     * A class declared inside an interface is implicitly static, so a ToggleAction is built
     * directly with new ToggleAction(flag) and needs no enclosing instance.
     */
    public final class ToggleAction implements AnalyticsAction {
        public final boolean enabled;

        public ToggleAction(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Two toggles are equal exactly when their enabled flags match, so new ToggleAction(true)
         * equals any other ToggleAction(true); a null or a non-ToggleAction argument gives false.
         */
        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            else if (obj == null || !(obj instanceof ToggleAction)) {
                return false;
            }
            return this.enabled == ((ToggleAction) obj).enabled;
        }

        /**
         * Maps on to 1 and off to 0, so toggles that equals treats as equal always share a hash
         * code.
         */
        @Override
        public int hashCode() {
            int hash = 0x0;
            if (this.enabled) {
                hash = 0x1;
            }
            return hash;
        }

        @Override
        public String toString() {
            // Appends the flag's word to the prefix, so enabled true gives "toggle_on" and false
            // gives "toggle_off".
            return new StringBuilder("toggle_").append(this.enabled ? "on" : "off").toString();
        }
    }
}
