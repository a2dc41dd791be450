/*
 * Four content access choices, each a field-less subclass with one shared instance. Having no
 * state, two values of the same choice differ in nothing but identity, so the type alone tells the
 * choices apart.
 */
package newperson.domain;

public abstract class ContentAccess2 {
    public static final class FirstChoice extends ContentAccess2 {

        public static final FirstChoice instance = new FirstChoice();
    }

    public static final class SecondChoice extends ContentAccess2 {

        public static final SecondChoice instance = new SecondChoice();
    }

    public static final class ThirdChoice extends ContentAccess2 {

        public static final ThirdChoice instance = new ThirdChoice();
    }

    public static final class FourthChoice extends ContentAccess2 {

        public static final FourthChoice instance = new FourthChoice();
    }
}
