/*
 * Turns the checked radio button of a gender group into a code and gives it to the activity.
 */
package unnamed;

import android.widget.RadioGroup;

import com.tellevia.talky.ui.activity.AiImageActivity;
import com.funnyai.chatplay.R;

public final class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
   public final AiImageActivity activity;

   public GenderRadioListener(AiImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      byte none = 0;
      int gender;
      // The male id gives 1, the female id gives 2, and any other id gives 0; for example, a
      // cleared group reports -1, which maps to 0.
      if (checkedId == R.id.male) {
         gender = 1;
      } else {
         gender = none;
         if (checkedId == R.id.female) {
            gender = 2;
         }
      }

      this.activity.setGender(gender);
   }
}
