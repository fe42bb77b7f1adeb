/*
 * Stores the expression list in an OrmLite SQLite database with one table of UserFaceModel rows.
 * The constructor opens faces.db and makes a DAO whose calls throw unchecked exceptions, and the
 * direct TableUtils calls wrap SQLException in RuntimeException the same way. Replacing the stored
 * list takes deleteAll and then insert for each face, because insert never removes rows.
 */
package com.lorlavik.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorlavik.app.common.beans.jsonreceive.UserFaceModel;

import java.sql.SQLException;
import java.util.List;

/**
 * 表情列表（/Post/GetAllExpressions）的本地存储
 */
public class FaceDbHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "faces.db";
	/**
	 * Raising this makes onUpgrade drop and recreate the table, which discards all stored faces.
	 */
	private static final int DATABASE_VERSION = 1;
	private final RuntimeExceptionDao<UserFaceModel, Integer> faceDao;

	public FaceDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		faceDao = getRuntimeExceptionDao(UserFaceModel.class);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, UserFaceModel.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			TableUtils.dropTable(connectionSource, UserFaceModel.class, true);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		// onCreate is reused so the recreated table has the same schema as a fresh install.
		onCreate(database, connectionSource);
	}

	public List<UserFaceModel> getAllFaces() {
		return faceDao.queryForAll();
	}

	public void deleteAll() {
		try {
			// clearTable empties the rows but keeps the table, unlike dropTable in onUpgrade.
			TableUtils.clearTable(getConnectionSource(), UserFaceModel.class);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public void insert(UserFaceModel face) {
		// createOrUpdate keys on the Integer id, so a face whose id is already stored overwrites
		// that row instead of adding a duplicate.
		faceDao.createOrUpdate(face);
	}
}
