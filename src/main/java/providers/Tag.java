package providers;

/**
 * Declares no members, so any class can implement it as a type marker. It marks a generated
 * component, which is how Hilt's runtime recognises the application's component.
 */
public interface Tag extends dagger.hilt.internal.GeneratedComponent {
}
