package com.garvador.app.Tiiku.Duia.KJZ.net;

/**
 * How a verification code is sent: by text message or by a voice call (the requests' sendType).
 */
public class CodeSendType {
    public static final int SMS = 1;
    public static final int VOICE = 2;
}
