/*
 * Three connection states, Connected, Connecting and Disconnected, each a subclass with no fields
 * and one shared INSTANCE. Since equals is not overridden, values match only by identity.
 */
package app.visibility;

public abstract class ConnectionState {
  public static final class Connected extends ConnectionState {
    public static final Connected INSTANCE = new Connected();
  }

  public static final class Connecting extends ConnectionState {
    public static final Connecting INSTANCE = new Connecting();
  }

  public static final class Disconnected extends ConnectionState {
    public static final Disconnected INSTANCE = new Disconnected();
  }
}
