/*
 * Runs one of two jobs, picked by the kind code given at construction. Kind 0 passes the append
 * load state of a CombinedLoadStates to a CenterChildFragment's footer adapter. Any other kind
 * counts the group_info rows whose cache_id equals the target string and returns the count.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

    public final class MultiFunction implements kotlin.jvm.functions.Function1<Object, Object> {
        public final int kind;
        public final Object target;

        public MultiFunction(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override // unnamed.Mapper
        public final Object invoke(Object obj) {
            switch (this.kind) {
                case 0:
                    ((CombinedLoadStates) obj).getClass();
                    ((CenterChildFragment) this.target).getFooterAdapter().setLoadState(((CombinedLoadStates) obj).getAppend());
                    return kotlin.Unit.INSTANCE;
                default:
                    ((SQLiteConnection) obj).getClass();
                    // The target is bound as text to the single placeholder, and binding indices
                    // start at 1.
                    SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("select count(id) from group_info where cache_id=?");
                    try {
                        prepare.bindText(1, (String) this.target);
                        // If no row comes back the result is 0. The count is read as a long and
                        // narrowed to int.
                        return prepare.step() ? (int) prepare.getLong(0) : 0;
                    } finally {
                        // The statement is closed even when binding or stepping throws.
                        prepare.close();
                    }
            }
        }
    }
