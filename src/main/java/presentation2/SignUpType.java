/*
 * Sign-up choices modeled as subclasses, email-and-password and magic link, each exposed as a
 * shared INSTANCE.
 */
package presentation2;

public abstract class SignUpType {

    public static final class EmailPasswordSignupMethod extends SignUpType {

        public static final EmailPasswordSignupMethod INSTANCE = new EmailPasswordSignupMethod();
    }

    public static final class MagicLinkSignupMethod extends SignUpType {

        public static final MagicLinkSignupMethod INSTANCE = new MagicLinkSignupMethod();
    }
}
