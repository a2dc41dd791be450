/*
 * Names the sections of a personalized layout as singletons, each carrying a layout name and a
 * flag that tells whether that name was given explicitly. Seven named sections pass their name to
 * the one-argument constructor. The default section uses the no-argument constructor, which gives
 * it a fixed name and leaves the flag false.
 */
package app.layout;

public abstract class PersonalizedLayoutSection {

    public final String layoutName;
    public final boolean hasCustomName;

    /**
     * Among these sections only DefaultPersonalizedLayout uses this constructor; it fixes the name
     * and leaves hasCustomName false.
     */
    public PersonalizedLayoutSection() {
        this.layoutName = "PersonalizedLayout";
        this.hasCustomName = false;
    }

    /**
     * Any string, null included, is stored unchanged and marks the name as custom.
     */
    public PersonalizedLayoutSection(String layoutName) {
        this.layoutName = layoutName;
        this.hasCustomName = true;
    }

    public static final class MidaNoLayout extends PersonalizedLayoutSection {

        public static final MidaNoLayout INSTANCE = new MidaNoLayout();

        public MidaNoLayout() {
            super("MidaNo");
        }
    }

    public static final class NetworkControlLayout extends PersonalizedLayoutSection {

        public static final NetworkControlLayout INSTANCE = new NetworkControlLayout();

        public NetworkControlLayout() {
            super("NetworkControl");
        }
    }

    /**
     * ContactSupport has no matching entry in LayoutVisibility, unlike the other six named
     * sections.
     */
    public static final class ContactSupportLayout extends PersonalizedLayoutSection {

        public static final ContactSupportLayout INSTANCE = new ContactSupportLayout();

        public ContactSupportLayout() {
            super("ContactSupport");
        }
    }

    public static final class TorreNixLayout extends PersonalizedLayoutSection {

        public static final TorreNixLayout INSTANCE = new TorreNixLayout();

        public TorreNixLayout() {
            super("TorreNix");
        }
    }

    public static final class AdaptLayout extends PersonalizedLayoutSection {

        public static final AdaptLayout INSTANCE = new AdaptLayout();

        public AdaptLayout() {
            super("Adapt");
        }
    }

    public static final class MotionLayout extends PersonalizedLayoutSection {

        public static final MotionLayout INSTANCE = new MotionLayout();

        public MotionLayout() {
            super("Motion");
        }
    }

    public static final class FlexLayout extends PersonalizedLayoutSection {

        public static final FlexLayout INSTANCE = new FlexLayout();

        public FlexLayout() {
            super("Flex");
        }
    }

    /**
     * No class here overrides equals, so sections compare by identity, and each INSTANCE is the
     * value other code can match against.
     */
    public static final class DefaultPersonalizedLayout extends PersonalizedLayoutSection {

        public static final DefaultPersonalizedLayout INSTANCE = new DefaultPersonalizedLayout();
    }
}
