/*
 * Packs three unrelated one-argument callbacks into a single Mapper, chosen by kind: 0 runs a
 * database helper with a stored Locale, 1 builds a TalkViewModel from a dialog's arguments, and
 * any other value passes a message list's load state to its footer adapter. The target must have
 * the type its kind expects, or invoke throws ClassCastException.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.paging.CombinedLoadStates;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class MultiActionInvoker implements Mapper {
    public final int kind;
    public final Object target;

    public MultiActionInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o((Locale) this.target,
                        (SupportSQLiteDatabase) obj);
            case 1: {
                Fragment fragment = (EnergyRechargeDialog) this.target;
                ((CreationExtras) obj).getClass();
                BaseBundle arguments;
                BaseBundle arguments1;
                // With no arguments bundle the id is 0 and is_group is false; getArguments is read
                // once for each value.
                return new TalkViewModel((arguments = fragment.getArguments()) != null ? arguments.getInt("id") : 0,
                        (arguments1 = fragment.getArguments()) != null ? arguments1.getBoolean("is_group", false)
                        : false);
            }
            default: {
                MessageFragment fragment = (MessageFragment) this.target;
                CombinedLoadStates it = (CombinedLoadStates) obj;
                LifecycleHolder lifecycleHolder = MessageFragment.BUFFER_CONFIG;
                it.getClass();
                ((LoadStateFooterAdapter) fragment.messageAdapter.getValue()).setLoadState(it.getAppend());
                return UnitValue.INSTANCE;
            }
        }
    }
}
