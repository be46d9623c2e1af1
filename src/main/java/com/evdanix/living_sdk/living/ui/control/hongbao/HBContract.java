package com.evdanix.living_sdk.living.ui.control.hongbao;

/**
 * The red packet (hongbao) button of the recommend tab.
 */
public class HBContract {
    public interface HBClick {
        void hbclick();
    }
}
