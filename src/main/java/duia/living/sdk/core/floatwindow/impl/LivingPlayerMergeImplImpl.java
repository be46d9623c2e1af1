/*
 * Joins the player event base with the LivingPlayerMergeImpl interface, which adds a document-load
 * failure hook and surface-texture callbacks. Each method forwards to the interface's DefaultImpls
 * holder, passing this, so behaviour comes from the interface's default bodies rather than from
 * this class. A change to those defaults therefore changes this class without any edit here.
 */
package duia.living.sdk.core.floatwindow.impl;

import android.graphics.SurfaceTexture;

import org.jetbrains.annotations.NotNull;

public class LivingPlayerMergeImplImpl extends LivingPlayerEvent  implements LivingPlayerMergeImpl {

    @Override
    public void docLoadCompleteFailedWithIndex(int i) {
        LivingPlayerMergeImpl.DefaultImpls.docLoadCompleteFailedWithIndex(this, i);
    }

    @Override
    public void onSurfaceTextureAvailable(@NotNull SurfaceTexture topSurfaceTexture, int width, int height) {
        LivingPlayerMergeImpl.DefaultImpls.onSurfaceTextureAvailable(this, topSurfaceTexture, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture topSurfaceTexture) {
        // The boolean is returned unchanged from the default body, so whoever calls this gets
        // exactly the interface's answer.
        return LivingPlayerMergeImpl.DefaultImpls.onSurfaceTextureDestroyed(this, topSurfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture topSurfaceTexture, int width, int height) {
        LivingPlayerMergeImpl.DefaultImpls.onSurfaceTextureSizeChanged(this, topSurfaceTexture, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(@NotNull SurfaceTexture topSurfaceTexture) {
        LivingPlayerMergeImpl.DefaultImpls.onSurfaceTextureUpdated(this, topSurfaceTexture);
    }



}
