/*
 * Stand-in for Lancet's @Insert annotation (me.ele:lancet-base), which no registry serves.
 * Lancet weaves at build time; here the annotation only marks the hook methods.
 */
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Insert {
    String value();

    boolean mayCreateSuper() default false;
}
