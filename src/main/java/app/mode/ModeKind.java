package app.mode;

/**
 * Four stateless kinds exposed as singletons.
 */
public interface ModeKind {

    final class Fourth implements ModeKind {
        public static final Fourth INSTANCE = new Fourth();
    }

    final class Third implements ModeKind {
        public static final Third INSTANCE = new Third();
    }

    final class Second implements ModeKind {
        public static final Second INSTANCE = new Second();
    }

    final class First implements ModeKind {
        public static final First INSTANCE = new First();
    }
}
