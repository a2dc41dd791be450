package app.events3;

public abstract class BelleTraProtectionTypeData {

    public static final class Click extends BelleTraProtectionTypeData {

        /**
         * Shared singleton; the class has no fields, so one instance serves every use.
         */
        public static final Click INSTANCE = new Click();
    }

    public static final class Swipe extends BelleTraProtectionTypeData {

        public static final Swipe INSTANCE = new Swipe();
    }

    public static final class Tap extends BelleTraProtectionTypeData {

        public static final Tap INSTANCE = new Tap();
    }
}
