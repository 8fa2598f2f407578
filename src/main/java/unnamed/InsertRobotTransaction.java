/*
 * Wraps a robot insert as a function of a SQLite connection, returning the id that the database's
 * insert adapter reports.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import com.tellevia.talky.db.MakeRobot;

public final class InsertRobotTransaction implements Function1<Object, Object> {
    public final RobotDatabase robotDB;

    public final MakeRobot robot;

    public InsertRobotTransaction(RobotDatabase robotDB, MakeRobot makeRobot) {
        this.robotDB = robotDB;
        this.robot = makeRobot;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        SQLiteConnection connection = (SQLiteConnection) sqLiteConnection;

        // Dereferences the connection so a null argument fails with NullPointerException before
        // any insert runs.
        connection.getClass();

        return robotDB.insertAdapter.insertAndReturnId(connection, robot);

    }
}
