package unnamed;

import com.tellevia.talky.db.MakeDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class LazyDatabaseProvider implements Function0<RobotDatabase> {
    public final int kind;
    public final Object target;

    public LazyDatabaseProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final RobotDatabase invoke() {
        // The target is the MakeDatabase_Impl whose DAO this builds. Any other target throws
        // ClassCastException.
        MakeDatabase_Impl makeDatabaseImpl = (MakeDatabase_Impl) this.target;
        int schemaVersion = MakeDatabase_Impl.SCHEMA_VERSION;
        return new RobotDatabase(makeDatabaseImpl);
    }
}
