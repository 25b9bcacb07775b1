package com.galvara.app

/** The platform the shared code runs on; this source set is Android's. */
class Platform {
    fun isIOS(): Boolean = false
}

fun getPlatform(): Platform = Platform()
