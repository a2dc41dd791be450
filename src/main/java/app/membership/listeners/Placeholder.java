/*
 * An empty final class with no fields, methods or behaviour.
 */
package app.membership.listeners;

public final class Placeholder {
    
}
