/*
 * Tells any Gson instance it is registered with to skip each field carrying @Exclude; whole
 * classes are never skipped.
 */
package com.alnonor.kboard.model;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson skips the fields marked with @Exclude.
 */
public class AnnotationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Exclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
