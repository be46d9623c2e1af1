/*
 * Declares an empty class with no fields or methods.
 */
package com.evdanix.living_sdk.living.ui.control.parameter;

public class ParameterFactory {
}
