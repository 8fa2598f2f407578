/*
 * Boolean-result callback for two fragment owners, chosen by kind. Kind 0 reacts to an energy
 * fetch outcome in EnergyRechargeDialog. Any other kind mirrors the flag onto MessageFragment's
 * pull-to-refresh view.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.tellevia.talky.databinding.FragmentMessageBinding;

public final class FragmentResultHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Fragment owner;

    public FragmentResultHandler(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EnergyRechargeDialog energyRechargeDialog = (EnergyRechargeDialog) this.owner;
                // On true, it passes the dialog's lifecycle scope, which is cancelled when the
                // dialog's lifecycle is destroyed. On false, it shows the energy_fetch_failed
                // string as a toast. A null argument throws when unboxed.
                if (((Boolean) obj).booleanValue()) {
                    LaunchUtils.launch(energyRechargeDialog, LifecycleOwnerKt.getLifecycleScope(energyRechargeDialog), new ShowAdSuspendCoroutine(energyRechargeDialog));
                } else {
                    energyRechargeDialog.showToast(energyRechargeDialog.getString(com.funnyai.chatplay.R.string.energy_fetch_failed));
                }
                return kotlin.Unit.INSTANCE;
            default:
                MessageFragment messageFragment = (MessageFragment) this.owner;
                // The value is applied through setRefreshing, so true shows the refresh spinner
                // and false hides it. A null argument throws NullPointerException at booleanValue.
                Boolean bool = (Boolean) obj;
                kotlinx.coroutines.flow.MutableSharedFlow<Boolean> bufferConfig = MessageFragment.Companion.getBUFFER_CONFIG();
                ((FragmentMessageBinding) messageFragment.getBinding()).srlRefresh.setRefreshing(bool.booleanValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
