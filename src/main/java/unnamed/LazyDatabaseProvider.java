package unnamed;

import com.tellevia.talky.db.MakeDatabase_Impl;

public final class LazyDatabaseProvider implements NoArgFunction {
    public final int kind;
    public final Object target;

    public LazyDatabaseProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 expects an OpenHelperFactory.Request target and any other kind a
        // MakeDatabase_Impl. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                OpenHelperFactory.Request request = (OpenHelperFactory.Request) target;
                OpenHelperConfig.Builder builder = new OpenHelperConfig.Builder(request.source);
                return builder.build();
            default:
                MakeDatabase_Impl makeDatabaseImpl = (MakeDatabase_Impl) target;
                int schemaVersion = MakeDatabase_Impl.SCHEMA_VERSION;
                return new RobotDatabase(makeDatabaseImpl);
        }
    }
}
