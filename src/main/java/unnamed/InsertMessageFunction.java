/*
 * Inserts the held message through the DAO's insert adapter on whatever SQLite connection it is
 * invoked with, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import com.tellevia.talky.db.talk.TalkMessage;

    public final class InsertMessageFunction implements Function1<Object, Object> {
        public final TalkMessageDaoImpl dao;
        public final TalkMessage message;

        public InsertMessageFunction(TalkMessageDaoImpl dao, TalkMessage message) {
            this.dao = dao;
            this.message = message;
        }

        @Override
        public final Object invoke(Object obj) {
            SQLiteConnection connection = (SQLiteConnection) obj;
            // A null connection throws NullPointerException here, before any insert is tried.
            connection.getClass();
            this.dao.insertAdapter.insert(connection, this.message);
            return Unit.INSTANCE;
        }
    }
