/*
 * Converter factory that builds request-body and response-body converters for a type. Each
 * converter gets the stored provider plus an adapter that the provider looks up from a TypeToken
 * of that type. The response side ignores the annotations and the Retrofit instance it is given.
 */
package jsonconverter;

import com.google.gson.reflect.TypeToken;

import converters.JsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.JsonAdapterProvider;

import okhttp.ResponseBody;

import retrofit.Converter;
import retrofit.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    public final JsonAdapterProvider gson;

    public JsonConverterFactory(JsonAdapterProvider jsonAdapterProvider) {
        this.gson = jsonAdapterProvider;
    }

    @Override
    public final Converter requestBodyConverter(Type type) {
        // Each call builds a new converter, with an adapter looked up for this exact type.
        return new JsonRequestBodyConverter<>(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        return new JsonResponseBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
