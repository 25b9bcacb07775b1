/*
 * Lists the two tabs, Upcoming first and Past second.
 */
package com.galvara.app.mainScreen.subScreens.bookings

enum class BookingTab { Upcoming, Past }
