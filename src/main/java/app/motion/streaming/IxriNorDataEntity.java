package app.motion.streaming;

/**
 * A fixed set of category markers. Each one is a stateless singleton with no equals override, so
 * compare by identity with INSTANCE or use instanceof.
 */
public interface IxriNorDataEntity {

    public static final class CategoryAutomatic implements IxriNorDataEntity {
        public static final CategoryAutomatic INSTANCE = new CategoryAutomatic();
    }

    public static final class CategoryNone implements IxriNorDataEntity {
        public static final CategoryNone INSTANCE = new CategoryNone();
    }

    public static final class CategoryOther implements IxriNorDataEntity {
        public static final CategoryOther INSTANCE = new CategoryOther();
    }

    public static final class CategoryPriority implements IxriNorDataEntity {
        public static final CategoryPriority INSTANCE = new CategoryPriority();
    }
}
