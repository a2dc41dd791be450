package providers;

/**
 * Declares no members, so any class can implement it as a type marker.
 */
public interface Tag {
}
