/*
 * Declares nine Destination kinds: Start, Stop, Pause, Resume, Reset, Flush, Close, Open and
 * Cancel. Each is a stateless nested subclass used through one shared INSTANCE. Because
 * Destination implements ScanResultAction, any of them can be passed wherever that contract is
 * expected. None holds data, so code that matches on them can only branch on the type.
 */
package app.navigation.state;

import app.valranor.contract.ScanResultAction;

public abstract class Destination implements ScanResultAction {

    public static final class Start extends Destination {
        public static final Start INSTANCE = new Start();
    }

    public static final class Stop extends Destination {
        public static final Stop INSTANCE = new Stop();
    }

    public static final class Pause extends Destination {
        public static final Pause INSTANCE = new Pause();
    }

    public static final class Resume extends Destination {
        public static final Resume INSTANCE = new Resume();
    }

    public static final class Reset extends Destination {
        public static final Reset INSTANCE = new Reset();
    }

    public static final class Flush extends Destination {
        public static final Flush INSTANCE = new Flush();
    }

    public static final class Close extends Destination {
        public static final Close INSTANCE = new Close();
    }

    public static final class Open extends Destination {
        public static final Open INSTANCE = new Open();
    }

    public static final class Cancel extends Destination {
        public static final Cancel INSTANCE = new Cancel();
    }
}
