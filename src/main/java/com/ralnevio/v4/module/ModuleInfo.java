/*
 * Type annotation listing module and extension names, both empty by default; it is kept in class
 * files but is not available through runtime reflection.
 */
package com.ralnevio.v4.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
@interface ModuleInfo {

    String[] modules() default {};

    String[] extensions() default {};
}
