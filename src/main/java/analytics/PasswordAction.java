/*
 * Names the password entry actions an analytics event can report, each a shared INSTANCE whose
 * toString returns the value. Two of the values, "share_password" and "show_password", are the
 * same strings that AnalyticsAction's share and show password actions print, so a report built
 * from the text alone cannot tell the two interfaces apart.
 */
package analytics;

public interface PasswordAction {

    public static final class EditPasswordAction implements PasswordAction {
        public static final EditPasswordAction INSTANCE = new EditPasswordAction();

        @Override
        public String toString() {
            return "edit_password";
        }
    }

    public static final class SharePasswordEntryAction implements PasswordAction {
        public static final SharePasswordEntryAction INSTANCE = new SharePasswordEntryAction();

        @Override
        public String toString() {
            return "share_password";
        }
    }

    public static final class ShowPasswordEntryAction implements PasswordAction {
        public static final ShowPasswordEntryAction INSTANCE = new ShowPasswordEntryAction();

        @Override
        public String toString() {
            return "show_password";
        }
    }
}
