/*
 * Event with no payload, so subscribers react to its type alone.
 */
package com.example.duia_customerService.events

class UploadCrmEvent
