/*
 * Event whose flag tells receivers whether the login came after a registration.
 */
package com.example.duia_customerService.events

class CustomerLoginEvent(val isAfterRegister : Boolean)
