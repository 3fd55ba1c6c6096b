/*
 * Holds the Application and a debug flag for the whole process; init must run before
 * getApplication, or the unset lateinit app throws.
 */
package com.talvirex.smart.utils

import android.app.Application

object AppContext {
    val instance = this
    private lateinit var app: Application
    var isDebug = false

    fun getApplication(): Application {
        return this.app
    }

    fun init(application: Application, isDebug: Boolean) {
        this.app = application
        this.isDebug = isDebug
    }
}
