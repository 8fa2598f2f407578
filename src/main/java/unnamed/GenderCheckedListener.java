/*
 * Radio-group listener built for either a role dialog or a gender filter presenter; each
 * constructor sets exactly one target and leaves the other null. For the dialog, checked ids map
 * to male 1, female 2, else 0. For the presenter they map to all 3, male 1, female 2, else 0.
 */
package unnamed;

import android.widget.RadioGroup;

import com.funnyai.chatplay.R;

public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final GenderFilterPresenter presenter;

    public final CreateRoleDialogFragment dialog;

    public GenderCheckedListener(GenderFilterPresenter genderFilterPresenter) {
        presenter = genderFilterPresenter;
        dialog = null;
    }

    public GenderCheckedListener(CreateRoleDialogFragment createRoleDialogFragment) {
        presenter = null;
        dialog = createRoleDialogFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        // The role dialog's gender: male 1, female 2, other 0.
        if (dialog != null) {
            dialog.setRoleType(i == dialog.getBinding().maleRadio.getId() ? 1 : i == dialog.getBinding().femaleRadio.getId() ? 2 : 0);
            return;
        }
        // This is reached only when dialog is null, so presenter is the target from here on.
        if (i == R.id.all) {
            presenter.setGender(3);
            return;
        }
        if (i == R.id.male) {
            presenter.setGender(1);
            return;
        }
        if (i == R.id.female) {
            presenter.setGender(2);
        } else {
            presenter.setGender(0);
        }
    }
}
