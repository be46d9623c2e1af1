package com.evdanix.living_sdk.living.chat;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base of the live room's message pools: one read/write lock guards a pool, so the chat list can
 * read it while the player's thread adds to it.
 */
public abstract class AbstractChatManager {
    protected final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
}
