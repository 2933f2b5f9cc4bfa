// Stand-in for androidx.sqlite's open-helper configuration (obfuscated k2.e0_2).
package k2;

public final class e0_2 {
    /** Database name; null for an in-memory database. */
    public final String a;
    /** Whether the database file goes in the no-backup folder. */
    public final boolean b;
    /** The Context. */
    public final Object c;
    /** The open-helper callback. */
    public final Object d;

    public e0_2(Object context, String name, Object callback, boolean useNoBackupDirectory) {
        c = context;
        a = name;
        d = callback;
        b = useNoBackupDirectory;
    }
}
