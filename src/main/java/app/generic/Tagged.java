/*
 * Generic marker interface with no members, carrying only a type parameter.
 */
package app.generic;

public interface Tagged<R> {
}
