/*
 * Four profile options, each a field-less subclass with one shared instance. Having no state, two
 * values of the same option differ in nothing but identity, so the type alone tells the options
 * apart.
 */
package newperson.domain;

public abstract class Profile {
    public static final class OptionOne extends Profile {

        public static final OptionOne instance = new OptionOne();
    }

    public static final class OptionTwo extends Profile {

        public static final OptionTwo instance = new OptionTwo();
    }

    public static final class OptionThree extends Profile {

        public static final OptionThree instance = new OptionThree();
    }

    public static final class OptionFour extends Profile {

        public static final OptionFour instance = new OptionFour();
    }
}
