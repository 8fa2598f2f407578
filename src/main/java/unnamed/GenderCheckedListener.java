package unnamed;

import android.widget.RadioGroup;

import com.funnyai.chatplay.R;

public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final GenderFilterPresenter presenter;

    public GenderCheckedListener(GenderFilterPresenter genderFilterPresenter) {
        presenter = genderFilterPresenter;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Maps the checked id to a gender code: all 3, male 1, female 2. Any other id sends 0,
        // including -1 when the group is cleared.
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
