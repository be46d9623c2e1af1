/*
 * Span that sets one character's opacity while keeping the paint's RGB color.
 */
package com.example.duia_customerService.utils;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * 打字机效果各个字的透明度效果
 */
class Letter extends CharacterStyle implements UpdateAppearance {
    /**
     * Starts at 0, so the character stays invisible until setAlpha is called.
     */
    private float alpha = 0f;

    public void setAlpha(float alpha) {
        this.alpha = Math.max(Math.min(alpha, 1f), 0);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // For example, alpha 0.5 gives (int)127.5 = 127, which is written into the top byte as
        // 0x7F.
        tp.setColor((((int) (alpha * 255)) << 24) | (tp.getColor() & 0x00ffffff));
    }
}
