package com.evdanix.tool_core.base.basemvp;

/**
 * A request presenter (see BaseMvpPresenter) for the screens whose requests also give image
 * paths (head pictures, boards).
 */
public abstract class ImagePathHelper<T> extends BaseMvpPresenter<T> {
}
