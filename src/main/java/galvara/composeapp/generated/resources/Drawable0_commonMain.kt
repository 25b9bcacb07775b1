/*
 * Declares one lazily built DrawableResource per packaged image, each pointing at a single file
 * under the prefix MD, and registers all of them by bare name in a map the caller supplies. Each
 * property pairs an id of the form "drawable:<name>" with one ResourceItem that has no qualifiers,
 * so that one file serves every locale, theme and density. Nothing is built until a property is
 * first read, but the collect function at the end reads every property, so calling it creates all
 * the objects at once. For lookups by property and by name to agree, the property name, the id
 * suffix, the file stem and the map key must stay equal.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package galvara.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared prefix for every asset path in this file. Each item appends "drawable/<name>.<ext>", so
 * a1 resolves to "composeResources/galvara.composeapp.generated.resources/drawable/a1.png".
 * Changing it moves all 100 lookups at once. The packaged asset folder must move with it, or no
 * file here will be found. The file-level opt-in at the top is what allows the resource-type
 * constructor calls below.
 */
private const val MD: String = "composeResources/galvara.composeapp.generated.resources/"

/**
 * Built on first read and then cached. Kotlin's lazy uses synchronized initialization by default,
 * so concurrent first reads still yield one instance, and every later read returns that same
 * object. Only an id and a path are stored here; the file itself is not opened by this
 * declaration.
 */
val Res.drawable.a1: DrawableResource by lazy {
  // The id "drawable:a1" is the resource's identity and is separate from the path. Renaming the
  // file means changing only the path string, while renaming the id or the property changes what
  // callers must reference. The two -1 arguments are the offset and size fields, which the
  // resources reader takes to mean the whole file rather than a byte range.
  DrawableResource("drawable:a1", setOf(
    ResourceItem(setOf(), "${MD}drawable/a1.png", -1, -1),
  ))
}

/**
 * Entries a1 through a6 share one shape, and only the digit differs across id, file and key. A new
 * sibling such as a7 needs both a property here and a matching put in the collect function.
 */
val Res.drawable.a2: DrawableResource by lazy {
  DrawableResource("drawable:a2", setOf(
    ResourceItem(setOf(), "${MD}drawable/a2.png", -1, -1),
  ))
}

val Res.drawable.a3: DrawableResource by lazy {
  DrawableResource("drawable:a3", setOf(
    ResourceItem(setOf(), "${MD}drawable/a3.png", -1, -1),
  ))
}

val Res.drawable.a4: DrawableResource by lazy {
  DrawableResource("drawable:a4", setOf(
    ResourceItem(setOf(), "${MD}drawable/a4.png", -1, -1),
  ))
}

val Res.drawable.a5: DrawableResource by lazy {
  DrawableResource("drawable:a5", setOf(
    ResourceItem(setOf(), "${MD}drawable/a5.png", -1, -1),
  ))
}

val Res.drawable.a6: DrawableResource by lazy {
  DrawableResource("drawable:a6", setOf(
    ResourceItem(setOf(), "${MD}drawable/a6.png", -1, -1),
  ))
}

/**
 * ac sorts after a6 because 'c' has a higher character code than '6'. These declarations, like the
 * puts below, follow ascending character-code order of the names.
 */
val Res.drawable.ac: DrawableResource by lazy {
  DrawableResource("drawable:ac", setOf(
    ResourceItem(setOf(), "${MD}drawable/ac.png", -1, -1),
  ))
}

val Res.drawable.apple_pay_ic: DrawableResource by lazy {
  DrawableResource("drawable:apple_pay_ic", setOf(
    ResourceItem(setOf(), "${MD}drawable/apple_pay_ic.png", -1, -1),
  ))
}

/**
 * This is a separate resource from apple_pay_ic, with its own file apple_pay_ic1.png. The trailing
 * 1 is part of the name, so both keys coexist in the map and neither replaces the other.
 */
val Res.drawable.apple_pay_ic1: DrawableResource by lazy {
  DrawableResource("drawable:apple_pay_ic1", setOf(
    ResourceItem(setOf(), "${MD}drawable/apple_pay_ic1.png", -1, -1),
  ))
}

val Res.drawable.b1: DrawableResource by lazy {
  DrawableResource("drawable:b1", setOf(
    ResourceItem(setOf(), "${MD}drawable/b1.png", -1, -1),
  ))
}

val Res.drawable.b2: DrawableResource by lazy {
  DrawableResource("drawable:b2", setOf(
    ResourceItem(setOf(), "${MD}drawable/b2.png", -1, -1),
  ))
}

val Res.drawable.bg_account_header: DrawableResource by lazy {
  DrawableResource("drawable:bg_account_header", setOf(
    ResourceItem(setOf(), "${MD}drawable/bg_account_header.png", -1, -1),
  ))
}

val Res.drawable.bottom_shadow: DrawableResource by lazy {
  DrawableResource("drawable:bottom_shadow", setOf(
    ResourceItem(setOf(), "${MD}drawable/bottom_shadow.png", -1, -1),
  ))
}

/**
 * c1 to c4 resolve to c1.png through c4.png under the MD prefix; for example, c3 becomes
 * "composeResources/galvara.composeapp.generated.resources/drawable/c3.png". The path must match
 * the packaged file name, extension included.
 */
val Res.drawable.c1: DrawableResource by lazy {
  DrawableResource("drawable:c1", setOf(
    ResourceItem(setOf(), "${MD}drawable/c1.png", -1, -1),
  ))
}

val Res.drawable.c2: DrawableResource by lazy {
  DrawableResource("drawable:c2", setOf(
    ResourceItem(setOf(), "${MD}drawable/c2.png", -1, -1),
  ))
}

val Res.drawable.c3: DrawableResource by lazy {
  DrawableResource("drawable:c3", setOf(
    ResourceItem(setOf(), "${MD}drawable/c3.png", -1, -1),
  ))
}

val Res.drawable.c4: DrawableResource by lazy {
  DrawableResource("drawable:c4", setOf(
    ResourceItem(setOf(), "${MD}drawable/c4.png", -1, -1),
  ))
}

val Res.drawable.debit_card_icon: DrawableResource by lazy {
  DrawableResource("drawable:debit_card_icon", setOf(
    ResourceItem(setOf(), "${MD}drawable/debit_card_icon.png", -1, -1),
  ))
}

val Res.drawable.gift_box_img: DrawableResource by lazy {
  DrawableResource("drawable:gift_box_img", setOf(
    ResourceItem(setOf(), "${MD}drawable/gift_box_img.png", -1, -1),
  ))
}

/**
 * gift_card_bg (.png), ic_gift_card (.xml) and ic_account_gift_card (.xml) are three unrelated
 * resources with their own files. Editing one has no effect on the others.
 */
val Res.drawable.gift_card_bg: DrawableResource by lazy {
  DrawableResource("drawable:gift_card_bg", setOf(
    ResourceItem(setOf(), "${MD}drawable/gift_card_bg.png", -1, -1),
  ))
}

val Res.drawable.gpay: DrawableResource by lazy {
  DrawableResource("drawable:gpay", setOf(
    ResourceItem(setOf(), "${MD}drawable/gpay.png", -1, -1),
  ))
}

val Res.drawable.hc1: DrawableResource by lazy {
  DrawableResource("drawable:hc1", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc1.png", -1, -1),
  ))
}

val Res.drawable.hc2: DrawableResource by lazy {
  DrawableResource("drawable:hc2", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc2.png", -1, -1),
  ))
}

val Res.drawable.hc3: DrawableResource by lazy {
  DrawableResource("drawable:hc3", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc3.png", -1, -1),
  ))
}

val Res.drawable.hc4: DrawableResource by lazy {
  DrawableResource("drawable:hc4", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc4.png", -1, -1),
  ))
}

val Res.drawable.hc5: DrawableResource by lazy {
  DrawableResource("drawable:hc5", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc5.png", -1, -1),
  ))
}

val Res.drawable.hc6: DrawableResource by lazy {
  DrawableResource("drawable:hc6", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc6.png", -1, -1),
  ))
}

val Res.drawable.hc7: DrawableResource by lazy {
  DrawableResource("drawable:hc7", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc7.png", -1, -1),
  ))
}

val Res.drawable.hc8: DrawableResource by lazy {
  DrawableResource("drawable:hc8", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc8.png", -1, -1),
  ))
}

val Res.drawable.hc9: DrawableResource by lazy {
  DrawableResource("drawable:hc9", setOf(
    ResourceItem(setOf(), "${MD}drawable/hc9.png", -1, -1),
  ))
}

/**
 * hc1 through hc9 come before hca1 through hca6 because the digit '9' sorts below the letter 'a'.
 */
val Res.drawable.hca1: DrawableResource by lazy {
  DrawableResource("drawable:hca1", setOf(
    ResourceItem(setOf(), "${MD}drawable/hca1.png", -1, -1),
  ))
}

val Res.drawable.hca2: DrawableResource by lazy {
  DrawableResource("drawable:hca2", setOf(
    ResourceItem(setOf(), "${MD}drawable/hca2.png", -1, -1),
  ))
}

val Res.drawable.hca3: DrawableResource by lazy {
  DrawableResource("drawable:hca3", setOf(
    ResourceItem(setOf(), "${MD}drawable/hca3.png", -1, -1),
  ))
}

val Res.drawable.hca4: DrawableResource by lazy {
  DrawableResource("drawable:hca4", setOf(
    ResourceItem(setOf(), "${MD}drawable/hca4.png", -1, -1),
  ))
}

val Res.drawable.hca5: DrawableResource by lazy {
  DrawableResource("drawable:hca5", setOf(
    ResourceItem(setOf(), "${MD}drawable/hca5.png", -1, -1),
  ))
}

val Res.drawable.hca6: DrawableResource by lazy {
  DrawableResource("drawable:hca6", setOf(
    ResourceItem(setOf(), "${MD}drawable/hca6.png", -1, -1),
  ))
}

val Res.drawable.home_banner: DrawableResource by lazy {
  DrawableResource("drawable:home_banner", setOf(
    ResourceItem(setOf(), "${MD}drawable/home_banner.png", -1, -1),
  ))
}

val Res.drawable.home_bg: DrawableResource by lazy {
  DrawableResource("drawable:home_bg", setOf(
    ResourceItem(setOf(), "${MD}drawable/home_bg.png", -1, -1),
  ))
}

/**
 * This is the first path in this order that ends in .xml instead of .png. painterResource in the
 * Compose resources library loads a path ending in .xml as a vector drawable and any other as a
 * bitmap, so the extension written here must match the real file format.
 */
val Res.drawable.ic_account_address: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_address", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_address.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_chevron: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_chevron", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_chevron.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_contact: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_contact", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_contact.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_credit_card: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_credit_card", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_credit_card.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_favourite: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_favourite", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_favourite.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_gift_card: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_gift_card", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_gift_card.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_help: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_help", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_help.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_profile: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_profile", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_profile.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_referral: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_referral", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_referral.xml", -1, -1),
  ))
}

val Res.drawable.ic_account_settings: DrawableResource by lazy {
  DrawableResource("drawable:ic_account_settings", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_account_settings.xml", -1, -1),
  ))
}

val Res.drawable.ic_active_user: DrawableResource by lazy {
  DrawableResource("drawable:ic_active_user", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_active_user.xml", -1, -1),
  ))
}

val Res.drawable.ic_active_wallet: DrawableResource by lazy {
  DrawableResource("drawable:ic_active_wallet", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_active_wallet.xml", -1, -1),
  ))
}

val Res.drawable.ic_add_ioc: DrawableResource by lazy {
  DrawableResource("drawable:ic_add_ioc", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_add_ioc.xml", -1, -1),
  ))
}

/**
 * ic_apple (.xml), ic_apple_icon (.png) and ic_apple_pay (.png) are three distinct resources with
 * different files, and the shared stem does not link them. apple_pay_ic near the top is a fourth,
 * separate entry.
 */
val Res.drawable.ic_apple: DrawableResource by lazy {
  DrawableResource("drawable:ic_apple", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_apple.xml", -1, -1),
  ))
}

val Res.drawable.ic_apple_icon: DrawableResource by lazy {
  DrawableResource("drawable:ic_apple_icon", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_apple_icon.png", -1, -1),
  ))
}

val Res.drawable.ic_apple_pay: DrawableResource by lazy {
  DrawableResource("drawable:ic_apple_pay", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_apple_pay.png", -1, -1),
  ))
}

/**
 * The name is used verbatim in the property, the id, the path and the map key. Changing its
 * spelling in only one of those places would leave the property pointing at a file or key that no
 * longer matches.
 */
val Res.drawable.ic_apply_pay_ioc: DrawableResource by lazy {
  DrawableResource("drawable:ic_apply_pay_ioc", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_apply_pay_ioc.png", -1, -1),
  ))
}

/**
 * ic_arrow_down and ic_down_arrow further on are separate entries with separate .xml files. Each
 * one needs its own declaration and its own put.
 */
val Res.drawable.ic_arrow_down: DrawableResource by lazy {
  DrawableResource("drawable:ic_arrow_down", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_arrow_down.xml", -1, -1),
  ))
}

val Res.drawable.ic_arrow_right: DrawableResource by lazy {
  DrawableResource("drawable:ic_arrow_right", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_arrow_right.xml", -1, -1),
  ))
}

val Res.drawable.ic_avatar: DrawableResource by lazy {
  DrawableResource("drawable:ic_avatar", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_avatar.xml", -1, -1),
  ))
}

val Res.drawable.ic_back_arrow: DrawableResource by lazy {
  DrawableResource("drawable:ic_back_arrow", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_back_arrow.xml", -1, -1),
  ))
}

val Res.drawable.ic_back_ioc: DrawableResource by lazy {
  DrawableResource("drawable:ic_back_ioc", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_back_ioc.xml", -1, -1),
  ))
}

/**
 * This is a .png among mostly .xml neighbours, so it is decoded as a bitmap. Swapping in a vector
 * file would also require changing the extension in this path.
 */
val Res.drawable.ic_banner22: DrawableResource by lazy {
  DrawableResource("drawable:ic_banner22", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_banner22.png", -1, -1),
  ))
}

val Res.drawable.ic_booking: DrawableResource by lazy {
  DrawableResource("drawable:ic_booking", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_booking.xml", -1, -1),
  ))
}

val Res.drawable.ic_booking_complete: DrawableResource by lazy {
  DrawableResource("drawable:ic_booking_complete", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_booking_complete.xml", -1, -1),
  ))
}

val Res.drawable.ic_calendar: DrawableResource by lazy {
  DrawableResource("drawable:ic_calendar", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_calendar.xml", -1, -1),
  ))
}

/**
 * This is a separate resource from ic_calendar, not a theme variant of it. Both have empty
 * qualifier sets, so nothing here chooses between them by dark or light mode; the caller picks one
 * by property.
 */
val Res.drawable.ic_calendar_black: DrawableResource by lazy {
  DrawableResource("drawable:ic_calendar_black", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_calendar_black.xml", -1, -1),
  ))
}

val Res.drawable.ic_call: DrawableResource by lazy {
  DrawableResource("drawable:ic_call", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_call.xml", -1, -1),
  ))
}

val Res.drawable.ic_card_options: DrawableResource by lazy {
  DrawableResource("drawable:ic_card_options", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_card_options.png", -1, -1),
  ))
}

val Res.drawable.ic_change_freq: DrawableResource by lazy {
  DrawableResource("drawable:ic_change_freq", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_change_freq.xml", -1, -1),
  ))
}

val Res.drawable.ic_chat: DrawableResource by lazy {
  DrawableResource("drawable:ic_chat", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_chat.xml", -1, -1),
  ))
}

val Res.drawable.ic_chat_plus: DrawableResource by lazy {
  DrawableResource("drawable:ic_chat_plus", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_chat_plus.xml", -1, -1),
  ))
}

val Res.drawable.ic_check: DrawableResource by lazy {
  DrawableResource("drawable:ic_check", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_check.xml", -1, -1),
  ))
}

val Res.drawable.ic_chevron_right: DrawableResource by lazy {
  DrawableResource("drawable:ic_chevron_right", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_chevron_right.xml", -1, -1),
  ))
}

val Res.drawable.ic_circular_tick: DrawableResource by lazy {
  DrawableResource("drawable:ic_circular_tick", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_circular_tick.xml", -1, -1),
  ))
}

val Res.drawable.ic_clock_black: DrawableResource by lazy {
  DrawableResource("drawable:ic_clock_black", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_clock_black.xml", -1, -1),
  ))
}

val Res.drawable.ic_copy: DrawableResource by lazy {
  DrawableResource("drawable:ic_copy", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_copy.xml", -1, -1),
  ))
}

val Res.drawable.ic_current_location: DrawableResource by lazy {
  DrawableResource("drawable:ic_current_location", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_current_location.xml", -1, -1),
  ))
}

val Res.drawable.ic_cvv: DrawableResource by lazy {
  DrawableResource("drawable:ic_cvv", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_cvv.xml", -1, -1),
  ))
}

val Res.drawable.ic_delete: DrawableResource by lazy {
  DrawableResource("drawable:ic_delete", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_delete.xml", -1, -1),
  ))
}

val Res.drawable.ic_delete_account: DrawableResource by lazy {
  DrawableResource("drawable:ic_delete_account", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_delete_account.xml", -1, -1),
  ))
}

val Res.drawable.ic_delete_notification: DrawableResource by lazy {
  DrawableResource("drawable:ic_delete_notification", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_delete_notification.xml", -1, -1),
  ))
}

val Res.drawable.ic_down_arrow: DrawableResource by lazy {
  DrawableResource("drawable:ic_down_arrow", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_down_arrow.xml", -1, -1),
  ))
}

val Res.drawable.ic_earn: DrawableResource by lazy {
  DrawableResource("drawable:ic_earn", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_earn.xml", -1, -1),
  ))
}

val Res.drawable.ic_earn_new: DrawableResource by lazy {
  DrawableResource("drawable:ic_earn_new", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_earn_new.xml", -1, -1),
  ))
}

/**
 * ic_earn_new is declared before ic_earning_coin because '_' has a lower character code than 'i'.
 */
val Res.drawable.ic_earning_coin: DrawableResource by lazy {
  DrawableResource("drawable:ic_earning_coin", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_earning_coin.png", -1, -1),
  ))
}

val Res.drawable.ic_edit: DrawableResource by lazy {
  DrawableResource("drawable:ic_edit", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_edit.xml", -1, -1),
  ))
}

val Res.drawable.ic_favourite: DrawableResource by lazy {
  DrawableResource("drawable:ic_favourite", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_favourite.xml", -1, -1),
  ))
}

val Res.drawable.ic_gift_card: DrawableResource by lazy {
  DrawableResource("drawable:ic_gift_card", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_gift_card.xml", -1, -1),
  ))
}

/**
 * Like ic_earning_coin, this is one of the .png files among the ic_ names, so swapping it for a
 * vector file means changing the extension here.
 */
val Res.drawable.ic_gift_learn_more: DrawableResource by lazy {
  DrawableResource("drawable:ic_gift_learn_more", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_gift_learn_more.png", -1, -1),
  ))
}

val Res.drawable.ic_google_pay: DrawableResource by lazy {
  DrawableResource("drawable:ic_google_pay", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_google_pay.xml", -1, -1),
  ))
}

val Res.drawable.ic_home_active: DrawableResource by lazy {
  DrawableResource("drawable:ic_home_active", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_home_active.xml", -1, -1),
  ))
}

/**
 * This sorts ahead of ic_info because, after the shared "ic_in", 'a' comes before 'f'.
 */
val Res.drawable.ic_inactive_home: DrawableResource by lazy {
  DrawableResource("drawable:ic_inactive_home", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_inactive_home.xml", -1, -1),
  ))
}

val Res.drawable.ic_info: DrawableResource by lazy {
  DrawableResource("drawable:ic_info", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_info.xml", -1, -1),
  ))
}

val Res.drawable.ic_info_new: DrawableResource by lazy {
  DrawableResource("drawable:ic_info_new", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_info_new.xml", -1, -1),
  ))
}

val Res.drawable.ic_intro1: DrawableResource by lazy {
  DrawableResource("drawable:ic_intro1", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_intro1.png", -1, -1),
  ))
}

val Res.drawable.ic_language: DrawableResource by lazy {
  DrawableResource("drawable:ic_language", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_language.xml", -1, -1),
  ))
}

/**
 * ic_left_shadow and bottom_shadow are independent .png resources. Neither one is derived from the
 * other.
 */
val Res.drawable.ic_left_shadow: DrawableResource by lazy {
  DrawableResource("drawable:ic_left_shadow", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_left_shadow.png", -1, -1),
  ))
}

val Res.drawable.ic_lighting: DrawableResource by lazy {
  DrawableResource("drawable:ic_lighting", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_lighting.xml", -1, -1),
  ))
}

val Res.drawable.ic_liked_ioc: DrawableResource by lazy {
  DrawableResource("drawable:ic_liked_ioc", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_liked_ioc.xml", -1, -1),
  ))
}

val Res.drawable.ic_location: DrawableResource by lazy {
  DrawableResource("drawable:ic_location", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_location.xml", -1, -1),
  ))
}

/**
 * This is the last declaration. Every property from a1 to this one has exactly one put in the
 * function below, and its put is the final line there.
 */
val Res.drawable.ic_loop: DrawableResource by lazy {
  DrawableResource("drawable:ic_loop", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_loop.xml", -1, -1),
  ))
}

/**
 * Adds an entry to the given map for each drawable declared above, keyed by the bare name without
 * the "drawable:" prefix; for example, the key is "ic_loop" rather than "drawable:ic_loop". Each
 * value comes from reading the lazy property, so after this call every object in this file has
 * been built. The map is not cleared first: existing entries with the same keys are overwritten,
 * and other keys are left in place. Because it is internal and marked InternalResourceApi, it can
 * be called only from this module, by code that opts in.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are plain strings. A typo here still compiles, but a lookup by name then misses the
  // entry, while the property itself keeps working.
  map.put("a1", Res.drawable.a1)
  map.put("a2", Res.drawable.a2)
  map.put("a3", Res.drawable.a3)
  map.put("a4", Res.drawable.a4)
  map.put("a5", Res.drawable.a5)
  map.put("a6", Res.drawable.a6)
  map.put("ac", Res.drawable.ac)
  // apple_pay_ic and apple_pay_ic1 are distinct keys. If the same key were written twice, the
  // second put would silently replace the first value.
  map.put("apple_pay_ic", Res.drawable.apple_pay_ic)
  map.put("apple_pay_ic1", Res.drawable.apple_pay_ic1)
  map.put("b1", Res.drawable.b1)
  map.put("b2", Res.drawable.b2)
  map.put("bg_account_header", Res.drawable.bg_account_header)
  map.put("bottom_shadow", Res.drawable.bottom_shadow)
  map.put("c1", Res.drawable.c1)
  map.put("c2", Res.drawable.c2)
  map.put("c3", Res.drawable.c3)
  map.put("c4", Res.drawable.c4)
  map.put("debit_card_icon", Res.drawable.debit_card_icon)
  map.put("gift_box_img", Res.drawable.gift_box_img)
  map.put("gift_card_bg", Res.drawable.gift_card_bg)
  map.put("gpay", Res.drawable.gpay)
  map.put("hc1", Res.drawable.hc1)
  map.put("hc2", Res.drawable.hc2)
  map.put("hc3", Res.drawable.hc3)
  map.put("hc4", Res.drawable.hc4)
  map.put("hc5", Res.drawable.hc5)
  map.put("hc6", Res.drawable.hc6)
  map.put("hc7", Res.drawable.hc7)
  map.put("hc8", Res.drawable.hc8)
  map.put("hc9", Res.drawable.hc9)
  // The hca entries start here. Insertion order follows the declarations above and means nothing
  // for keyed lookup, though a map that keeps insertion order returns entries in this sequence.
  map.put("hca1", Res.drawable.hca1)
  map.put("hca2", Res.drawable.hca2)
  map.put("hca3", Res.drawable.hca3)
  map.put("hca4", Res.drawable.hca4)
  map.put("hca5", Res.drawable.hca5)
  map.put("hca6", Res.drawable.hca6)
  map.put("home_banner", Res.drawable.home_banner)
  map.put("home_bg", Res.drawable.home_bg)
  map.put("ic_account_address", Res.drawable.ic_account_address)
  map.put("ic_account_chevron", Res.drawable.ic_account_chevron)
  map.put("ic_account_contact", Res.drawable.ic_account_contact)
  map.put("ic_account_credit_card", Res.drawable.ic_account_credit_card)
  map.put("ic_account_favourite", Res.drawable.ic_account_favourite)
  map.put("ic_account_gift_card", Res.drawable.ic_account_gift_card)
  map.put("ic_account_help", Res.drawable.ic_account_help)
  map.put("ic_account_profile", Res.drawable.ic_account_profile)
  map.put("ic_account_referral", Res.drawable.ic_account_referral)
  map.put("ic_account_settings", Res.drawable.ic_account_settings)
  map.put("ic_active_user", Res.drawable.ic_active_user)
  map.put("ic_active_wallet", Res.drawable.ic_active_wallet)
  map.put("ic_add_ioc", Res.drawable.ic_add_ioc)
  map.put("ic_apple", Res.drawable.ic_apple)
  map.put("ic_apple_icon", Res.drawable.ic_apple_icon)
  map.put("ic_apple_pay", Res.drawable.ic_apple_pay)
  map.put("ic_apply_pay_ioc", Res.drawable.ic_apply_pay_ioc)
  map.put("ic_arrow_down", Res.drawable.ic_arrow_down)
  map.put("ic_arrow_right", Res.drawable.ic_arrow_right)
  map.put("ic_avatar", Res.drawable.ic_avatar)
  map.put("ic_back_arrow", Res.drawable.ic_back_arrow)
  map.put("ic_back_ioc", Res.drawable.ic_back_ioc)
  map.put("ic_banner22", Res.drawable.ic_banner22)
  map.put("ic_booking", Res.drawable.ic_booking)
  map.put("ic_booking_complete", Res.drawable.ic_booking_complete)
  map.put("ic_calendar", Res.drawable.ic_calendar)
  map.put("ic_calendar_black", Res.drawable.ic_calendar_black)
  map.put("ic_call", Res.drawable.ic_call)
  map.put("ic_card_options", Res.drawable.ic_card_options)
  map.put("ic_change_freq", Res.drawable.ic_change_freq)
  map.put("ic_chat", Res.drawable.ic_chat)
  map.put("ic_chat_plus", Res.drawable.ic_chat_plus)
  map.put("ic_check", Res.drawable.ic_check)
  map.put("ic_chevron_right", Res.drawable.ic_chevron_right)
  map.put("ic_circular_tick", Res.drawable.ic_circular_tick)
  map.put("ic_clock_black", Res.drawable.ic_clock_black)
  map.put("ic_copy", Res.drawable.ic_copy)
  map.put("ic_current_location", Res.drawable.ic_current_location)
  map.put("ic_cvv", Res.drawable.ic_cvv)
  map.put("ic_delete", Res.drawable.ic_delete)
  map.put("ic_delete_account", Res.drawable.ic_delete_account)
  map.put("ic_delete_notification", Res.drawable.ic_delete_notification)
  map.put("ic_down_arrow", Res.drawable.ic_down_arrow)
  map.put("ic_earn", Res.drawable.ic_earn)
  map.put("ic_earn_new", Res.drawable.ic_earn_new)
  // If nothing else has touched ic_earning_coin yet, reading it here is its first access and runs
  // its lazy initializer.
  map.put("ic_earning_coin", Res.drawable.ic_earning_coin)
  map.put("ic_edit", Res.drawable.ic_edit)
  map.put("ic_favourite", Res.drawable.ic_favourite)
  map.put("ic_gift_card", Res.drawable.ic_gift_card)
  map.put("ic_gift_learn_more", Res.drawable.ic_gift_learn_more)
  map.put("ic_google_pay", Res.drawable.ic_google_pay)
  map.put("ic_home_active", Res.drawable.ic_home_active)
  map.put("ic_inactive_home", Res.drawable.ic_inactive_home)
  map.put("ic_info", Res.drawable.ic_info)
  map.put("ic_info_new", Res.drawable.ic_info_new)
  map.put("ic_intro1", Res.drawable.ic_intro1)
  map.put("ic_language", Res.drawable.ic_language)
  map.put("ic_left_shadow", Res.drawable.ic_left_shadow)
  map.put("ic_lighting", Res.drawable.ic_lighting)
  map.put("ic_liked_ioc", Res.drawable.ic_liked_ioc)
  map.put("ic_location", Res.drawable.ic_location)
  // This is the final put. After the call, the map holds these keys plus any earlier entries whose
  // keys did not collide with them.
  map.put("ic_loop", Res.drawable.ic_loop)
}
