/*
 * Fold step that builds a comma-separated list: "a" and element b give "a, b", while an empty
 * accumulator gives just "b".
 */
package unnamed;

public final class TextListJoiner implements BiValueFunction {
    @Override
    public final Object invoke(Object acc, Object elem) {

        String text = (String) acc;

        ContextElement.Element2 element = (ContextElement.Element2) elem;

        // These calls throw NullPointerException for a null accumulator or a null element.
        text.getClass();
        element.getClass();

        String resultText = text;

        if (text.length() == 0) {
            resultText = element.toString();
        } else {
            resultText = text + ", " + element.toString();
        }
        return resultText;
    }
}
