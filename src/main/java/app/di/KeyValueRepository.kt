package app.di

import android.content.SharedPreferences

/** A named store of settings: the shared preferences that it wraps. */
open class KeyValueRepository(private val preferences: SharedPreferences) :
    SharedPreferences by preferences
