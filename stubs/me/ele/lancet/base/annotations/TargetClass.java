/*
 * Stand-in for Lancet's @TargetClass (me.ele.lancet.base.annotations), which no registry serves.
 * Lancet weaves at build time; this build has no weaving, so the annotation only marks the method.
 */
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface TargetClass {
    String value();
}
