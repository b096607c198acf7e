/*
 * Keeps the app's SQLite file in step with a SQL script shipped as an asset. updateDataBase reads
 * the user version of an existing file and returns when it is at least DB_VERSION; otherwise it
 * reads the whole script, deletes the old file, replays each statement inside one transaction and
 * stamps the new version. onCreate and onUpgrade do nothing, so the schema and data come only from
 * the script, and callers run updateDataBase before getWritableDatabase.
 */
package com.taltaren.rahnamaayetraffic.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's copy of the bundled database. updateDataBase() builds that copy from the
 * traffic.sql asset when it is missing or older than DB_VERSION.
 */
public class DBHelper extends SQLiteOpenHelper {

    static final String DB_NAME = "traffic.db";
    static final String DB_ASSET = "traffic.sql";
    /**
     * Raising this makes every existing copy, whose stored version is lower, be rebuilt on the
     * next updateDataBase call.
     */
    static final int DB_VERSION = 1;
    Context context;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public void updateDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            SQLiteDatabase current = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // getVersion reads SQLite's user_version, which setVersion below writes; a file never
            // stamped has 0 and counts as outdated.
            int version = current.getVersion();
            current.close();
            if (version >= DB_VERSION) {
                return;
            }
        }
        InputStream in = context.getAssets().open(DB_ASSET);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 at end of stream, and the > 0 test stops the copy there.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        in.close();
        // Releases any connection this helper holds before the file under it is deleted.
        close();
        context.deleteDatabase(DB_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.beginTransaction();
        // Each statement of the script ends with a semicolon at the end of a line.
        for (String statement : out.toString("UTF-8").split(";\\s*\\n")) {
            // Splitting can leave whitespace-only pieces, such as the text after the last
            // semicolon, and these are skipped.
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
        // The version is stamped and the transaction marked successful only after every statement
        // has run; endTransaction then commits.
        db.setVersion(DB_VERSION);
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
