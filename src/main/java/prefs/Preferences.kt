package prefs

import android.content.Context

/**
 * The app's settings, kept in SharedPreferences. Every call takes the value (or the default)
 * first and the key second.
 */
class Preferences(context: Context) {
    private val store = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    fun get(default: Boolean, key: String): Boolean = store.getBoolean(key, default)

    fun get(default: String, key: String): String = store.getString(key, default) ?: default

    fun get(default: Int, key: String): Int = store.getInt(key, default)

    fun save(value: Boolean, key: String) = store.edit().putBoolean(key, value).apply()

    fun save(value: String, key: String) = store.edit().putString(key, value).apply()

    fun save(value: Int, key: String) = store.edit().putInt(key, value).apply()
}
