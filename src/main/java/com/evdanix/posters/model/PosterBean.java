package com.evdanix.posters.model;

/**
 * A poster of the posters module. Only named as a list element type so far (TmallShopBean); the
 * posters part adds its fields.
 */
public class PosterBean {
}
