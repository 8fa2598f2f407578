/*
 * Turns the referrer client's listener callbacks into one coroutine result. Setup and disconnect
 * events both go through deliverReferrer, which resumes only while the continuation is active and
 * then closes the connection.
 */
package com.tellevia.talky.app

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReferrerCallback(
    private val client:InstallReferrerClient,
    private val continuation: CancellableContinuation<ReferrerDetails?>) :
    InstallReferrerStateListener {

    /**
     * An inactive continuation, already resumed or cancelled, is skipped so a later disconnect
     * cannot resume it again; the connection is closed on both paths.
     */
    fun deliverReferrer(referrerDetails: ReferrerDetails?){
        if(!continuation.isActive){
            client.endConnection()
            return
        }
        continuation.resume(referrerDetails)
        // The connection is also closed after a value has been delivered.
        client.endConnection()
    }


    override fun onInstallReferrerServiceDisconnected() {
        deliverReferrer(null)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any exception while reading installReferrer becomes a null delivery.
        runCatching {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                deliverReferrer(client.installReferrer)
            } else {
                deliverReferrer(null)
            }
        }.onFailure {
            deliverReferrer(null)
        }
    }

}
