/*
 * Abstract runnable action; NoOpCommand is a shared instance whose run does nothing, for places
 * that need a Command.
 */
package partner.resources;

public abstract class Command {
    public static final class NoOpCommand extends Command {
        public static final NoOpCommand INSTANCE = new NoOpCommand();
        
        @Override
        public final void run() {
        }
    }
    
    public abstract void run();
}
