/*
 * Wraps one private preferences file, shared_preference.xml, behind static getters and setters so
 * screens can share small values by key. The single instance is built in the static initializer
 * from KBCApplication.appContext, so that context must be set before SharedPrefs is first touched.
 * Plain values go straight to the file; objects are stored as JSON strings through Gson and parsed
 * back by getObject. Writes use apply, so readers in the same process see the new value at once
 * while the disk write finishes in the background.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import com.calreza.kbcplayalong.app.KBCApplication;

import java.io.IOException;
import java.io.StringWriter;

public final class SharedPrefs {
	public static final SharedPrefs Companion = null;
	public static final SharedPrefs instance;


	public final SharedPreferences prefs;

	static {
		// If construction throws here, class initialization fails, and every later use of
		// SharedPrefs fails too.
		SharedPrefs created = new SharedPrefs();
		instance = created;
	}

	public SharedPrefs() {
	    /*It helps to share data b/w activities**/
		Context appContext = KBCApplication.appContext;
		if (appContext == null) {
			Intrinsics.throwUninitializedPropertyAccessException("context");
			throw null;
		}
		// Mode 0 is Context.MODE_PRIVATE. The application context is used so that no activity is
		// held by the preferences.
		SharedPreferences sharedPreferences = appContext.getApplicationContext().getSharedPreferences("shared_preference.xml", 0);
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "KBCApplication.context.applicationContext\n        .getSharedPreferences(\"shared_preference.xml\", Context.MODE_PRIVATE)");
		this.prefs = sharedPreferences;
	}

	/**
	 * A missing key reads as false; in the same way getInt returns 0 and getString returns an
	 * empty string.
	 */
	public static boolean getBoolean(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		return instance.prefs.getBoolean(key, false);
	}

	public static int getInt(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		return instance.prefs.getInt(key, 0);
	}

	/**
	 * Returns null when the key is missing or holds an empty string; otherwise it parses the JSON
	 * as objectClass, and Gson may throw if the stored text does not fit that class.
	 */
	public static <T> Object getObject(String key, Class<T> objectClass) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(objectClass, "objectClass");
		SharedPreferences prefs = instance.prefs;
		Gson gson = new Gson();
		String jsonString = prefs.getString(key, "");
		Object result = null;
		if (!TextUtils.isEmpty(jsonString)) {
			Object object = gson.fromJson(jsonString, objectClass);
			// Class.cast rejects any value for a primitive class such as int.class, so the
			// primitive class is swapped for its wrapper first. For example, with int.class and
			// stored text 5, Gson yields Integer 5 and Integer.class.cast accepts it.
			if (objectClass == Integer.TYPE)
				objectClass = (Class<T>) Integer.class;
			else if (objectClass == Float.TYPE)
				objectClass = (Class<T>) Float.class;
			else if (objectClass == Byte.TYPE)
				objectClass = (Class<T>) Byte.class;
			else if (objectClass == Double.TYPE)
				objectClass = (Class<T>) Double.class;
			else if (objectClass == Long.TYPE)
				objectClass = (Class<T>) Long.class;
			else if (objectClass == Character.TYPE)
				objectClass = (Class<T>) Character.class;
			else if (objectClass == Boolean.TYPE)
				objectClass = (Class<T>) Boolean.class;
			else if (objectClass == Short.TYPE)
				objectClass = (Class<T>) Short.class;
			else if (objectClass == Void.TYPE)
				objectClass = (Class<T>) Void.class;
			result = objectClass.cast(object);
		}
		return result;
	}

	public static String getString(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		return instance.prefs.getString(key, "");
	}

	public static void putBoolean(String key, boolean value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences.Editor editor = instance.prefs.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	public static void putInt(String key, int value) {
		Intrinsics.checkNotNullParameter(key, "key");
		SharedPreferences.Editor editor = instance.prefs.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	public static void putObject(String key, Object value) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(value, "value");
		SharedPreferences.Editor editor = instance.prefs.edit();
		Gson gson = new Gson();
		// The runtime class, not a declared type, drives serialization, so fields of the concrete
		// subclass are written.
		final Class type = value.getClass();
		final StringWriter writer = new StringWriter();
		try {
			gson.toJson(value, type, gson.newJsonWriter(writer));
		} catch (IOException e) {
			// The StringWriter works in memory; any IOException is rethrown unchecked as Gson's
			// JsonIOException.
			throw new JsonIOException(e);
		}
		String json = writer.toString();
		editor.putString(key, json);
		editor.apply();
	}

	public static void putString(String key, String value) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(value, "value");
		SharedPreferences.Editor editor = instance.prefs.edit();
		editor.putString(key, value);
		editor.apply();
	}
}
