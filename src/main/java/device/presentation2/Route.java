/*
 * Five routes, Home, Settings2, Profile, Support and Help, each a final subclass with one shared
 * INSTANCE; with no equals override, matching is by identity.
 */
package device.presentation2;

public abstract class Route {

    public static final class Home extends Route {

        public static final Home INSTANCE = new Home();
    }

    public static final class Settings2 extends Route {

        public static final Settings2 INSTANCE = new Settings2();
    }

    public static final class Profile extends Route {

        public static final Profile INSTANCE = new Profile();
    }

    public static final class Support extends Route {

        public static final Support INSTANCE = new Support();
    }

    public static final class Help extends Route {

        public static final Help INSTANCE = new Help();
    }
}
