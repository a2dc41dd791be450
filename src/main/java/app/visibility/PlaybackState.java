/*
 * Six playback states, Idle, Playing, Paused, Buffering, Stopped and Error, each a subclass with
 * no fields and one shared INSTANCE. No subclass overrides equals, so a comparison succeeds only
 * against the same object, such as the INSTANCE field, or through a type check.
 */
package app.visibility;

public abstract class PlaybackState {
  public static final class Idle extends PlaybackState {
    public static final Idle INSTANCE = new Idle();
  }

  public static final class Playing extends PlaybackState {
    public static final Playing INSTANCE = new Playing();
  }

  public static final class Paused extends PlaybackState {
    public static final Paused INSTANCE = new Paused();
  }

  public static final class Buffering extends PlaybackState {
    public static final Buffering INSTANCE = new Buffering();
  }

  public static final class Stopped extends PlaybackState {
    public static final Stopped INSTANCE = new Stopped();
  }

  public static final class Error extends PlaybackState {
    public static final Error INSTANCE = new Error();
  }
}
