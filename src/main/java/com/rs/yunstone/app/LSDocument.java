/*
 * Marks methods with a value string, a flag string and an api number that defaults to 1, all
 * readable by reflection at run time.
 */
package com.rs.yunstone.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LSDocument {
    String value();
    String flag();
    int api() default 1;
}
