/*
 * Analytics events for the sign-in flow's email entry, password and magic link screens. Each
 * constructor chain joins a screen name, a " - Tap - " or " - View - " separator and an action
 * into the single name that getName returns. Events that carry a flag override properties with one
 * key whose value is "yes" or "no" from yesNo, and compare and hash by that flag. Events without a
 * flag expose a shared INSTANCE and keep the default properties and identity equality.
 */
package app.auth.events;

import kotlin.TuplesKt;

import analytics.AnalyticsEvent;



public abstract class AuthAnalyticsEvent implements AnalyticsEvent {
    /**
     * Set once by the constructor chain, for example "Authentication Password - Tap - Sign In".
     */
    public final String name;

    @Override
    public app.util.map.AnalyticsEvent properties() {
        return AnalyticsEvent.NoProperties.properties();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public AuthAnalyticsEvent(String name) {
        this.name = name;
    }

    /**
     * Shared by every flagged subclass to turn its boolean into the property value, for example
     * true gives "yes".
     */
    public final String yesNo(boolean enabled) {
        return enabled ? "yes" : "no";
    }

    /**
     * Adds the tap separator between screen and action; the subclasses below fix the screen part.
     */
    public static abstract class TapEvent extends AuthAnalyticsEvent {
        public TapEvent(String screen, String action) {
            // For example, screen "Authentication Email Entry" and action "Next" give
            // "Authentication Email Entry - Tap - Next".
            super(screen + " - Tap - " + action);
        }

        /**
         * Fixes the screen to "Authentication Password", so subclasses pass only the action.
         */
        public static abstract class PasswordTapEvent extends TapEvent {
            public PasswordTapEvent(String action) {
                super("Authentication Password", action);
            }

            public static final class PasswordTryAgainTap extends PasswordTapEvent {
                /**
                 * Whether the magic link option was on when the tap happened; it becomes the only
                 * property.
                 */
                public final boolean magicLinkEnabled;

                public PasswordTryAgainTap(boolean magicLinkEnabled) {
                    super("Try Again");
                    this.magicLinkEnabled = magicLinkEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    // TuplesKt.to builds a Kotlin Pair, so true is reported as magic_link_enabled
                    // = "yes" and false as "no".
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("magic_link_enabled", yesNo(this.magicLinkEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    // The class is final, so this test accepts only another PasswordTryAgainTap,
                    // never a sibling event with the same flag.
                    if (!(obj instanceof PasswordTryAgainTap)) {
                        return false;
                    }
                    return this.magicLinkEnabled == ((PasswordTryAgainTap) obj).magicLinkEnabled;
                }

                @Override
                public final int hashCode() {
                    // Gives 1 for true and 0 for false; the ternary is reached only when the flag
                    // is false, so it always yields 0, consistent with equals comparing only the
                    // flag.
                    boolean enabled = this.magicLinkEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    // Uses a short label rather than the analytics name from getName.
                    return "TryAgain(magicLinkEnabled=" + this.magicLinkEnabled + ")";
                }
            }

            public static final class PasswordBackTap extends PasswordTapEvent {
                public final boolean magicLinkEnabled;

                public PasswordBackTap(boolean magicLinkEnabled) {
                    // Name becomes "Authentication Password - Tap - Back".
                    super("Back");
                    this.magicLinkEnabled = magicLinkEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("magic_link_enabled", yesNo(this.magicLinkEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof PasswordBackTap)) {
                        return false;
                    }
                    // Equal only to another PasswordBackTap with the same flag.
                    return this.magicLinkEnabled == ((PasswordBackTap) obj).magicLinkEnabled;
                }

                @Override
                public final int hashCode() {
                    boolean enabled = this.magicLinkEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    return "Back(magicLinkEnabled=" + this.magicLinkEnabled + ")";
                }
            }

            public static final class PasswordForgotPasswordTap extends PasswordTapEvent {
                public final boolean magicLinkEnabled;

                public PasswordForgotPasswordTap(boolean magicLinkEnabled) {
                    // Name becomes "Authentication Password - Tap - Forgot Password".
                    super("Forgot Password");
                    this.magicLinkEnabled = magicLinkEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("magic_link_enabled", yesNo(this.magicLinkEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof PasswordForgotPasswordTap)) {
                        return false;
                    }
                    return this.magicLinkEnabled == ((PasswordForgotPasswordTap) obj).magicLinkEnabled;
                }

                @Override
                public final int hashCode() {
                    boolean enabled = this.magicLinkEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    return "ForgotPassword(magicLinkEnabled=" + this.magicLinkEnabled + ")";
                }
            }

            public static final class PasswordKeyboardSignInTap extends PasswordTapEvent {
                public final boolean magicLinkEnabled;

                public PasswordKeyboardSignInTap(boolean magicLinkEnabled) {
                    // Name becomes "Authentication Password - Tap - Keyboard Sign In", distinct
                    // from the on-screen "Sign In" tap below.
                    super("Keyboard Sign In");
                    this.magicLinkEnabled = magicLinkEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("magic_link_enabled", yesNo(this.magicLinkEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof PasswordKeyboardSignInTap)) {
                        return false;
                    }
                    return this.magicLinkEnabled == ((PasswordKeyboardSignInTap) obj).magicLinkEnabled;
                }

                @Override
                public final int hashCode() {
                    boolean enabled = this.magicLinkEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    return "KeyboardSignIn(magicLinkEnabled=" + this.magicLinkEnabled + ")";
                }
            }

            public static final class PasswordResetPasswordTap extends PasswordTapEvent {
                public final boolean magicLinkEnabled;

                public PasswordResetPasswordTap(boolean magicLinkEnabled) {
                    // Name becomes "Authentication Password - Tap - Reset Password".
                    super("Reset Password");
                    this.magicLinkEnabled = magicLinkEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("magic_link_enabled", yesNo(this.magicLinkEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof PasswordResetPasswordTap)) {
                        return false;
                    }
                    return this.magicLinkEnabled == ((PasswordResetPasswordTap) obj).magicLinkEnabled;
                }

                @Override
                public final int hashCode() {
                    boolean enabled = this.magicLinkEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    return "ResetPassword(magicLinkEnabled=" + this.magicLinkEnabled + ")";
                }
            }

            public static final class PasswordSignInTap extends PasswordTapEvent {
                public final boolean magicLinkEnabled;

                public PasswordSignInTap(boolean magicLinkEnabled) {
                    // Name becomes "Authentication Password - Tap - Sign In".
                    super("Sign In");
                    this.magicLinkEnabled = magicLinkEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("magic_link_enabled", yesNo(this.magicLinkEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof PasswordSignInTap)) {
                        return false;
                    }
                    return this.magicLinkEnabled == ((PasswordSignInTap) obj).magicLinkEnabled;
                }

                @Override
                public final int hashCode() {
                    boolean enabled = this.magicLinkEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    return "SignIn(magicLinkEnabled=" + this.magicLinkEnabled + ")";
                }
            }

            public static final class PasswordSwitchToMagicLinkTap extends PasswordTapEvent {
                /**
                 * Carries no flag, so it inherits the default properties and has no equals
                 * override; reuse INSTANCE so comparisons by identity hold.
                 */
                public static final PasswordSwitchToMagicLinkTap INSTANCE = new PasswordSwitchToMagicLinkTap();

                public PasswordSwitchToMagicLinkTap() {
                    super("Switch To Magic Link");
                }
            }
        }

        /**
         * Fixes the screen to "Authentication Magic Link"; its flagged events report the password
         * option rather than the magic link one.
         */
        public static abstract class MagicLinkTapEvent extends TapEvent {
            public MagicLinkTapEvent(String action) {
                super("Authentication Magic Link", action);
            }

            public static final class MagicLinkOpenEmailAppTap extends MagicLinkTapEvent {
                /**
                 * Whether the password option was on; reported under "password_enabled".
                 */
                public final boolean passwordEnabled;

                public MagicLinkOpenEmailAppTap(boolean passwordEnabled) {
                    super("Open Email App");
                    this.passwordEnabled = passwordEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    // For example, true is reported as password_enabled = "yes".
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("password_enabled", yesNo(this.passwordEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof MagicLinkOpenEmailAppTap)) {
                        return false;
                    }
                    return this.passwordEnabled == ((MagicLinkOpenEmailAppTap) obj).passwordEnabled;
                }

                @Override
                public final int hashCode() {
                    boolean enabled = this.passwordEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    return "OpenEmailApp(passwordEnabled=" + this.passwordEnabled + ")";
                }
            }

            public static final class MagicLinkBackTap extends MagicLinkTapEvent {
                public final boolean passwordEnabled;

                public MagicLinkBackTap(boolean passwordEnabled) {
                    // Name becomes "Authentication Magic Link - Tap - Back".
                    super("Back");
                    this.passwordEnabled = passwordEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("password_enabled", yesNo(this.passwordEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof MagicLinkBackTap)) {
                        return false;
                    }
                    return this.passwordEnabled == ((MagicLinkBackTap) obj).passwordEnabled;
                }

                @Override
                public final int hashCode() {
                    boolean enabled = this.passwordEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    return "Back(passwordEnabled=" + this.passwordEnabled + ")";
                }
            }

            public static final class MagicLinkResendEmailTap extends MagicLinkTapEvent {
                public final boolean passwordEnabled;

                public MagicLinkResendEmailTap(boolean passwordEnabled) {
                    super("Back");
                    this.passwordEnabled = passwordEnabled;
                }

                @Override
                public final app.util.map.AnalyticsEvent properties() {
                    return new app.util.map.AnalyticsEvent(TuplesKt.to("password_enabled", yesNo(this.passwordEnabled)));
                }

                @Override
                public final boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof MagicLinkResendEmailTap)) {
                        return false;
                    }
                    return this.passwordEnabled == ((MagicLinkResendEmailTap) obj).passwordEnabled;
                }

                @Override
                public final int hashCode() {
                    boolean enabled = this.passwordEnabled;
                    if (enabled) {
                        return 1;
                    }
                    return enabled ? 1 : 0;
                }

                @Override
                public final String toString() {
                    return "ResendEmail(passwordEnabled=" + this.passwordEnabled + ")";
                }
            }

            public static final class MagicLinkSwitchToPasswordTap extends MagicLinkTapEvent {
                /**
                 * Flagless singleton, for example "Authentication Magic Link - Tap - Switch To
                 * Password", using the default properties.
                 */
                public static final MagicLinkSwitchToPasswordTap INSTANCE = new MagicLinkSwitchToPasswordTap();

                public MagicLinkSwitchToPasswordTap() {
                    super("Switch To Password");
                }
            }
        }

        /**
         * Every event on this screen carries no flag, so each is a singleton with the default
         * properties.
         */
        public static abstract class EmailEntryTapEvent extends TapEvent {
            public EmailEntryTapEvent(String action) {
                super("Authentication Email Entry", action);
            }

            public static final class EmailEntryNextTap extends EmailEntryTapEvent {
                public static final EmailEntryNextTap INSTANCE = new EmailEntryNextTap();

                public EmailEntryNextTap() {
                    // Name becomes "Authentication Email Entry - Tap - Next"; the keyboard variant
                    // below is a separate event.
                    super("Next");
                }
            }

            public static final class EmailEntrySetUpAccountTap extends EmailEntryTapEvent {
                public static final EmailEntrySetUpAccountTap INSTANCE = new EmailEntrySetUpAccountTap();

                public EmailEntrySetUpAccountTap() {
                    super("Set Up Account");
                }
            }

            public static final class EmailEntryDoNotSetUpTap extends EmailEntryTapEvent {
                public static final EmailEntryDoNotSetUpTap INSTANCE = new EmailEntryDoNotSetUpTap();

                public EmailEntryDoNotSetUpTap() {
                    // Name becomes "Authentication Email Entry - Tap - Do Not Set Up Account".
                    super("Do Not Set Up Account");
                }
            }

            public static final class EmailEntryKeyboardNextTap extends EmailEntryTapEvent {
                public static final EmailEntryKeyboardNextTap INSTANCE = new EmailEntryKeyboardNextTap();

                public EmailEntryKeyboardNextTap() {
                    super("Keyboard Next");
                }
            }

            public static final class EmailEntryBackTap extends EmailEntryTapEvent {
                public static final EmailEntryBackTap INSTANCE = new EmailEntryBackTap();

                public EmailEntryBackTap() {
                    super("Back");
                }
            }
        }
    }

    /**
     * Builds view names with the " - View - " separator instead of the tap one.
     */
    public static abstract class ViewScreenEvent extends AuthAnalyticsEvent {
        public ViewScreenEvent(String screen, String view) {
            super(screen + " - View - " + view);
        }

        /**
         * Defaults the view part to "Screen", so "Authentication Email Entry" gives
         * "Authentication Email Entry - View - Screen".
         */
        public ViewScreenEvent(String screen) {
            this(screen, "Screen");
        }

        public static final class EmailEntryScreen extends ViewScreenEvent {
            public static final EmailEntryScreen INSTANCE = new EmailEntryScreen();

            public EmailEntryScreen() {
                super("Authentication Email Entry");
            }
        }

        public static final class PasswordScreen extends ViewScreenEvent {
            public final boolean magicLinkEnabled;

            public PasswordScreen(boolean magicLinkEnabled) {
                // Name becomes "Authentication Password - View - Screen".
                super("Authentication Password");
                this.magicLinkEnabled = magicLinkEnabled;
            }

            @Override
            public final app.util.map.AnalyticsEvent properties() {
                return new app.util.map.AnalyticsEvent(TuplesKt.to("password_enabled", yesNo(this.magicLinkEnabled)));
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PasswordScreen)) {
                    return false;
                }
                return this.magicLinkEnabled == ((PasswordScreen) obj).magicLinkEnabled;
            }

            @Override
            public final int hashCode() {
                boolean enabled = this.magicLinkEnabled;
                if (enabled) {
                    return 1;
                }
                return enabled ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "Password(magicLinkEnabled=" + this.magicLinkEnabled + ")";
            }
        }

        public static final class MagicLinkScreen extends ViewScreenEvent {
            public final boolean passwordEnabled;

            public MagicLinkScreen(boolean passwordEnabled) {
                // Name becomes "Authentication Magic Link - View - Screen".
                super("Authentication Magic Link");
                this.passwordEnabled = passwordEnabled;
            }

            @Override
            public final app.util.map.AnalyticsEvent properties() {
                return new app.util.map.AnalyticsEvent(TuplesKt.to("password_enabled", yesNo(this.passwordEnabled)));
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof MagicLinkScreen)) {
                    return false;
                }
                return this.passwordEnabled == ((MagicLinkScreen) obj).passwordEnabled;
            }

            @Override
            public final int hashCode() {
                boolean enabled = this.passwordEnabled;
                if (enabled) {
                    return 1;
                }
                return enabled ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "MagicLink(passwordEnabled=" + this.passwordEnabled + ")";
            }
        }

        public static final class IncorrectPasswordScreen extends ViewScreenEvent {
            public final boolean magicLinkEnabled;

            public IncorrectPasswordScreen(boolean magicLinkEnabled) {
                // Uses the two-argument form, giving "Authentication Password - View - Incorrect
                // Password", which has the same screen part as PasswordScreen but a different view
                // part.
                super("Authentication Password", "Incorrect Password");
                this.magicLinkEnabled = magicLinkEnabled;
            }

            @Override
            public final app.util.map.AnalyticsEvent properties() {
                return new app.util.map.AnalyticsEvent(TuplesKt.to("password_enabled", yesNo(this.magicLinkEnabled)));
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof IncorrectPasswordScreen)) {
                    return false;
                }
                return this.magicLinkEnabled == ((IncorrectPasswordScreen) obj).magicLinkEnabled;
            }

            @Override
            public final int hashCode() {
                boolean enabled = this.magicLinkEnabled;
                if (enabled) {
                    return 1;
                }
                return enabled ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "IncorrectPasswordDialog(magicLinkEnabled=" + this.magicLinkEnabled + ")";
            }
        }

        public static final class EmailNotRecognizedScreen extends ViewScreenEvent {
            public static final EmailNotRecognizedScreen INSTANCE = new EmailNotRecognizedScreen();

            public EmailNotRecognizedScreen() {
                // Name becomes "Authentication Email Entry - View - Email Not Recognized",
                // reported once through INSTANCE.
                super("Authentication Email Entry", "Email Not Recognized");
            }
        }
    }
}
