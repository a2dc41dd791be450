/*
 * Holds the Jackson ObjectMapper that a builder configures; B names the concrete builder type.
 */
package app.json;

import com.fasterxml.jackson.databind.ObjectMapper;

public abstract class MapperBuilderBase<
        M extends ObjectMapper,
        B extends MapperBuilderBase<M, B>
> {
    public MapperBuilderBase(M mapper) {
        this.mapper = mapper;
    }

    public final M mapper;
}
