/*
 * Opens DatabaseHelper on a new database under Robolectric. It checks that the statements in
 * DatabaseConfig were run on creation, and that the resulting table stores and returns a row.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = DatabaseHelperTest.LibraryApplication.class)
public class DatabaseHelperTest {
    /** The library needs no app start: a plain Application instead of the manifest's. */
    public static class LibraryApplication extends Application {
    }

    @Test
    public void newDatabaseHasTheConfiguredSchemaAndKeepsRows() {
        // The config holds one table statement and one index statement. Once the database is
        // opened, both names must appear in sqlite_master.
        DatabaseConfig config = new DatabaseConfig(
                "CREATE TABLE event (name TEXT NOT NULL, count INTEGER)",
                "CREATE INDEX event_name ON event (name)");
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "telemetry.db", config);
        // Opening the database for writing is what brings it into being here, so the schema is
        // checked only after this call.
        SQLiteDatabase database = helper.getWritableDatabase();
        // A count of 2 means both the table and its index were created.
        try (Cursor schema = database.rawQuery("SELECT name FROM sqlite_master WHERE name IN (?, ?)", new String[] {"event", "event_name"})) {
            assertEquals(2, schema.getCount());
        }
        database.execSQL("INSERT INTO event (name, count) VALUES (?, ?)", new Object[] {"start", 3});
        // Reading back the inserted count by name shows the NOT NULL name column and the index
        // accept ordinary rows.
        try (Cursor rows = database.rawQuery("SELECT count FROM event WHERE name = ?", new String[] {"start"})) {
            assertTrue(rows.moveToFirst());
            assertEquals(3, rows.getInt(0));
        }
        helper.close();
    }
}
