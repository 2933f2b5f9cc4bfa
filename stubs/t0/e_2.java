// Stand-in for androidx.sqlite's framework open helper (obfuscated t0.e_2): opens the database with
// android.database.sqlite.SQLiteOpenHelper and hands creation and upgrades to the callback.
package t0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.common.api.internal.B_2;

import java.io.File;

public final class e_2 implements s0.b_2 {
    private final SQLiteOpenHelper helper;

    public e_2(Context context, String name, final B_2 callback, boolean useNoBackupDirectory) {
        String path = name;
        if (name != null && useNoBackupDirectory) {
            path = new File(context.getNoBackupFilesDir(), name).getAbsolutePath();
        }
        // Only onCreate and onUpgrade reach the callback; androidx also forwards onConfigure,
        // onDowngrade and onOpen; unforwarded downgrades throw here.
        helper = new SQLiteOpenHelper(context, path, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
