package com.galvara.app.network

/**
 * The app's API client, handed to the ViewModels through Koin. No call goes through it yet: the
 * ViewModels work on local data.
 */
class ApiService
