/*
 * Declares six command kinds: Open, Close, Save, Load, Delete and Refresh. Each is a stateless
 * nested subclass used through a shared INSTANCE. None carries data, so callers tell them apart by
 * type.
 */
package app.event;

public abstract class Command {
    public static final class Open extends Command {
        public static final Open INSTANCE = new Open();
    }

    public static final class Close extends Command {
        public static final Close INSTANCE = new Close();
    }

    public static final class Save extends Command {
        public static final Save INSTANCE = new Save();
    }

    public static final class Load extends Command {
        public static final Load INSTANCE = new Load();
    }

    public static final class Delete extends Command {
        public static final Delete INSTANCE = new Delete();
    }

    public static final class Refresh extends Command {
        public static final Refresh INSTANCE = new Refresh();
    }

}
