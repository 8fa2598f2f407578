/*
 * Reads one JSON object into a ParameterValue through its builder. It takes parameterKey,
 * templateVersion, a nested rolloutVariant object and parameterValue, in any order, and skips
 * unknown keys. A null string or a rollout missing an id is reported, and null is returned at
 * once. The class also serves as an activity result callback.
 */
package unnamed;

import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;

import java.io.IOException;

public final class JsonParameterParser implements JsonTransform.Parser, ActivityResultCallback {
   @Override
   public final void onActivityResult(Object result) {
      // The result is not used.
   }

   @Override
   public final Object parse(JsonReader reader) throws IOException {
      ParameterValue.Builder builder = new ParameterValue.Builder();
      // The reader must be placed at the start of an object, and the endObject call below closes
      // it.
      reader.beginObject();

      while (reader.hasNext()) {
         String name = reader.nextName();
         switch (name) {
            case "parameterKey": {
               String key = reader.nextString();
               // A null key stops the parse with the reader left inside the object, so the caller
               // can't go on reading that reader.
               if (key == null) {
                  ErrorReporter.report("Null parameterKey");
                  return null;
               }

               builder.parameterKey = key;
               break;
            }
            case "templateVersion":
               builder.templateVersion = reader.nextLong();
               // A long can't be null, so bit 1 of setFields is what records that templateVersion
               // was given.
               builder.setFields |= 1;
               break;
            case "rolloutVariant": {
               reader.beginObject();
               String rolloutId = null;
               String variantId = null;

               // The inner fields may come in any order, and any field other than the two ids is
               // skipped.
               while (reader.hasNext()) {
                  String field = reader.nextName();
                  if (field.equals("variantId")) {
                     variantId = reader.nextString();
                     if (variantId == null) {
                        ErrorReporter.report("Null variantId");
                        return null;
                     }
                  } else if (field.equals("rolloutId")) {
                     rolloutId = reader.nextString();
                     if (rolloutId == null) {
                        ErrorReporter.report("Null rolloutId");
                        return null;
                     }
                  } else {
                     reader.skipValue();
                  }
               }

               reader.endObject();
               // Both ids are required; when both are there the parse goes on with the outer loop.
               if (rolloutId != null && variantId != null) {
                  builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                  break;
               }

               // The message names every missing id; for example, an object with only variantId
               // reports "Missing required properties: rolloutId".
               StringBuilder missing = new StringBuilder();
               if (rolloutId == null) {
                  missing.append(" rolloutId");
               }

               if (variantId == null) {
                  missing.append(" variantId");
               }

               CoroutineErrors.report("Missing required properties:" + missing);
               return null;
            }
            case "parameterValue": {
               String value = reader.nextString();
               if (value == null) {
                  ErrorReporter.report("Null parameterValue");
                  return null;
               }

               builder.parameterValue = value;
               break;
            }
            default:
               // skipValue passes over a whole value, nested objects and arrays included.
               reader.skipValue();
         }
      }

      reader.endObject();
      return builder.build();
   }
}
