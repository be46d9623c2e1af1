/*
 * Event that carries a single integer, entNumber, for its receivers.
 */
package com.example.duia_customerService.events

class ToOtherChatEvent(var entNumber : Int)
