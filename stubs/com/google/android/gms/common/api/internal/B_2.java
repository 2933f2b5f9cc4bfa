// Stand-in for androidx.sqlite's open-helper callback (obfuscated B_2): the schema version and its set-up.
package com.google.android.gms.common.api.internal;

import android.database.sqlite.SQLiteDatabase;

public abstract class B_2 {
    public final int version;

    public B_2(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
