package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.io.Serializable;

/**
 * One answer of the older app's request layer (ApiService); the screens that read its fields are
 * not in the build yet.
 */
public class VercodeResInfo implements Serializable {
}
