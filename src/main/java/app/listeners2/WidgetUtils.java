/*
 * An empty final class with no members.
 */
package app.listeners2;

public final class WidgetUtils {}
