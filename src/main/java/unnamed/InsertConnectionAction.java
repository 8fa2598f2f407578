/*
 * Inserts a captured list of entities through the DAO's insert adapter, using the SQLiteConnection
 * passed at invoke time, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

public final class InsertConnectionAction implements Function1<Object, Object> {
    public final TalkMessageDaoImpl dao;
    public final List entities;

    public InsertConnectionAction(TalkMessageDaoImpl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // getClass() acts as a null check, so a null connection fails before the DAO is touched.
        connection.getClass();

        TalkMessageDaoImpl dao = this.dao;
        List entities = this.entities;

        dao.insertAdapter.insert(connection, (Iterable) entities);

        return Unit.INSTANCE;
    }
}
