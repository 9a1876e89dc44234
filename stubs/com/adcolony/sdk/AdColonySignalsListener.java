// Stand-in for the ad network's SDK: told of the signals collected for header bidding.
package com.adcolony.sdk;

public abstract class AdColonySignalsListener {
    public abstract void onSuccess(String signals);

    public abstract void onFailure();
}
