/*
 * Ships a prebuilt SQLite database as an app asset, copies it into the app's database folder, and
 * answers read-only lookups against its master tables of states, districts, blocks, villages, post
 * offices, health facilities, contraceptive methods, PNC periods and immunizations. createDataBase
 * must run before the query methods, because onCreate builds no tables and the tables exist only
 * in the copied file. List queries return a String[rows+1][2] of name and code. Row 0 of that
 * array is a "Select"/"Select" placeholder, so a chooser's first entry means nothing is picked.
 * Single-value lookups return the column from the last matching row, or an empty string when none
 * match. Each query method obtains the helper's database through getReadableDatabase and closes it
 * before returning.
 */
package com.garreno.nhmwb.ebms.data.ui.datamanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns off the lint check for hard-coded /sdcard paths. DB_PATH is worked out at run time from
 * getDatabasePath in the constructor.
 */
@SuppressLint("SdCardPath")
public class LocalDataManager extends SQLiteOpenHelper {
	//local db tables
	public static final String LOCAL_ST_DT_INFO = "mst_st_dt";
	/**
	 * These are the table names stored in the asset database. The query strings below write table
	 * names inline, so renaming a table means editing each SQL string as well as these constants.
	 */
	public static final String LOCAL_MST_INFO = "mst_dt_bk_ub_vl";
	public static final String LOCAL_HLTH_MST_INFO = "mst_dt_hlth_info";
	public static final String LOCAL_ANC_PPC_METHOD = "mst_ppc_method";
	public static final String LOCAL_PNC_PERIOD = "mst_pnc_period";
	public static final String LOCAL_MST_IMM_GRP = "mst_imm_grp";
	public static final String LOCAL_MST_IMM_DTL = "mst_imm_dtl";
	public static final String LOCAL_HLTH_FACI_TYPE = "mst_hlth_faci_type";
	public static final String LOCAL_HLTH_FACI = "mst_hlth_faci";
	public static final String LOCAL_MST_PO = "mst_po";

    /**
     * This must name the same file that SQLiteOpenHelper opens for DATABASE_NAME. Otherwise the
     * copy, openDataBase and the query methods would each work on different files. The
     * constructor therefore takes the folder from the context's database path.
     */
    private static String DB_PATH;
    /**
     * This is both the file name SQLiteOpenHelper opens and the asset name copyDataBase reads, so
     * the bundled file must carry exactly this name.
     */
    private static final String DATABASE_NAME="wb_mcts_info.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which changes
     * nothing in the file. The contents are replaced only by copyDataBase.
     */
    private static final int DATABASE_VERSION=10;
	/**
	 * Set only by openDataBase and closed in close(). The query methods do not read it; they work
	 * on the helper-managed handle from getReadableDatabase.
	 */
	private SQLiteDatabase myDataBase;
	/**
	 * Used to reach the asset manager during the copy.
	 */
	private final Context myContext;

	public LocalDataManager(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		// getDatabasePath returns the full path of the database file. getParent strips the file
		// name, and the trailing slash is added so that DB_PATH + DATABASE_NAME rebuilds that same
		// path. DB_PATH is static, so every new instance rewrites it, and all instances see the
		// value from the latest constructor.
		DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	public void createDataBase() throws IOException {
		// Probes whether a readable database file is already in place; the result decides whether
		// the asset copy runs.
		boolean isDBExist = checkDataBase();
		System.out.println("createDataBase....." + isDBExist);
		if(isDBExist){
			System.out.println("createDataBase_if");
			System.out.println("createDataBase = "+AppContext.BOO_DB_UPGRADE);
			// With an existing file, the asset is copied over it only when the app-wide upgrade
			// flag is true. Otherwise the installed file is kept as it is.
			if (AppContext.BOO_DB_UPGRADE) {
				System.out.println("BOO_DB_UPGRADE_if");
				// Opening through the helper first makes the database folder and file exist before
				// FileOutputStream writes to that path. FileOutputStream does not create missing
				// parent directories.
				this.getReadableDatabase();
				try {
					copyDataBase();
				} catch (IOException e) {
					// The checked IOException is rethrown as an Error. Callers that catch
					// IOException therefore do not see a copy failure; it propagates as an
					// unchecked throwable.
					throw new Error("Error copying database");
				}
			} else {
				System.out.println("BOO_DB_UPGRADE_else");
			}
		} else {
			System.out.println("createDataBase_else");
			// This is the same preparation as the upgrade branch: the helper creates the file so
			// the folder exists, then the asset's bytes overwrite it.
			this.getReadableDatabase();
			try{
				copyDataBase();
			}catch(IOException e){
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Returns true when the file opens read-only. A missing or unreadable file raises
	 * SQLiteException, which is swallowed here and leaves checkDB null, so the result is false.
	 */
	private boolean checkDataBase() { 
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DATABASE_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {}
		if (checkDB != null) {
			// The probe handle is closed at once so it is not left open while copyDataBase
			// overwrites the file.
			checkDB.close();
		}
		return checkDB == null ? false : true;
	}

	private void copyDataBase() throws IOException {
		// Copies the asset byte for byte to DB_PATH + DATABASE_NAME. FileOutputStream truncates
		// any existing file at that path first.
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
		String outFileName = DB_PATH + DATABASE_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop. For instance, a 2,500-byte asset
		// read in full chunks is written as 1,024, 1,024 and 452 bytes.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		// Flushing before close pushes any buffered bytes to the file; the input stream is closed
		// last.
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DATABASE_NAME;
		// Opens a separate read-only connection and keeps it in myDataBase. A failure to open
		// surfaces as an SQLException, since SQLiteException extends it.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		// Closes the connection from openDataBase, if one was opened, then lets the helper close
		// its own managed database.
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}

	/**
	 * Builds no tables. Every table the queries use has to come from the file copied by
	 * copyDataBase.
	 */
	@Override
	public void onCreate(SQLiteDatabase DB) { }
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs both versions and calls the empty onCreate, so an upgrade leaves the existing
        // tables and rows untouched.
        System.out.println("db_version = "+oldVersion+" , "+newVersion);
        onCreate(db);
	}

	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// Turning write-ahead logging off keeps the database in rollback-journal mode. Its
		// committed contents are then held in the single main file that copyDataBase writes, not
		// partly in a separate WAL file.
		db.disableWriteAheadLogging();
	}
	
	// Post office district details
		public String[][] selectPoDt() {

			// Lists each distinct district name and code from the post office table, sorted by
			// name. The array gets one row more than the cursor so row 0 can hold the placeholder.
			// For 3 districts it has length 4; for an empty table it has length 1, holding only
			// the placeholder.
			String[][] values = null;
			String str_sql;

			SQLiteDatabase db = this.getReadableDatabase();
			str_sql = "select distinct dt_name, dt_code from mst_po order by dt_name";
			System.out.println("SQL "+str_sql);
			Cursor dataCursor = db.rawQuery(str_sql, null);

			values = new String[dataCursor.getCount() + 1][2];

			values[0][0] = "Select";
			values[0][1] = "Select";

			// moveToFirst returns false on an empty cursor, which skips the loop and leaves only
			// the placeholder row. Otherwise rows fill indexes 1 up to the cursor count.
			if (dataCursor.moveToFirst()) {
				
				int index = 1;
				do {
					values[index][0] = dataCursor.getString(0);
					values[index][1] = dataCursor.getString(1);
					
					index++;
				} while (dataCursor.moveToNext());
			}
			dataCursor.close();
			// This closes the helper's shared database; the next query reopens it through
			// getReadableDatabase.
			db.close();

			return values;
		}

		
		// Post office block details
		public String[][] selectPoBk(String str_po_dt_cd) {

			// Returns the blocks of one post-office district, filtered by dt_code and sorted by
			// block name, in the same layout with row 0 as the placeholder.
			String[][] values = null;
			String str_sql;

			SQLiteDatabase db = this.getReadableDatabase();
			str_sql = "select distinct bk_name, bk_code from mst_po where dt_code = ? order by bk_name";
			Log.e("query :::", str_sql);
			// The district code goes in as a bound argument, so its text is never spliced into the
			// SQL.
			Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_po_dt_cd });

			values = new String[dataCursor.getCount() + 1][2];

			values[0][0] = "Select";
			values[0][1] = "Select";

			if (dataCursor.moveToFirst()) {
				
				int index = 1;
				do {
					values[index][0] = dataCursor.getString(0);
					values[index][1] = dataCursor.getString(1);
					index++;
				} while (dataCursor.moveToNext());
			}
			dataCursor.close();
			db.close();

			return values;
		}


		// Post office name details
		public String[][] selectPoName() {

			// Lists distinct post office name and code pairs across the whole table. There is no
			// filter and no ORDER BY, so row order is whatever SQLite returns.
			String[][] values = null;
			String str_sql;

			SQLiteDatabase db = this.getReadableDatabase();
			str_sql = "select distinct po_name, po_code from mst_po";
			Log.e("query :::", str_sql);
			Cursor dataCursor = db.rawQuery(str_sql, null);

			// DISTINCT applies to the name and code pair, so one name stored with two codes yields
			// two rows.
			values = new String[dataCursor.getCount() + 1][2];

			values[0][0] = "Select";
			values[0][1] = "Select";

			if (dataCursor.moveToFirst()) {

				int index = 1;
				do {
					values[index][0] = dataCursor.getString(0);
					values[index][1] = dataCursor.getString(1);
					index++;
				} while (dataCursor.moveToNext());
			}
			dataCursor.close();
			db.close();

			return values;
		}



		// District details
		public String[][] selectDt() {

			// Returns distinct districts from the district/block/village master, sorted by name,
			// with row 0 as the placeholder.
			String[][] values = null;
			SQLiteDatabase db = this.getReadableDatabase();
			String str_sql = "select distinct dt_name, dt_code from mst_dt_bk_ub_vl order by dt_name";
			System.out.println("SQL "+str_sql);
			Cursor dataCursor = db.rawQuery(str_sql, null);

			values = new String[dataCursor.getCount() + 1][2];

			values[0][0] = "Select";
			values[0][1] = "Select";

			if (dataCursor.moveToFirst()) {
				
				int index = 1;
				do {
					values[index][0] = dataCursor.getString(0);
					values[index][1] = dataCursor.getString(1);
					
					index++;
				} while (dataCursor.moveToNext());
			}
			dataCursor.close();
			db.close();

			return values;
		}
		
		// Block / urban body details
		public String[][] selectBkUb(String str_i_reg_dstc_cd, String str_i_lvl) {

			// Returns the blocks or urban bodies of a district. Both the district code and the
			// level value are bound parameters that must match exactly, so a level with no rows
			// gives only the placeholder.
			String[][] values = null;
			String str_sql;

			SQLiteDatabase db = this.getReadableDatabase();
			str_sql = "select distinct bk_name, bk_code from mst_dt_bk_ub_vl where dt_code = ? and lvl = ? order by bk_name";
			Log.e("query :::", str_sql);
			Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_i_reg_dstc_cd, str_i_lvl });

			values = new String[dataCursor.getCount() + 1][2];

			values[0][0] = "Select";
			values[0][1] = "Select";

			if (dataCursor.moveToFirst()) {
				
				int index = 1;
				do {
					values[index][0] = dataCursor.getString(0);
					values[index][1] = dataCursor.getString(1);
					index++;
				} while (dataCursor.moveToNext());
			}
			dataCursor.close();
			db.close();

			return values;
		}

		// selectVl details
		public String[][] selectVl(String str_rural_ward_cd) {

			// Returns villages whose bk_code equals the given code, sorted by village name. The
			// district is not part of the filter.
			String[][] values = null;
			String str_sql;

			SQLiteDatabase db = this.getReadableDatabase();
			str_sql = "select distinct vl_name, vl_code from mst_dt_bk_ub_vl where bk_code = ? order by vl_name";
			Log.e("query ::: ", str_sql);
			Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_rural_ward_cd });

			values = new String[dataCursor.getCount() + 1][2];

			values[0][0] = "Select";
			values[0][1] = "Select";

			if (dataCursor.moveToFirst()) {
				
				int index = 1;
				do {
					values[index][0] = dataCursor.getString(0);
					values[index][1] = dataCursor.getString(1);
					
					index++;
				} while (dataCursor.moveToNext());
			}
			dataCursor.close();
			db.close();

			return values;
		}
		
		
		// Health facility details
		public String[][] selectHlth(String str_cd, String str_lvl) {

			// str_lvl must be non-null, since equalsIgnoreCase is called on it.
			String[][] values = null;
			String str_sql;

			SQLiteDatabase db = this.getReadableDatabase();
			// A level of "1" picks every facility of the district except those whose hlth_lvl is
			// 'DH'. Any other value, such as "2", picks only the 'DH' facilities. Rows whose
			// hlth_lvl is NULL match neither query, because SQL comparisons with NULL are never
			// true.
			if (str_lvl.equalsIgnoreCase("1")) {
				str_sql = "select distinct hlth_name, hlth_code from mst_dt_hlth_info where dt_code = ? and hlth_lvl <> 'DH' order by hlth_name";
			} else {
				str_sql = "select distinct hlth_name, hlth_code from mst_dt_hlth_info where dt_code = ? and hlth_lvl = 'DH' order by hlth_name";
			}
			System.out.println("query ::: "+str_sql);
			Log.e("query ::: ", str_sql);
			Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_cd });

			values = new String[dataCursor.getCount() + 1][2];

			values[0][0] = "Select";
			values[0][1] = "Select";

			if (dataCursor.moveToFirst()) {
				
				int index = 1;
				do {
					values[index][0] = dataCursor.getString(0);
					values[index][1] = dataCursor.getString(1);
					
					index++;
				} while (dataCursor.moveToNext());
			}
			dataCursor.close();
			db.close();

			return values;
		}
		
		// Selct Inferred Referral Name details
		public String selectInferRefName(String hlth_code) {

			// Looks up a health facility name by its code. The loop overwrites the name on each
			// row: with two rows for the code the second row's name is returned, and with none the
			// result is "".
			String inferredRefErredName;
			String str_sql;

			SQLiteDatabase db = this.getReadableDatabase();
			str_sql = "select hlth_name from mst_dt_hlth_info where hlth_code = ?";
			System.out.println("SQL "+str_sql);
			Cursor dataCursor = db.rawQuery(str_sql, new String[] { hlth_code });

			if (dataCursor.moveToFirst()) {
				do {
				    inferredRefErredName = dataCursor.getString(0);
				} while (dataCursor.moveToNext());
			} else {
				inferredRefErredName = "";
			}
			dataCursor.close();
			db.close();
			return inferredRefErredName;
		}


    // State Details
    public String[][] selectSt() {

        // Returns distinct states from the state/district table, sorted by name, with row 0 as the
        // placeholder.
        String[][] values = null;
        String str_sql;

        SQLiteDatabase db = this.getReadableDatabase();
        str_sql = "select distinct st_name, st_code from mst_st_dt order by st_name";
        Cursor dataCursor = db.rawQuery(str_sql, null);

        values = new String[dataCursor.getCount()+1][2];

        values[0][0] = "Select";
        values[0][1] = "Select";

        if (dataCursor.moveToFirst()) {
            int index = 1;
            do {
                values[index][0] = dataCursor.getString(0);
                values[index][1] = dataCursor.getString(1);
                index++;
            }while (dataCursor.moveToNext());
        }
        dataCursor.close();
        db.close();
        return values;
    }
    // District Details
    public String[][] selectStDt(String str_st_cd) {

        // Returns the districts of the given state code, taken from the same table selectSt reads
        // and sorted by district name.
        String[][] values = null;
        String str_sql;

        SQLiteDatabase db = this.getReadableDatabase();
        str_sql = "select distinct dt_name, dt_code from mst_st_dt where st_code = ? order by dt_name";
        Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_st_cd });

        values = new String[dataCursor.getCount()+1][2];

        values[0][0] = "Select";
        values[0][1] = "Select";

        if (dataCursor.moveToFirst()) {
            int index = 1;
            do {
                values[index][0] = dataCursor.getString(0);
                values[index][1] = dataCursor.getString(1);
                index++;
            }while (dataCursor.moveToNext());
        }
        dataCursor.close();
        db.close();
        return values;
    }
	
	// Expected Facility For Delivery details
	public String[][] selectExpFaciDelv() {

		// Returns facility types for the module value 'PW2', which is fixed in the SQL. There is
		// no ORDER BY, so the order follows storage.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct faci_type, faci_cd from mst_hlth_faci_type where module ='PW2'";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, null);

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Ref Facility Type details
	public String[][] selectRefFaci() {

		// Same layout as selectExpFaciDelv, but for module 'PAR'. selectRefFaciNm resolves a code
		// from this list back to its type name.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct faci_type, faci_cd from mst_hlth_faci_type where module = 'PAR'";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, null);

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Ref Facility Place Name details
	public String[][] selectPlaceNm(String str_faci_cd) {

		// Returns the facilities of one facility type, as name and code, sorted by facility name.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct facil_name, facil_code from mst_hlth_faci where faci_cd = ? order by facil_name";
		System.out.println("str_sql = "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_faci_cd });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Selected place name details
	
	public String selectRefFaciPlaceName(String facilCode, String faciCode) {

		// Matches on both the facility code and the type code. It returns "" when the pair is
		// absent, including when the code exists only under another type.
		String placeName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select facil_name from mst_hlth_faci where facil_code = ? and  faci_cd = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { facilCode, faciCode });

		if (dataCursor.moveToFirst()) {
			do {
			    placeName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			placeName = "";
		}
		dataCursor.close();
		db.close();
		return placeName;
	}
	
	// Place Of Abortion facility type details
	public String[][] selectAbortionFaci() {

		// Returns facility types for module 'PA', unsorted.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct faci_type, faci_cd from mst_hlth_faci_type where module ='PA'";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, null);

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Place Of Abortion District Name details
	public String[][] selectAborDistNm(String str_faci_cd) {

		// Lists districts that have at least one facility of the given type. They come from the
		// facility table rather than the district master, so districts without such facilities do
		// not appear.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct dt_name, dt_code from mst_hlth_faci where faci_cd = ? order by dt_name";
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_faci_cd });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Place Of Abortion District Name Based Name details
	public String selectAborDistNmByCode(String str_faci_cd, String districtCode) {

		// Resolves a district code to its name, restricted to rows of the given facility type. If
		// the district has no facility of that type, the result is "".
		String distName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct dt_name from mst_hlth_faci where faci_cd = ? and dt_code = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_faci_cd, districtCode });

		if (dataCursor.moveToFirst()) {
			do {
				distName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			distName = "";
		}
		dataCursor.close();
		db.close();
		return distName;
	}
	
	// Place Of Abortion Block Name details
	public String[][] selectAborBkNm(String str_dt_cd) {

		// Lists the blocks present in the facility table for a district, across all facility
		// types.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct bk_name, bk_code from mst_hlth_faci where dt_code = ? order by bk_name";
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_dt_cd });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Place Of Abortion Block Name details PG2
	public String[][] selectAborBkNmPG2(String str_faci_cd, String distCode) {

		// Like selectAborBkNm, but also narrowed to one facility type, so only blocks that hold
		// that type are listed.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct bk_name, bk_code from mst_hlth_faci where faci_cd = ? and dt_code = ? order by bk_name";
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_faci_cd, distCode });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}

	// Place Of Abortion Place Name details
	public String[][] selectAborPlaceNmByDtFaciCd(String str_dt_cd, String str_faci_cd) {

		// Filters facilities by district and type. The arguments bind in order: district code
		// first, then facility type code, matching the placeholders in the SQL.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct facil_name, facil_code from mst_hlth_faci where dt_code = ? and faci_cd = ? order by facil_name";
		System.out.println("str_sql dt fc = " + str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_dt_cd, str_faci_cd });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Place Of Abortion Place Name details
	public String[][] selectAborPlaceNmByDtBkFaciCd(String str_dt_cd, String str_bk_cd, String str_faci_cd) {

		// Adds the block to the filter. The three arguments bind in order to dt_code, bk_code and
		// faci_cd.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct facil_name, facil_code from mst_hlth_faci where dt_code = ? and bk_code = ? and faci_cd = ? order by facil_name";
		System.out.println("str_sql = "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_dt_cd, str_bk_cd, str_faci_cd });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Place Of Abortion Place Name details PG2
	public String selectPlaceNamePG2(String facilCode, String faciCode) {

		// Runs the same query as selectRefFaciPlaceName, so it returns the same value for the same
		// arguments.
		String placeName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select facil_name from mst_hlth_faci where facil_code = ? and  faci_cd = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { facilCode, faciCode });

		if (dataCursor.moveToFirst()) {
			do {
			    placeName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			placeName = "";
		}
		dataCursor.close();
		db.close();
		return placeName;
	}
	
	// Place Of Abortion Place Name details
	public String[][] selectAborPlaceNm(String str_faci_cd) {

		// Same SQL as selectPlaceNm: it lists facilities of one type with no district or block
		// filter.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct facil_name, facil_code from mst_hlth_faci where faci_cd = ? order by facil_name";
		System.out.println("str_sql = "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_faci_cd });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// PW Anc contraceptive Methods details
	public String[][] selectPwAncContrMeth() {

		// Returns contraceptive methods, as name and id, sorted by name.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct ppc_name, ppc_id from mst_ppc_method order by ppc_name";
		Cursor dataCursor = db.rawQuery(str_sql, null);

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// PW Anc contraceptive Methods Name details
	public String selectAncContrMethName(String methodId) {

		// Maps a method id back to its name, or "" if the id is unknown. DISTINCT folds repeated
		// rows with the same name into one.
		String placeName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct ppc_name from mst_ppc_method where ppc_id = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { methodId });

		if (dataCursor.moveToFirst()) {
			do {
			    placeName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			placeName = "";
		}
		dataCursor.close();
		db.close();
		return placeName;
	}
	
	// Place of Delivery details form facility_type table
	public String[][] selectPlaceDelvry(String str_module) {

		// Returns facility types for a caller-chosen module value, bound as a parameter, where the
		// lists above fix the module in the SQL.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct faci_type, faci_cd from mst_hlth_faci_type where module = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_module });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// place of delivery name, data retrived from facility code stored in facility_tyep table
	public String selectPlaceDelvryName(String str_module, String faciCode) {

		// Resolves a facility type code within one module to its type name. The same code under
		// another module does not match.
		String placeName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select faci_type from mst_hlth_faci_type where module = ? and  faci_cd = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_module, faciCode });

		if (dataCursor.moveToFirst()) {
			do {
			    placeName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			placeName = "";
		}
		dataCursor.close();
		db.close();
		return placeName;
	}
	
	// Location of Delivery Faility Name details
	public String selectLocDelvryName(String str_faci_cd, String str_plc_cd) {

		// Uses the same filter as selectRefFaciPlaceName with the arguments in the opposite order:
		// type code first, then facility code.
		String placeName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select facil_name from mst_hlth_faci where faci_cd = ? and facil_code = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_faci_cd, str_plc_cd });

		if (dataCursor.moveToFirst()) {
			do {
			    placeName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			placeName = "";
		}
		dataCursor.close();
		db.close();
		return placeName;
	}
	
	// Place of Delivery Details for child registration
	public String[][] selectPlaceDlvyForChldReg(String str_module, String faciCode) {

		// Narrows the module list to one type code. The result is the placeholder plus one row per
		// distinct type name stored for that module and code. An unknown pair gives only the
		// placeholder.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct faci_type, faci_cd from mst_hlth_faci_type where module = ? and faci_cd = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_module, faciCode });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	//This function is used to retrive name of place of delivery for child registration based on the
	//facility type in mst_hlth_faci table
	public String[][] selectPlaceNmForChldReg(String str_faci_cd, String facilCode) {

		// Does the same for facilities: one facility code within one type, returned in list form
		// after the placeholder.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct facil_name, facil_code from mst_hlth_faci where faci_cd = ? and facil_code = ?";
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_faci_cd, facilCode });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// PNC Period details
	public String[][] selectPncPeriod() {

		// Returns PNC periods as name and code. There is no ORDER BY, so the order follows
		// storage.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct pp_name, code from mst_pnc_period";
		Cursor dataCursor = db.rawQuery(str_sql, null);

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Immunization Group details
	public String[][] selectImmunizationGrp() {

		// Returns only groups whose status equals 'Active' exactly. SQLite's = is case-sensitive
		// for text by default, so a row marked 'active' would be left out.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct imm_grpnm, imm_grpid from mst_imm_grp where status ='Active'";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, null);

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Immunization details
	public String[][] selectImmunization(String groupId) {

		// Returns the immunizations of one group id, unsorted.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct imm_nm, imm_id from mst_imm_dtl where imm_grpid = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { groupId });

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Immun mar spinner details
	public String[][] selectImmunSpn(String selectedImmuID) {

		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		// Turns a comma-separated id list into one bound parameter per id. For "'12', '15'" the
		// split gives "'12'" and " '15'"; trimming and quote stripping then give "12" and "15",
		// and the SQL becomes in(?,?).
		String[] immIds = selectedImmuID.split(",");
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < immIds.length; i++) {
			String immId = immIds[i].trim();
			// The length check keeps a lone "'" from reaching substring(1, 0), which would throw;
			// such a token is bound unchanged.
			if (immId.length() >= 2 && immId.startsWith("'") && immId.endsWith("'")) {
				immId = immId.substring(1, immId.length() - 1);
			}
			immIds[i] = immId;
			// The first placeholder has no leading comma, so the list stays valid. An empty input
			// string still yields one token "" and thus one placeholder, bound as an empty string.
			placeholders.append(i == 0 ? "?" : ",?");
		}
		// Only the placeholders are concatenated into the SQL; the id values travel as bind
		// arguments in immIds, whose length always equals the placeholder count.
		str_sql = "select distinct imm_nm, imm_id from mst_imm_dtl where imm_id in(" + placeholders + ")";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, immIds);

		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Immunizetion Name Data Based on Id details
	public String selectImmuName(String immuId) {

		// Maps an immunization id to its name, or "" when the id has no row.
		String immuName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct imm_nm from mst_imm_dtl where imm_id = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { immuId });

		if (dataCursor.moveToFirst()) {
			do {
			    immuName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			immuName = "";
		}
		dataCursor.close();
		db.close();
		return immuName;
	}
	
	// Immunizetion ID Data Based on Name details
	public String selectImmuId(String immuName) {

		// Looks up an id by exact name match. If two ids share a name, the last row returned wins.
		String immuId;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct imm_id from mst_imm_dtl where imm_nm = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { immuName });

		if (dataCursor.moveToFirst()) {
			do {
			    immuId = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			immuId = "";
		}
		dataCursor.close();
		db.close();
		return immuId;
	}
	
	// District list details by block code
	public String[][] selectDtByBk(String str_bk_cd) {

		// Lists the districts that contain the given block code. A block code found under several
		// districts produces one row per district.
		String[][] values = null;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct dt_name, dt_code from mst_dt_bk_ub_vl where bk_code = ? order by dt_name";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { str_bk_cd });
		values = new String[dataCursor.getCount() + 1][2];

		values[0][0] = "Select";
		values[0][1] = "Select";

		if (dataCursor.moveToFirst()) {
			
			int index = 1;
			do {
				values[index][0] = dataCursor.getString(0);
				values[index][1] = dataCursor.getString(1);
				
				index++;
			} while (dataCursor.moveToNext());
		}
		dataCursor.close();
		db.close();

		return values;
	}
	
	// Ref Facility Name Data Based on Id Details
	public String selectRefFaciNm(String faciCode) {

		// Resolves a type code only within module 'PAR', the same module selectRefFaci lists.
		String faciName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select faci_type from mst_hlth_faci_type where module ='PAR' and  faci_cd = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { faciCode });

		if (dataCursor.moveToFirst()) {
			do {
			    faciName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			faciName = "";
		}
		dataCursor.close();
		db.close();
		return faciName;
	}
	
	// Ref Facility Place Name details
	public String selectRefFaciPlaceNm(String faciCode) {

		// Filters on facility code alone, unlike selectRefFaciPlaceName. If the code appears under
		// several types, the last row's name is returned.
		String faciPlaceName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select facil_name from mst_hlth_faci where facil_code = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { faciCode });

		if (dataCursor.moveToFirst()) {
			do {
			    faciPlaceName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			faciPlaceName = "";
		}
		dataCursor.close();
		db.close();
		return faciPlaceName;
	}
	
	// Ref Facility Name Data Based on Id Details
	public String selectRefFaciNm_pnc(String faciCode) {

		// Same as selectRefFaciNm, but for module 'MP'.
		String faciName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select faci_type from mst_hlth_faci_type where module ='MP' and  faci_cd = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { faciCode });

		if (dataCursor.moveToFirst()) {
			do {
			    faciName = dataCursor.getString(0);
			} while (dataCursor.moveToNext());
		} else {
			faciName = "";
		}
		dataCursor.close();
		db.close();
		return faciName;
	}
	
	/**
	 * Resolves a district code through the district/block/village master. selectDistrictNameOthSt
	 * uses the state/district table instead, so a code present in only one table resolves in only
	 * that method.
	 */
	public String selectDistrictName(String distCode){
		String distName;
		String str_sql;
		
		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct dt_name from mst_dt_bk_ub_vl where dt_code = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { distCode });
		
		if(dataCursor.moveToFirst()){
			do{
				distName =dataCursor.getString(0);
			}while(dataCursor.moveToNext());			
		}else{
			distName = "";
			}
		dataCursor.close();
		db.close();
		return distName;
	}
	
	/**
	 * Returns the district name from the state/district table, or "" if the code is absent there.
	 */
	public String selectDistrictNameOthSt(String distCode){
		String distName;
		String str_sql;
		
		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct dt_name from mst_st_dt where dt_code = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { distCode });
		
		if(dataCursor.moveToFirst()){
			do{
				distName =dataCursor.getString(0);
			}while(dataCursor.moveToNext());			
		}else{
			distName = "";
			}
		dataCursor.close();
		db.close();
		return distName;
	}
	
	/**
	 * Returns the block or urban body name, matched on district and block code together. A block
	 * code paired with the wrong district gives "".
	 */
	public String selectUrbanName(String distCode, String blckCode){
		String urbName;
		String str_sql;
		
		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct bk_name from mst_dt_bk_ub_vl where dt_code = ? and bk_code = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { distCode, blckCode });
		
		if(dataCursor.moveToFirst()){
			do{
				urbName =dataCursor.getString(0);
			}while(dataCursor.moveToNext());			
		}else{
			urbName = "";
			}
		dataCursor.close();
		db.close();
		return urbName;
	}
	
	/**
	 * Returns the village name by village code alone. If a code repeats with different names, the
	 * last row wins.
	 */
	public String selectVillageName(String vlCode){
		String vlName;
		String str_sql;
		
		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct vl_name from mst_dt_bk_ub_vl where vl_code = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { vlCode });
		
		if(dataCursor.moveToFirst()){
			do{
				vlName =dataCursor.getString(0);
			}while(dataCursor.moveToNext());			
		}else{
			vlName = "";
			}
		dataCursor.close();
		db.close();
		return vlName;
	}
	
	/**
	 * Maps a state code to its name from the state/district table. DISTINCT folds the one name,
	 * repeated on each district row, into a single row.
	 */
	public String selectStateName(String stateCode){
		String stateName;
		String str_sql;

		SQLiteDatabase db = this.getReadableDatabase();
		str_sql = "select distinct st_name from mst_st_dt where st_code = ?";
		System.out.println("SQL "+str_sql);
		Cursor dataCursor = db.rawQuery(str_sql, new String[] { stateCode });

		if(dataCursor.moveToFirst()){
			do{
				stateName =dataCursor.getString(0);
			}while(dataCursor.moveToNext());			
		}else{
			stateName = "";
			}
		dataCursor.close();
		db.close();
		return stateName;
	}

}
