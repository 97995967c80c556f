/*
 * Rewarded adapters add show(page) and a public flag that network callbacks set.
 */
package com.zenretec.lib.nads.adapter;

/**
 * A rewarded video: rewarded is set when the network reports the reward was earned.
 */
public abstract class RewardedAdapterBase extends AdAdapter {
    public boolean rewarded;

    public abstract void show(String page);
}
