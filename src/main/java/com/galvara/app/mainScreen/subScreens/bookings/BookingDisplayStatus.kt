/*
 * Maps each booking status to its route key string; unknown keys fall back to Confirmed.
 */
package com.galvara.app.mainScreen.subScreens.bookings

enum class BookingDisplayStatus(val routeKey: String) {
    Confirmed("confirmed"),
    ProfessionalAssigned("professional_assigned");

    companion object {
        fun fromRouteKey(key: String?): BookingDisplayStatus {
            // A null or unmatched key, such as "cancelled", returns Confirmed rather than failing.
            return entries.find { it.routeKey == key } ?: Confirmed
        }
    }
}
