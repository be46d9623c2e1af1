package com.evdanix.living_sdk.living.ui.control.click.change;

import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;

/**
 * A button command whose look changes with its state (first state, second state, its image).
 */
public abstract class ClickChangeCommand implements DuiaLivingInterface.IChangeViewInterface {
}
