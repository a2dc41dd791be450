/*
 * Connection status as a class hierarchy. Idle, Searching and Unknown are stateless singletons,
 * while Connected, Disconnected and Timeout each carry one value and define value equality.
 * Singletons can be compared by identity, but the value classes need equals, because each
 * construction makes a new object.
 */
package app.model;

public abstract class ConnectionState {

  public static final class Idle extends ConnectionState {
    public static final Idle INSTANCE = new Idle();
  }

  public static final class Searching  extends  ConnectionState {
    public static final  Searching INSTANCE = new  Searching();
  }

  public static final class Unknown extends  ConnectionState {
    public static final Unknown INSTANCE = new Unknown();
  }

  public static final class Connected extends  ConnectionState {
    public final long lastConnectedAtMilliseconds;

    public Connected(long lastConnectedAtMilliseconds) {
      this.lastConnectedAtMilliseconds = lastConnectedAtMilliseconds;
    }

    @Override
    public final String toString() {
      // For example, new Connected(1500) prints as Connected(lastConnectedAtMilliseconds=1500).
      return new StringBuilder("Connected(lastConnectedAtMilliseconds=").append(this.lastConnectedAtMilliseconds).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Connected)) {
        return false;
      }
      Connected connected = (Connected) other;
      return this.lastConnectedAtMilliseconds == connected.lastConnectedAtMilliseconds;
    }

    @Override
    public final int hashCode() {
      // Long.hashCode folds the high and low 32 bits, which keeps equal timestamps on equal hashes
      // to match equals.
      return Long.hashCode(this.lastConnectedAtMilliseconds);
    }
  }

  public static final class Disconnected extends  ConnectionState {
    public final long lastConnectedAtMilliseconds;

    public Disconnected(long lastConnectedAtMilliseconds) {
      this.lastConnectedAtMilliseconds = lastConnectedAtMilliseconds;
    }

    @Override
    public final String toString() {
      return new StringBuilder("Disconnected(lastConnectedAtMilliseconds=").append(this.lastConnectedAtMilliseconds).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Disconnected)) {
        return false;
      }
      Disconnected disconnected = (Disconnected) other;
      return this.lastConnectedAtMilliseconds == disconnected.lastConnectedAtMilliseconds;
    }

    @Override
    public final int hashCode() {
      return Long.hashCode(this.lastConnectedAtMilliseconds);
    }
  }

  public static final class Timeout  extends  ConnectionState {
    public final int durationInSeconds;

    public Timeout(int durationInSeconds) {
      this.durationInSeconds = durationInSeconds;
    }

    public final String toString() {
      return new StringBuilder("Timeout(durationInSeconds=").append(this.durationInSeconds).append(')').toString();
    }

    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Timeout)) {
        return false;
      }
      Timeout timeout = (Timeout) other;
      // For example, Timeout(30) equals another Timeout(30) and hashes to 30 through
      // Integer.hashCode.
      return this.durationInSeconds == timeout.durationInSeconds;
    }

    public final int hashCode() {
      return Integer.hashCode(this.durationInSeconds);
    }
  }

}
