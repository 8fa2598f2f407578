/*
 * Calls updateModelStyles(true) on the AiImageActivity when the checked radio id is R.id.real. Any
 * other id gives updateModelStyles(false), including -1 when the group is cleared.
 */
package unnamed;

import android.widget.RadioGroup;

import com.tellevia.talky.ui.activity.AiImageActivity;
import com.funnyai.chatplay.R;

public final class RealModeCheckListener implements RadioGroup.OnCheckedChangeListener {

   public final AiImageActivity activity;


   public RealModeCheckListener(AiImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      if(checkedId == R.id.real) {
         this.activity.updateModelStyles(true);
      } else {
         this.activity.updateModelStyles(false);
      }

   }
}
