/*
 * Hands Tinker a flags value, the SSXApplicationLike class name, the loader class name and false,
 * so startup logic runs in that delegate.
 */
package com.garvador.app.Tiiku.Duia.KJZ.application;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * Tinker 的入口壳，实际逻辑委托给 SSXApplicationLike。
 */
public class SSXApplication extends TinkerApplication {


    public SSXApplication() {
        super(7, "com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

}
