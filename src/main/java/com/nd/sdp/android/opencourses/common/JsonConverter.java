/*
 * Plugs a Jackson ObjectMapper into Retrofit: fromBody reads a response stream into the requested
 * type, and toBody writes a request object as JSON bytes labelled as UTF-8.
 */
package com.nd.sdp.android.opencourses.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit converter that reads and writes JSON with the given Jackson mapper.
 */
public class JsonConverter implements Converter {

    private static final String MIME_TYPE = "application/json; charset=UTF-8";

    private final ObjectMapper mMapper;

    public JsonConverter(ObjectMapper mapper) {
        mMapper = mapper;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            // constructType keeps generic parameters, so a declared List of entries is read as
            // that list rather than as raw maps.
            return mMapper.readValue(body.in(), mMapper.getTypeFactory().constructType(type));
        } catch (IOException e) {
            // Read and mapping failures reach Retrofit as ConversionException, the checked type
            // its Converter contract allows.
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            return new TypedByteArray(MIME_TYPE, mMapper.writeValueAsBytes(object));
        } catch (IOException e) {
            // toBody declares no checked exception, so a write failure is rethrown as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
