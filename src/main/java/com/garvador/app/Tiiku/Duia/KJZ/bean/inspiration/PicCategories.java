package com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration;

import java.io.Serializable;

/**
 * One picture category of the older app's inspiration pages (ApiService); the screens that read
 * its fields are not in the build yet.
 */
public class PicCategories implements Serializable {
}
