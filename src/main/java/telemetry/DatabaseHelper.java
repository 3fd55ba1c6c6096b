/*
 * Opens a SQLite database at schema version 1. When the file is first created it runs each
 * statement of the config's schema in order, and an upgrade runs nothing.
 */
package telemetry;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

   private final DatabaseConfig config;

   public DatabaseHelper(Context context, String name, DatabaseConfig config) {
      super(context, name, null, 1);
      this.config = config;
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      for (String statement : config.schema) {
         database.execSQL(statement);
      }
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }
}
