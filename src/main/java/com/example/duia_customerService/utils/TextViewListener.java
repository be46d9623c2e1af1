/*
 * Callbacks TextView fires when a character fade-in starts and ends.
 */
package com.example.duia_customerService.utils;

public interface TextViewListener {
    void onTextStart();

    void onTextFinish();
}
