/*
 * Runs one on-device prediction for an app event. It builds dense features from the event
 * parameters and text features from the event name, asks the MTML app event model for a label and
 * records that label under the session key; unless the label is "other", it hands the label to
 * EventPredictor. No work is done while CrashShield lists EventPredictor as crashing.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public final class MtmlPredictionTask implements Runnable {
    public final JSONObject params;
    public final String eventName;
    public final EventPredictor predictor;
    public final String sessionKey;

    public MtmlPredictionTask(JSONObject jSONObject, String str, EventPredictor eventPredictor, String str2) {
        this.params = jSONObject;
        this.eventName = str;
        this.predictor = eventPredictor;
        this.sessionKey = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JSONObject params = this.params;
        String eventName = this.eventName;
        EventPredictor predictor = this.predictor;
        String sessionKey = this.sessionKey;
        if (CrashShield.crashingObjects.contains(EventPredictor.class)) {
            return;
        }
        try {
            eventName.getClass();
            try {
                // Both feature builders receive the lower-cased resource locale of the app
                // context.
                String language = SdkUtils.getResourceLocale(com.facebook.g.a()).toLowerCase();
                language.getClass();
                float[] denseFeatures = FeatureExtractor.denseFeatures(language, params);
                String textFeatures = FeatureExtractor.textFeatures(eventName, predictor.config, language);
                // A null dense vector ends the task with nothing recorded.
                if (denseFeatures != null) {
                    // The model gets a batch of a single row, so only predictions[0] is read.
                    String[] predictions = ModelManager.predict(ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                            new float[][]{denseFeatures}, new String[]{textFeatures});
                    if (predictions != null) {
                        String prediction = predictions[0];
                        // Recorded before the "other" check, so every label, "other" included, is
                        // kept for the session key.
                        PredictionHistory.record(sessionKey, prediction);
                        if (!Equality.areEqual(prediction, "other")) {
                            HashSet registry = EventPredictor.registry;
                            EventPredictor.Companion.handlePrediction(prediction, eventName, denseFeatures);
                            return;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(EventPredictor.class, th);
        }
    }
}
