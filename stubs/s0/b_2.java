// Stand-in for androidx.sqlite's open helper (obfuscated s0.b_2).
package s0;

import android.database.sqlite.SQLiteDatabase;

public interface b_2 {
    SQLiteDatabase getWritableDatabase();
}
