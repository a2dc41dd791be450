/*
 * Declares no members, so it carries no data or behavior.
 */
package presentation.selector;

public final class EmptyHolder {}
