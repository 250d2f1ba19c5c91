package com.belromex.base.base

import android.app.Application

/** The application, set by the Application in onCreate before any screen, model or VM runs. */
lateinit var appContext: Application
