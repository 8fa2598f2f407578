/*
 * Turns on IntegritySampler and reads its sample feature gate, unless CrashShield has already
 * recorded a crash for IntegrityFeature or IntegritySampler.
 */
package unnamed;

import java.util.Set;

public final class IntegritySampleInit implements Runnable {
    @Override
    public final void run() {
        Set<Object> set = CrashShield.reportedObjects;
        if (set.contains(IntegrityFeature.class)) {
            return;
        }
        try {
            IntegritySampler sampler = IntegritySampler.INSTANCE;
            // Failures are reported to CrashShield under the class they came from, so the inner
            // catch keeps a sampler error from being charged to IntegrityFeature.
            if (set.contains(IntegritySampler.class)) {
                return;
            }
            try {
                IntegritySampler.enabled = true;
                IntegritySampler.sampleEnabled = FeatureGates.isEnabled("FBSDKFeatureIntegritySample", com.facebook.g.b(), false);
            } catch (Throwable th) {
                CrashShield.handleCrash(IntegritySampler.class, th);
            }
        } catch (Throwable th2) {
            CrashShield.handleCrash(IntegrityFeature.class, th2);
        }
    }
}
