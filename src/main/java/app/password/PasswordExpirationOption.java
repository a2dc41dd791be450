/*
 * Lists the auto-expiration choices for an internet-only password as five singleton subtypes. Each
 * subtype carries only the string resource id of its title.
 */
package app.password;

import com.plumewifi.plume.R;

public abstract class PasswordExpirationOption {
    /**
     * This is the only state in the hierarchy. Subtypes keep Object's identity equals and have
     * public constructors, so a freshly constructed EndOfDay is not equal to EndOfDay.INSTANCE;
     * tell options apart by class or use the singletons.
     */
    public final int titleResId;

    public PasswordExpirationOption(int titleResId) {
        this.titleResId = titleResId;
    }

    public static final class EndOfDay extends PasswordExpirationOption {
        public static final EndOfDay INSTANCE = new EndOfDay();

        public EndOfDay() {
            super(R.string.internet_only_password_auto_expiration_end_of_day);
        }
    }

    /**
     * Duration1 and Duration2 hold no duration value of their own and differ only by title
     * resource.
     */
    public static final class Duration1 extends PasswordExpirationOption {
        public static final Duration1 INSTANCE = new Duration1();

        public Duration1() {
            super(R.string.internet_only_password_auto_expiration_duration_1);
        }
    }

    public static final class Duration2 extends PasswordExpirationOption {
        public static final Duration2 INSTANCE = new Duration2();

        public Duration2() {
            super(R.string.internet_only_password_auto_expiration_duration_2);
        }
    }

    public static final class CustomDuration extends PasswordExpirationOption {
        public static final CustomDuration INSTANCE = new CustomDuration();

        public CustomDuration() {
            super(R.string.internet_only_password_auto_expiration_duration_custom_ellipsis);
        }
    }

    public static final class Never extends PasswordExpirationOption {
        public static final Never INSTANCE = new Never();

        public Never() {
            super(R.string.internet_only_password_auto_expiration_never);
        }
    }
}
