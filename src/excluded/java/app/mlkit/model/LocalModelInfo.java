/*
 * Concrete, final subclass of ModelInfo that adds nothing of its own.
 */
package app.mlkit.model;

public final class LocalModelInfo extends ModelInfo {}
