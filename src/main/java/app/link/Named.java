/*
 * Anything that can report its name as a string.
 */
package app.link;

public interface Named {
    String getName();
}
