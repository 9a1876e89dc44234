package com.unity3d.mediation.mediationadapter.rewarded

import android.content.Context

interface IMediationRewardedAd {
    /**
     * load must succeed before show; a second show of the same ad fails with AD_NOT_LOADED.
     */
    fun load(loadListener: IMediationRewardedLoadListener)

    fun show(context: Context, showListener: IMediationRewardedShowListener)

    /**
     * The network's own id of what is shown, such as its zone.
     */
    fun getAdSourceInstance(): String
}
