package com.evdanix.duia_offline.ui.cet4.offlinecache.other;

/**
 * Sent by the question-bank PDF list to its screen when its last item is gone.
 */
public class TkPdfF2AEvent {
}
