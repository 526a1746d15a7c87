package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * The "PortAuthority" database: network card vendors by MAC prefix, and the services of well-known
 * ports. The setup tasks fill it; the device scan reads the vendors.
 */
public class WifiDatabase extends SQLiteOpenHelper {

    private static WifiDatabase instance;

    final Context context;

    private WifiDatabase(Context context) {
        super(context, "PortAuthority", null, 1);
        this.context = context;
    }

    /** One database for the application, made anew only when the application itself is new. */
    public static synchronized WifiDatabase getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new WifiDatabase(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ouis (prefix TEXT PRIMARY KEY, vendor TEXT NOT NULL)");
        db.execSQL("CREATE TABLE ports (port INTEGER PRIMARY KEY, service TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** True once both the vendors and the ports are filled in. */
    public boolean isReady() {
        SQLiteDatabase db = getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "ouis") > 0 && DatabaseUtils.queryNumEntries(db, "ports") > 0;
    }

    /** prefix: the first three octets of a MAC address, as "B8:27:EB". */
    public void insertVendor(String prefix, String vendor) {
        ContentValues values = new ContentValues();
        values.put("prefix", prefix.toUpperCase(Locale.US));
        values.put("vendor", vendor);
        getWritableDatabase().insertWithOnConflict("ouis", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertPort(int port, String service) {
        ContentValues values = new ContentValues();
        values.put("port", port);
        values.put("service", service);
        getWritableDatabase().insertWithOnConflict("ports", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The vendor whose prefix the MAC address starts with; "Unknown vendor" where none is known. */
    public String getVendor(String macAddress) {
        if (macAddress != null && macAddress.length() >= 8) {
            String prefix = macAddress.substring(0, 8).replace('-', ':').toUpperCase(Locale.US);
            try (Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT vendor FROM ouis WHERE prefix = ?", new String[]{prefix})) {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return "Unknown vendor";
    }
}
