package com.evdanix.living_sdk.living.ui.living.chain;

/**
 * What a filter chain carries from step to step (InitPlayStartParam, SharePlayerRequest,
 * GetNamePlayerRequest).
 */
public class PlayerRequest {
}
