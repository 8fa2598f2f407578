package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

public final class InsertConnectionAction implements ValueFunction {
    public final EntityDao dao;
    public final List entities;

    public InsertConnectionAction(EntityDao dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Throws NullPointerException on a null connection before anything is inserted.
        connection.getClass();

        EntityDao dao = this.dao;
        List entities = this.entities;

        dao.insertAdapter.insert(connection, (Iterable) entities);

        return UnitResult.INSTANCE;
    }
}
