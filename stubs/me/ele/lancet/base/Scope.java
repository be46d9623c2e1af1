/*
 * Stand-in for Lancet's Scope (me.ele:lancet-base), which no registry serves: which classes a
 * @TargetClass hook covers. Nothing is woven here.
 */
package me.ele.lancet.base;

public enum Scope {
    SELF, DIRECT, ALL, LEAF, ALL_CHILDREN
}
