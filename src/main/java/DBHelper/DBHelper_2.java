package DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The asana database. A row of table asan is (id, Yname_hind, details, image, favourite): the
 * name at index 1, the text for the detail screen at 2, the drawable name at 3 and the favourite
 * flag (0 or 1) at 4. Table disease pairs each disease with the asanas that help it.
 */
public class DBHelper_2 extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "yoga.db";

    private static final String[][] ASANS = {
            {"Tadasana", "Mountain pose. Stand tall, feet together, and stretch the arms overhead on tiptoe. Improves posture and balance.", "tadasana"},
            {"Vrikshasana", "Tree pose. Stand on one leg, the other sole on the inner thigh, palms joined overhead. Builds balance and focus.", "vrikshasana"},
            {"Bhujangasana", "Cobra pose. Lie face down, palms under the shoulders, and lift the chest. Strengthens the spine and eases back pain.", "bhujangasana"},
            {"Trikonasana", "Triangle pose. Feet wide apart, bend sideways to the shin, the other arm up. Stretches the sides and aids digestion.", "trikonasana"},
            {"Paschimottanasana", "Seated forward bend. Legs out straight, bend from the hips to hold the feet. Calms the mind and aids digestion.", "paschimottanasana"},
            {"Shavasana", "Corpse pose. Lie on the back, palms up, and relax each part of the body. Relieves stress and lowers blood pressure.", "shavasana"},
    };

    private static final String[][] DISEASES = {
            {"Back pain", "Bhujangasana, Trikonasana"},
            {"Diabetes", "Paschimottanasana, Bhujangasana"},
            {"High blood pressure", "Shavasana, Tadasana"},
            {"Indigestion", "Paschimottanasana, Trikonasana"},
            {"Stress and insomnia", "Shavasana, Vrikshasana"},
            {"Poor posture", "Tadasana, Vrikshasana"},
    };

    public DBHelper_2(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table asan (id integer primary key, Yname_hind text, details text, image text, favourite integer not null default 0)");
        db.execSQL("create table disease (_id integer primary key, name text, asans text)");
        for (String[] asan : ASANS) {
            db.execSQL("insert into asan (Yname_hind, details, image) values (?, ?, ?)", asan);
        }
        for (String[] disease : DISEASES) {
            db.execSQL("insert into disease (name, asans) values (?, ?)", disease);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every asana, in the row layout that the class comment gives. */
    public Cursor getAllAsans() {
        return getReadableDatabase().rawQuery("select * from asan", null);
    }

    /** The asana of that name, at most one row. */
    public Cursor getAsan(String name) {
        return getReadableDatabase().rawQuery("select * from asan where Yname_hind = ?", new String[]{name});
    }

    /** The asanas marked favourite. */
    public Cursor getFavourites() {
        return getReadableDatabase().rawQuery("select * from asan where favourite = 1", null);
    }

    public boolean isFavourite(String name) {
        Cursor c = getAsan(name);
        try {
            return c.moveToFirst() && c.getInt(4) == 1;
        } finally {
            c.close();
        }
    }

    public void setFavourite(String name, boolean favourite) {
        getWritableDatabase().execSQL("update asan set favourite = ? where Yname_hind = ?", new Object[]{favourite ? 1 : 0, name});
    }

    /** Each disease (_id, name, asans), asans naming the asanas that help it. */
    public Cursor getDiseases() {
        return getReadableDatabase().rawQuery("select * from disease", null);
    }
}
