/*
 * Declares a mutable multimap from string names to lists of string values, with appending,
 * replacing, clearing, and views of names and entries.
 */
package app.context2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface StringValues {
    public abstract void append(String name, String value);
    public abstract void clear();
    public abstract Set<Map.Entry<String, List<String>>> entries();
    public abstract List<String> getValues(String name);
    public abstract boolean isEmpty();
    public abstract Set<String> names();
    public abstract void setValues(String name, Iterable<String> values);
}
