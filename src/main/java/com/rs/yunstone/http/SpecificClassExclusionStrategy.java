package com.rs.yunstone.http;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson strategy that skips one class (and its subclasses) and the fields declared by another
 * class. A null argument excludes nothing.
 */
public class SpecificClassExclusionStrategy implements ExclusionStrategy {
    private final Class<?> excludedThisClass;
    private final Class<?> excludedThisClassFields;

    public SpecificClassExclusionStrategy(Class<?> excludedThisClass, Class<?> excludedThisClassFields) {
        this.excludedThisClass = excludedThisClass;
        this.excludedThisClassFields = excludedThisClassFields;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        if (excludedThisClass == null) return false;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (c == excludedThisClass) return true;
        }
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return excludedThisClassFields != null && f.getDeclaringClass() == excludedThisClassFields;
    }
}
