package com.garvador.app.Tiiku.Duia.KJZ.adapters;

/**
 * 定义的base类
 */
public abstract class BaseListItem<T> {
}
