/*
 * Maps a view to a ScenarioCreate, returning null for any view that is not a ScenarioItemLayout.
 * With fromInputs set, it builds a new ScenarioCreate from the layout's two text fields and its
 * step, keeping the layout's scenario id or using 0 when the layout has no scenario. Without it,
 * the layout's own getScenarioData result is returned.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.tellevia.talky.bean.ScenarioCreate;
import com.tellevia.talky.databinding.LayoutScenarioItemBinding;
import com.tellevia.talky.widget.ScenarioItemLayout;

public final class ScenarioCreateMapper implements kotlin.jvm.functions.Function1<View, ScenarioCreate> {
    /**
     * Chooses between reading the live text inputs and asking the layout for its stored data.
     */
    public final boolean fromInputs;

    public ScenarioCreateMapper(boolean z) {
        this.fromInputs = z;
    }

    @Override
    public final ScenarioCreate invoke(View view) {
        ScenarioItemLayout scenarioItemLayout;
        if (this.fromInputs) {
            if (view instanceof ScenarioItemLayout) {
                scenarioItemLayout = (ScenarioItemLayout) view;
            } else {
                scenarioItemLayout = null;
            }
            if (scenarioItemLayout != null) {
                LayoutScenarioItemBinding binding = scenarioItemLayout.getBinding();
                ScenarioCreate scenarioCreate = scenarioItemLayout.getScenario();
                if (scenarioCreate != null) {
                    Editable firstMessage = binding.firstMessage.getText();
                    // A null Editable becomes an empty string, so the result never holds null
                    // text.
                    String firstMessageText = firstMessage != null ? firstMessage.toString() : null;
                    if (firstMessageText == null) {
                        firstMessageText = "";
                    }
                    Editable scenario = binding.scenario.getText();
                    String scenarioText = scenario != null ? scenario.toString() : null;
                    if (scenarioText == null) {
                        scenarioText = "";
                    }
                    // Example: a layout whose scenario has id 7, with first message "Hi", an empty
                    // scenario box and step 2, yields ScenarioCreate(7, "Hi", "", 2).
                    ScenarioCreate copy = new ScenarioCreate(scenarioCreate.getScenarioId(), firstMessageText, scenarioText, scenarioItemLayout.getStep());
                    if (copy != null) {
                        return copy;
                    }
                }
                // Same text reading as above, used when the layout holds no scenario.
                Editable firstMessage = binding.firstMessage.getText();
                String firstMessageText = firstMessage != null ? firstMessage.toString() : null;
                if (firstMessageText == null) {
                    firstMessageText = "";
                }
                Editable scenario = binding.scenario.getText();
                String scenarioText = scenario != null ? scenario.toString() : null;
                if (scenarioText == null) {
                    scenarioText = "";
                }
                // With no existing scenario the id is 0, so the result differs from the branch
                // above only in its id.
                return new ScenarioCreate(0, firstMessageText, scenarioText, scenarioItemLayout.getStep());
            }
            return null;
        }
        // Without fromInputs the text fields are not read at all.
        if (view instanceof ScenarioItemLayout) {
            scenarioItemLayout = (ScenarioItemLayout) view;
        } else {
            scenarioItemLayout = null;
        }
        if (scenarioItemLayout != null) {
            return scenarioItemLayout.getScenarioData();
        }
        return null;
    }
}
