package com.galvara.app.network

import android.util.Log

/** Debug log of the network layer. */
fun NetworkLogs(tag: String, message: String) {
    Log.d(tag, message)
}
