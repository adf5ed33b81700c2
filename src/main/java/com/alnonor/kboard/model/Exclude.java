/*
 * Marker annotation kept at runtime and allowed only on fields; it carries no values.
 */
package com.alnonor.kboard.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface Exclude {
}
