/*
 * At process start, starts Koin with appModules, publishes the application context, and
 * initializes Audience Network ads.
 */
package com.calreza.kbcplayalong.app

import android.app.Application
import android.content.Context

import app.di.appModules

import com.facebook.ads.AudienceNetworkAds

import org.koin.core.context.startKoin

class KBCApplication : Application() {
    companion object {
        /**
         * Reading this before onCreate runs throws, since it is lateinit.
         */
        lateinit var appContext: Context
    }


    override fun onCreate() {
        super.onCreate()
        startKoin { modules(appModules) }
        appContext = applicationContext
        AudienceNetworkAds.initialize(this)
    }

}
