/*
 * Saves objects as Gson JSON strings in a private SharedPreferences file; with must run before put
 * or get, because both use the preferences field it sets.
 */
package com.zalrorix.myindana.Utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.zalrorix.myindana.R

object ModelPreferencesManager {
    lateinit var preferences: SharedPreferences

    fun with(context: Context) {
        preferences = context.getSharedPreferences(context.getString(R.string.PRIVATE_PREF), Context.MODE_PRIVATE)
    }

    fun <T> put(`object`: T, key: String) {

        //convert object to json string
        val gson = Gson()
        val json = gson.toJson(`object`)
        //save that string
        preferences.edit().putString(key, json).apply()
    }

    inline fun <reified T: Any> get( key: String): T? {
        val value = preferences.getString(key, null)
        val gson = Gson()
        // An absent key gives a null string, which Gson turns into a null result rather than an
        // exception.
        return gson.fromJson(value, T::class.java)
    }
}
