/*
 * Stand-in for Lancet's Scope (me.ele:lancet-base), which no registry serves: which classes a
 * @TargetClass hook applies to. Lancet weaves at build time; here it only marks the hooks.
 */
package me.ele.lancet.base;

public enum Scope {
    SELF, DIRECT, ALL, LEAF, ALL_CHILDREN
}
