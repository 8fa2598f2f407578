/*
 * Suspends until the install referrer service reports back. Each call builds a new client on
 * TalkyApplication.instance and hands it to ReferrerCallback.
 */
package com.tellevia.talky.app

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

object ReferManager {

    // 获取买量来源
    suspend fun getReferrer(): ReferrerDetails? = coroutineScope {
        // Only ReferrerCallback resumes this; null means no referrer was obtained.
        suspendCancellableCoroutine<ReferrerDetails?> { continuation ->
            val client = InstallReferrerClient.newBuilder(TalkyApplication.instance).build()
            client.startConnection(ReferrerCallback(client,continuation))
        }//suspendCancellableCoroutine
    }
}
