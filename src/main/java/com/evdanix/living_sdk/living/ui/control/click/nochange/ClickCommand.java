package com.evdanix.living_sdk.living.ui.control.click.nochange;

import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;

/**
 * A button command whose look does not change with its state (first state, second state).
 */
public abstract class ClickCommand implements DuiaLivingInterface.IClickStatusInterface {
}
