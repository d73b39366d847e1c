/*
 * Gives access to a prebuilt SQLite file named Main that ships in the app assets.
 * CopyDataBaseFromAsset or openDataBase copies that asset into the app's databases directory when
 * the file is not there yet. The query methods then open the file through SQLiteOpenHelper, build
 * SQL by appending the category id, and map chosen cursor columns into Category, Message or
 * RowsData objects. Each query closes both the cursor and the database before returning. The
 * static ctx set by the constructor is used by every method, including the static path helper, so
 * an instance must exist before any of them runs.
 */
package com.pelnefen.beststatus;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper_new extends SQLiteOpenHelper {
    /**
     * One name serves both as the asset to copy and as the database file that getReadableDatabase
     * opens, which ties the copy step to the queries.
     */
    private static final String DATABASE_NAME = "Main";
    private static final int DATABASE_VERSION = 9;
    private static final String DB_PATH_SUFFIX = "/databases/";

    private static String[] table_name = {"breakfast","cake","chatni","chinese","curry","drinks","fastfood","gujrati","icecreams","puri_naan","nonveg","punjabi","rice","snacks","soups","south","sweets","papad","pickle","raita","salad"};
    /**
     * Static, so each new helper overwrites it, and every instance then uses the most recently
     * passed context.
     */
    static Context ctx;

    public SqlLiteDbHelper_new(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context;
    }

    /**
     * No tables are created or migrated here, so the queries below depend on the tables already
     * present in the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Copies the prebuilt database from the assets unless it already exists
    public void CopyDataBaseFromAsset() throws IOException {
        // An existing file at the database path means the copy already happened, so a second call
        // leaves that file untouched.
        if (ctx.getDatabasePath(DATABASE_NAME).exists()) {
            Log.e("Database", "db already exist");
            return;
        }

        Log.e("Database", "New database has been copied to device!");

        InputStream dbInputStream = ctx.getAssets().open(DATABASE_NAME);
        // Resolves to dataDir plus /databases/Main; the directory is created first because
        // FileOutputStream does not create missing parent directories.
        String outFileName = getDatabasePath();
        File f = new File(ctx.getApplicationInfo().dataDir
                + DB_PATH_SUFFIX);
        if (!f.exists()) {
            f.mkdir();
        }
        OutputStream dbOutputStream = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int length;


            // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
            while ((length = dbInputStream.read(buffer)) > 0) {
                dbOutputStream.write(buffer, 0, length);
            }

        dbOutputStream.flush();
        dbOutputStream.close();
        dbInputStream.close();

        Log.e("Database", "New database has been copied to device! success");
    }

    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    /**
     * Copies the asset if the file is missing, then opens it read-write with CREATE_IF_NECESSARY;
     * an IOException from the copy is rethrown as a RuntimeException.
     */
    public SQLiteDatabase openDataBase() throws SQLException {
        File dbFile = ctx.getDatabasePath(DATABASE_NAME);

        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
                Log.e("copy database", "sucess");

            } catch (IOException e) {
                Log.e("copy database", "Error creating source database");
                throw new RuntimeException("Error creating source database", e);
            }
        }

        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(dbFile.getPath(),
                null, SQLiteDatabase.CREATE_IF_NECESSARY
                        | SQLiteDatabase.NO_LOCALIZED_COLLATORS
                        | SQLiteDatabase.OPEN_READWRITE);
        return checkDB;
    }


    /**
     * Reads columns 0, 1 and 2 as ID, title and count for each row of English_status_new except
     * cat_id 27, and returns an empty list when no row matches.
     */
    public ArrayList<Category> getAllCategories() {
        ArrayList<Category> categoryList = new ArrayList<Category>();

        // Select All Query
        String selectQuery = "SELECT * FROM English_status_new where cat_id NOT IN(27)";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Category rowdata = new Category();
                rowdata.setID(cursor.getInt(0));
                rowdata.setTitle(cursor.getString(1));
                rowdata.setCount(cursor.getInt(2));
                // Adding category to list
                categoryList.add(rowdata);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return category list
        return categoryList;
    }

    /**
     * The id is concatenated into the SQL, so id 4 gives cat_id=4; columns 1, 3 and 4 become
     * description, bookmark and read, and column 2 is not read.
     */
    public ArrayList<Message> getAllMessages(int id) {
        ArrayList<Message> mymessage = new ArrayList<Message>();
        Log.e("id value",String.valueOf(id));
        // Select All Query

        String selectQuery = "Select * from English_newstatus where cat_id="+String.valueOf(id);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Message rowdata = new Message();
                rowdata.setID(cursor.getInt(0));
                rowdata.setDescription(cursor.getString(1));
                rowdata.setBookmark(cursor.getInt(3));
                rowdata.setRead(cursor.getInt(4));
                // Adding message to list
                mymessage.add(rowdata);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return message list

        return mymessage;
    }

    // Getting all rows of a category
    public ArrayList<RowsData> getAllRows(int id) {
        // Queries the same table as getAllMessages but maps the columns differently: index 3
        // becomes the ID, 1 the title and 2 the bookmark.
        ArrayList<RowsData> mylist = new ArrayList<RowsData>();
        Log.e("id value", String.valueOf(id));
        // Select All Query
        String selectQuery = "select * from English_newstatus where cat_id="+String.valueOf(id);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list

        if (cursor.moveToFirst()) {
            do {
                RowsData rowdata = new RowsData();
                rowdata.setID(cursor.getInt(3));
                rowdata.setTitle(cursor.getString(1));
                rowdata.setBookmark(cursor.getInt(2));

                // Adding row to list
                mylist.add(rowdata);

            } while (cursor.moveToNext());
        }

        // return row list
        cursor.close();
        db.close();

        return mylist;
    }


    /**
     * Marks one row of the Messages table as read by its _id; for example, nID 7 runs the update
     * with WHERE _id=7.
     */
    public void setRead(int nID) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("UPDATE Messages SET Read='1' WHERE _id="+nID);
        sqLiteDatabase.close();

    }
    // Set Like by ID
    public void setLike(int nID) {
        // Follows the same pattern as setRead but sets the Like column to '1'.
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("UPDATE Messages SET Like='1' WHERE _id="+nID);
        sqLiteDatabase.close();

    }

    private static boolean doesDatabaseExist(ContextWrapper contextWrapper,
                                             String dbName) {
        File dbFile = contextWrapper.getDatabasePath(dbName);
        return dbFile.exists();
    }


}
