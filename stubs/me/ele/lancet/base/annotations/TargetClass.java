/*
 * Stand-in for Lancet's @TargetClass annotation (me.ele:lancet-base), which no registry serves.
 * Lancet weaves at build time; here the annotation only marks the hook methods.
 */
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface TargetClass {
    String value();

    me.ele.lancet.base.Scope scope() default me.ele.lancet.base.Scope.SELF;
}
