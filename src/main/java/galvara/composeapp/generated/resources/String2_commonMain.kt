/*
 * Registers a batch of string resources with the Compose Multiplatform resource system and
 * declares one lazily built StringResource handle per name. Each handle points at a byte range
 * inside one shared file, values/strings.commonMain.cvr, under the MD directory prefix. The text
 * is therefore read from that file at lookup time rather than held in Kotlin. The collector
 * function copies every handle into a caller-supplied map keyed by the same name, so these strings
 * can be found by name as well as through the Res.string properties. Handles are built on first
 * access, so calling the collector forces every handle it lists to be created.
 */
package galvara.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below. Each path is MD followed by
 * "values/strings.commonMain.cvr", so changing this constant moves all 100 lookups in this file at
 * once. Being private, it is visible only inside this file.
 */
private const val MD: String = "composeResources/galvara.composeapp.generated.resources/"
/**
 * Fills the supplied map with one entry per string handle, keyed by the plain name without the
 * "string:" prefix that each handle's id carries. MutableMap.put replaces any earlier value for
 * the same key, so if another collector puts the same name into the same map, whichever runs last
 * wins. The annotation is an opt-in marker from the resources library, so callers must opt in to
 * InternalResourceApi.
 */
@InternalResourceApi internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.included_pedicure here runs its lazy initializer. After this function
  // returns, all 100 handles listed below exist, and each map value is the same instance that
  // later property reads return.
  map.put("included_pedicure", Res.string.included_pedicure)
  map.put("instant", Res.string.instant)
  map.put("instruction", Res.string.instruction)
  map.put("intro_desc_1", Res.string.intro_desc_1)
  map.put("intro_desc_2", Res.string.intro_desc_2)
  map.put("intro_desc_3", Res.string.intro_desc_3)
  map.put("intro_desc_4", Res.string.intro_desc_4)
  map.put("intro_title_1", Res.string.intro_title_1)
  map.put("intro_title_2", Res.string.intro_title_2)
  map.put("intro_title_3", Res.string.intro_title_3)
  map.put("intro_title_4", Res.string.intro_title_4)
  map.put("ironing_and_folding", Res.string.ironing_and_folding)
  map.put("know_before_1", Res.string.know_before_1)
  map.put("know_before_2", Res.string.know_before_2)
  map.put("know_before_3", Res.string.know_before_3)
  map.put("know_before_4", Res.string.know_before_4)
  map.put("know_before_5", Res.string.know_before_5)
  map.put("know_this_before_book", Res.string.know_this_before_book)
  map.put("learn_more", Res.string.learn_more)
  map.put("learn_what_is_next", Res.string.learn_what_is_next)
  // Keys are registered in alphabetical order, which differs from the byte order in the backing
  // file. "login" is put before "login_or_signup" here, yet its bytes start at 13646, after
  // login_tab_mobile's range ends at 13644.
  map.put("login", Res.string.login)
  map.put("login_or_signup", Res.string.login_or_signup)
  map.put("login_session_expired", Res.string.login_session_expired)
  map.put("login_tab_email_password", Res.string.login_tab_email_password)
  map.put("login_tab_mobile", Res.string.login_tab_mobile)
  map.put("logout", Res.string.logout)
  map.put("logout_confirm", Res.string.logout_confirm)
  map.put("maintenance_tips", Res.string.maintenance_tips)
  map.put("maintenance_tips_body", Res.string.maintenance_tips_body)
  map.put("manage_booking", Res.string.manage_booking)
  map.put("manage_this_booking", Res.string.manage_this_booking)
  map.put("mens_salon", Res.string.mens_salon)
  map.put("mens_spa", Res.string.mens_spa)
  map.put("mins_30", Res.string.mins_30)
  map.put("mobile_number", Res.string.mobile_number)
  map.put("more", Res.string.more)
  map.put("multiple_times_a_week", Res.string.multiple_times_a_week)
  map.put("multiple_times_a_week_off", Res.string.multiple_times_a_week_off)
  map.put("my_account", Res.string.my_account)
  map.put("my_bookings", Res.string.my_bookings)
  map.put("my_profile", Res.string.my_profile)
  map.put("need_cleaning_materials", Res.string.need_cleaning_materials)
  map.put("new_badge", Res.string.new_badge)
  map.put("next", Res.string.next)
  map.put("no_bookings_prefix", Res.string.no_bookings_prefix)
  map.put("no_i_have_them", Res.string.no_i_have_them)
  map.put("no_search_results", Res.string.no_search_results)
  map.put("no_wallet_activity", Res.string.no_wallet_activity)
  map.put("notification", Res.string.notification)
  map.put("notification_offer_body", Res.string.notification_offer_body)
  map.put("notification_offer_title", Res.string.notification_offer_title)
  map.put("notification_sample_time", Res.string.notification_sample_time)
  map.put("offer_code_50x3", Res.string.offer_code_50x3)
  map.put("offer_code_format", Res.string.offer_code_format)
  map.put("offer_first_3_bookings", Res.string.offer_first_3_bookings)
  map.put("ok", Res.string.ok)
  map.put("on_the_way", Res.string.on_the_way)
  map.put("once_a_week", Res.string.once_a_week)
  map.put("once_a_week_off", Res.string.once_a_week_off)
  map.put("one_month_packages", Res.string.one_month_packages)
  map.put("one_time", Res.string.one_time)
  map.put("one_time_service", Res.string.one_time_service)
  // Each key string is spelled the same as its property name and as the second argument of its
  // StringResource, so renaming an entry means changing all three in step.
  map.put("options_count", Res.string.options_count)
  map.put("order_placed", Res.string.order_placed)
  map.put("order_placed_day", Res.string.order_placed_day)
  map.put("order_placed_time_slot", Res.string.order_placed_time_slot)
  map.put("otp_enter_code_sent_to", Res.string.otp_enter_code_sent_to)
  map.put("otp_field_required", Res.string.otp_field_required)
  map.put("overview", Res.string.overview)
  map.put("overview_branded_shades", Res.string.overview_branded_shades)
  map.put("overview_chip_free", Res.string.overview_chip_free)
  map.put("overview_mess_free", Res.string.overview_mess_free)
  map.put("overview_skilled_experts", Res.string.overview_skilled_experts)
  map.put("package_basic", Res.string.package_basic)
  map.put("package_valid_1_month", Res.string.package_valid_1_month)
  map.put("package_valid_3_month", Res.string.package_valid_3_month)
  map.put("password_not_valid", Res.string.password_not_valid)
  map.put("passwords", Res.string.passwords)
  map.put("past", Res.string.past)
  map.put("past_bookings", Res.string.past_bookings)
  map.put("pay", Res.string.pay)
  map.put("pay_less_get_more", Res.string.pay_less_get_more)
  map.put("pay_once", Res.string.pay_once)
  map.put("pay_once_desc", Res.string.pay_once_desc)
  map.put("payment", Res.string.payment)
  map.put("payment_card_number_invalid", Res.string.payment_card_number_invalid)
  map.put("payment_cardholder_invalid", Res.string.payment_cardholder_invalid)
  map.put("payment_cvv_invalid", Res.string.payment_cvv_invalid)
  map.put("payment_expiry_invalid", Res.string.payment_expiry_invalid)
  map.put("payment_method", Res.string.payment_method)
  map.put("payment_methods", Res.string.payment_methods)
  map.put("payment_summary", Res.string.payment_summary)
  map.put("people_also_added", Res.string.people_also_added)
  map.put("phone_otp_info", Res.string.phone_otp_info)
  map.put("pick_a_package", Res.string.pick_a_package)
  map.put("pick_a_package_desc", Res.string.pick_a_package_desc)
  map.put("pick_a_slot", Res.string.pick_a_slot)
  map.put("plz_enter_password", Res.string.plz_enter_password)
  map.put("plz_enter_phno", Res.string.plz_enter_phno)
  // This is the last of 100 registrations, and the properties declared below match these entries
  // one to one. A property added without a matching put here would be reachable through Res.string
  // but absent from the map.
  map.put("plz_enter_valid_otp", Res.string.plz_enter_valid_otp)
}

/**
 * An extension property cannot own a backing field, so the lazy delegate is stored at file level
 * and built once on first read. Kotlin's default synchronized lazy mode guards concurrent first
 * reads. The id "string:included_pedicure" joins the resource type and the key. The single
 * ResourceItem has an empty qualifier set, so it is the only candidate in every environment. The
 * text spans 89 bytes from offset 11702, that is, bytes 11702 through 11790.
 */
internal val Res.string.included_pedicure: StringResource by lazy {
      StringResource("string:included_pedicure", "included_pedicure", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11702, 89),
      ))
    }

/**
 * The two numbers are a byte offset into the .cvr file and a length. instant starts at 11792,
 * which is 11702 + 89 + 1, one byte past the end of the previous range. The same step of offset
 * plus size plus one links the next entry as well: instruction starts at 11792 + 27 + 1 = 11820.
 */
internal val Res.string.instant: StringResource by lazy {
      StringResource("string:instant", "instant", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11792, 27),
      ))
    }

internal val Res.string.instruction: StringResource by lazy {
      StringResource("string:instruction", "instruction", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11820, 35),
      ))
    }

/**
 * The four intro_desc entries are each 192 bytes and sit back to back: 11856 + 192 + 1 = 12049 for
 * intro_desc_2, then 12242 and 12435. A change in one entry's size shifts every later offset, so
 * these numbers are valid only for the exact file they were computed against.
 */
internal val Res.string.intro_desc_1: StringResource by lazy {
      StringResource("string:intro_desc_1", "intro_desc_1", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11856, 192),
      ))
    }

internal val Res.string.intro_desc_2: StringResource by lazy {
      StringResource("string:intro_desc_2", "intro_desc_2", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12049, 192),
      ))
    }

internal val Res.string.intro_desc_3: StringResource by lazy {
      StringResource("string:intro_desc_3", "intro_desc_3", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12242, 192),
      ))
    }

internal val Res.string.intro_desc_4: StringResource by lazy {
      StringResource("string:intro_desc_4", "intro_desc_4", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12435, 192),
      ))
    }

/**
 * intro_title_1 starts at 12628 = 12435 + 192 + 1, directly after intro_desc_4. The four titles
 * are each 57 bytes long, giving starts of 12628, 12686, 12744 and 12802.
 */
internal val Res.string.intro_title_1: StringResource by lazy {
      StringResource("string:intro_title_1", "intro_title_1", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12628, 57),
      ))
    }

internal val Res.string.intro_title_2: StringResource by lazy {
      StringResource("string:intro_title_2", "intro_title_2", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12686, 57),
      ))
    }

internal val Res.string.intro_title_3: StringResource by lazy {
      StringResource("string:intro_title_3", "intro_title_3", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12744, 57),
      ))
    }

internal val Res.string.intro_title_4: StringResource by lazy {
      StringResource("string:intro_title_4", "intro_title_4", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12802, 57),
      ))
    }

/**
 * ironing_and_folding begins at 12860 = 12802 + 57 + 1. The title block therefore ends at byte
 * 12858, and the single byte 12859 separates the two ranges.
 */
internal val Res.string.ironing_and_folding: StringResource by lazy {
      StringResource("string:ironing_and_folding", "ironing_and_folding", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12860, 55),
      ))
    }

/**
 * The five know_before ranges are not all the same size (53, 73, 53, 77 and 77 bytes), so each
 * start follows from the previous one: 12916 + 53 + 1 = 12970, 12970 + 73 + 1 = 13044, 13044 + 53
 * + 1 = 13098, and 13098 + 77 + 1 = 13176.
 */
internal val Res.string.know_before_1: StringResource by lazy {
      StringResource("string:know_before_1", "know_before_1", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12916, 53),
      ))
    }

internal val Res.string.know_before_2: StringResource by lazy {
      StringResource("string:know_before_2", "know_before_2", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12970, 73),
      ))
    }

internal val Res.string.know_before_3: StringResource by lazy {
      StringResource("string:know_before_3", "know_before_3", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13044, 53),
      ))
    }

internal val Res.string.know_before_4: StringResource by lazy {
      StringResource("string:know_before_4", "know_before_4", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13098, 77),
      ))
    }

internal val Res.string.know_before_5: StringResource by lazy {
      StringResource("string:know_before_5", "know_before_5", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13176, 77),
      ))
    }

/**
 * know_this_before_book follows know_before_5 at 13176 + 77 + 1 = 13254. Its position in the file
 * is fixed by the offset alone, not by where this declaration sits in the listing.
 */
internal val Res.string.know_this_before_book: StringResource by lazy {
      StringResource("string:know_this_before_book", "know_this_before_book", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13254, 65),
      ))
    }

internal val Res.string.learn_more: StringResource by lazy {
      StringResource("string:learn_more", "learn_more", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13320, 34),
      ))
    }

internal val Res.string.learn_what_is_next: StringResource by lazy {
      StringResource("string:learn_what_is_next", "learn_what_is_next", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13355, 50),
      ))
    }

/**
 * login's 21 bytes start at 13646, even though it is declared before login_or_signup at 13406. In
 * the file, the longer keys that share the login prefix come first: 13406, 13454, 13544 and 13601,
 * then login at 13601 + 44 + 1 = 13646.
 */
internal val Res.string.login: StringResource by lazy {
      StringResource("string:login", "login", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13646, 21),
      ))
    }

internal val Res.string.login_or_signup: StringResource by lazy {
      StringResource("string:login_or_signup", "login_or_signup", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13406, 47),
      ))
    }

internal val Res.string.login_session_expired: StringResource by lazy {
      StringResource("string:login_session_expired", "login_session_expired", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13454, 89),
      ))
    }

internal val Res.string.login_tab_email_password: StringResource by lazy {
      StringResource("string:login_tab_email_password", "login_tab_email_password", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13544, 56),
      ))
    }

internal val Res.string.login_tab_mobile: StringResource by lazy {
      StringResource("string:login_tab_mobile", "login_tab_mobile", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13601, 44),
      ))
    }

/**
 * logout follows the same ordering as the login group. logout_confirm occupies bytes 13668 through
 * 13733, and logout comes after it at 13668 + 66 + 1 = 13735. The shorter key sits after its
 * longer sibling in the file but before it in this listing.
 */
internal val Res.string.logout: StringResource by lazy {
      StringResource("string:logout", "logout", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13735, 22),
      ))
    }

internal val Res.string.logout_confirm: StringResource by lazy {
      StringResource("string:logout_confirm", "logout_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13668, 66),
      ))
    }

internal val Res.string.maintenance_tips: StringResource by lazy {
      StringResource("string:maintenance_tips", "maintenance_tips", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13836, 48),
      ))
    }

/**
 * maintenance_tips_body (13758, 77 bytes) precedes maintenance_tips (13836 = 13758 + 77 + 1) in
 * the file. This repeats the pattern where a key that extends another key's name is stored first.
 */
internal val Res.string.maintenance_tips_body: StringResource by lazy {
      StringResource("string:maintenance_tips_body", "maintenance_tips_body", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13758, 77),
      ))
    }

internal val Res.string.manage_booking: StringResource by lazy {
      StringResource("string:manage_booking", "manage_booking", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13885, 42),
      ))
    }

internal val Res.string.manage_this_booking: StringResource by lazy {
      StringResource("string:manage_this_booking", "manage_this_booking", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13928, 55),
      ))
    }

internal val Res.string.mens_salon: StringResource by lazy {
      StringResource("string:mens_salon", "mens_salon", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13984, 34),
      ))
    }

internal val Res.string.mens_spa: StringResource by lazy {
      StringResource("string:mens_spa", "mens_spa", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14019, 28),
      ))
    }

/**
 * Each name has a single handle with no qualifiers, so no locale-specific variants are declared
 * here. Every environment resolves mins_30 to the same 27 bytes at offset 14048.
 */
internal val Res.string.mins_30: StringResource by lazy {
      StringResource("string:mins_30", "mins_30", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14048, 27),
      ))
    }

internal val Res.string.mobile_number: StringResource by lazy {
      StringResource("string:mobile_number", "mobile_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14076, 41),
      ))
    }

internal val Res.string.more: StringResource by lazy {
      StringResource("string:more", "more", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14118, 20),
      ))
    }

internal val Res.string.multiple_times_a_week: StringResource by lazy {
      StringResource("string:multiple_times_a_week", "multiple_times_a_week", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14193, 57),
      ))
    }

/**
 * multiple_times_a_week_off sits at 14139, and multiple_times_a_week at 14193 = 14139 + 53 + 1.
 * The _off entry is again stored before the shorter key, the reverse of the order of the two puts
 * in the collector.
 */
internal val Res.string.multiple_times_a_week_off: StringResource by lazy {
      StringResource("string:multiple_times_a_week_off", "multiple_times_a_week_off", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14139, 53),
      ))
    }

internal val Res.string.my_account: StringResource by lazy {
      StringResource("string:my_account", "my_account", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14251, 34),
      ))
    }

internal val Res.string.my_bookings: StringResource by lazy {
      StringResource("string:my_bookings", "my_bookings", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14286, 35),
      ))
    }

internal val Res.string.my_profile: StringResource by lazy {
      StringResource("string:my_profile", "my_profile", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14322, 30),
      ))
    }

/**
 * need_cleaning_materials spans 63 bytes from 14353 and ends at byte 14415. new_badge then starts
 * at 14417, after the one-byte gap at 14416.
 */
internal val Res.string.need_cleaning_materials: StringResource by lazy {
      StringResource("string:need_cleaning_materials", "need_cleaning_materials", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14353, 63),
      ))
    }

internal val Res.string.new_badge: StringResource by lazy {
      StringResource("string:new_badge", "new_badge", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14417, 21),
      ))
    }

internal val Res.string.next: StringResource by lazy {
      StringResource("string:next", "next", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14439, 20),
      ))
    }

internal val Res.string.no_bookings_prefix: StringResource by lazy {
      StringResource("string:no_bookings_prefix", "no_bookings_prefix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14460, 54),
      ))
    }

internal val Res.string.no_i_have_them: StringResource by lazy {
      StringResource("string:no_i_have_them", "no_i_have_them", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14515, 42),
      ))
    }

internal val Res.string.no_search_results: StringResource by lazy {
      StringResource("string:no_search_results", "no_search_results", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14558, 49),
      ))
    }

internal val Res.string.no_wallet_activity: StringResource by lazy {
      StringResource("string:no_wallet_activity", "no_wallet_activity", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14608, 46),
      ))
    }

/**
 * notification's offset of 15029 is higher than those of its three notification_ siblings, all
 * declared after it. They sit at 14655, 14899 and 14968, and notification follows at 14968 + 60 +
 * 1 = 15029.
 */
internal val Res.string.notification: StringResource by lazy {
      StringResource("string:notification", "notification", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15029, 40),
      ))
    }

/**
 * At 243 bytes this is the largest range in this file. Its start, 14655 = 14608 + 46 + 1, follows
 * no_wallet_activity, and it is followed by notification_offer_title at 14655 + 243 + 1 = 14899.
 */
internal val Res.string.notification_offer_body: StringResource by lazy {
      StringResource("string:notification_offer_body", "notification_offer_body", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14655, 243),
      ))
    }

internal val Res.string.notification_offer_title: StringResource by lazy {
      StringResource("string:notification_offer_title", "notification_offer_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14899, 68),
      ))
    }

internal val Res.string.notification_sample_time: StringResource by lazy {
      StringResource("string:notification_sample_time", "notification_sample_time", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14968, 60),
      ))
    }

/**
 * offer_code_50x3 starts at 15070 = 15029 + 40 + 1, right after notification. The key is used as
 * it stands for both the map entry and the id "string:offer_code_50x3".
 */
internal val Res.string.offer_code_50x3: StringResource by lazy {
      StringResource("string:offer_code_50x3", "offer_code_50x3", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15070, 39),
      ))
    }

internal val Res.string.offer_code_format: StringResource by lazy {
      StringResource("string:offer_code_format", "offer_code_format", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15110, 41),
      ))
    }

internal val Res.string.offer_first_3_bookings: StringResource by lazy {
      StringResource("string:offer_first_3_bookings", "offer_first_3_bookings", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15152, 78),
      ))
    }

/**
 * At 14 bytes, from 15231 through 15244, ok is the smallest range in this file. All sizes here are
 * byte lengths measured against the .cvr file.
 */
internal val Res.string.ok: StringResource by lazy {
      StringResource("string:ok", "ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15231, 14),
      ))
    }

internal val Res.string.on_the_way: StringResource by lazy {
      StringResource("string:on_the_way", "on_the_way", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15246, 34),
      ))
    }

/**
 * once_a_week_off (15281) precedes once_a_week (15317 = 15281 + 35 + 1) in the file, and both
 * ranges are 35 bytes.
 */
internal val Res.string.once_a_week: StringResource by lazy {
      StringResource("string:once_a_week", "once_a_week", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15317, 35),
      ))
    }

internal val Res.string.once_a_week_off: StringResource by lazy {
      StringResource("string:once_a_week_off", "once_a_week_off", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15281, 35),
      ))
    }

internal val Res.string.one_month_packages: StringResource by lazy {
      StringResource("string:one_month_packages", "one_month_packages", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15353, 50),
      ))
    }

/**
 * one_time starts at 15453 = 15404 + 48 + 1, after one_time_service. This matches the
 * longer-key-first layout seen for login, logout and notification.
 */
internal val Res.string.one_time: StringResource by lazy {
      StringResource("string:one_time", "one_time", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15453, 28),
      ))
    }

internal val Res.string.one_time_service: StringResource by lazy {
      StringResource("string:one_time_service", "one_time_service", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15404, 48),
      ))
    }

internal val Res.string.options_count: StringResource by lazy {
      StringResource("string:options_count", "options_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15482, 37),
      ))
    }

/**
 * order_placed (15608) comes after order_placed_day (15520) and order_placed_time_slot (15557).
 * The steps are 15520 + 36 + 1 = 15557 and 15557 + 50 + 1 = 15608.
 */
internal val Res.string.order_placed: StringResource by lazy {
      StringResource("string:order_placed", "order_placed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15608, 36),
      ))
    }

internal val Res.string.order_placed_day: StringResource by lazy {
      StringResource("string:order_placed_day", "order_placed_day", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15520, 36),
      ))
    }

internal val Res.string.order_placed_time_slot: StringResource by lazy {
      StringResource("string:order_placed_time_slot", "order_placed_time_slot", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15557, 50),
      ))
    }

/**
 * otp_enter_code_sent_to starts at 15645 = 15608 + 36 + 1, directly after order_placed, and its 74
 * bytes end at 15718.
 */
internal val Res.string.otp_enter_code_sent_to: StringResource by lazy {
      StringResource("string:otp_enter_code_sent_to", "otp_enter_code_sent_to", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15645, 74),
      ))
    }

internal val Res.string.otp_field_required: StringResource by lazy {
      StringResource("string:otp_field_required", "otp_field_required", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15720, 54),
      ))
    }

/**
 * overview is declared before its four overview_ siblings, but its bytes come last, at 15990 =
 * 15937 + 52 + 1, after overview_skilled_experts.
 */
internal val Res.string.overview: StringResource by lazy {
      StringResource("string:overview", "overview", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15990, 28),
      ))
    }

internal val Res.string.overview_branded_shades: StringResource by lazy {
      StringResource("string:overview_branded_shades", "overview_branded_shades", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15775, 55),
      ))
    }

internal val Res.string.overview_chip_free: StringResource by lazy {
      StringResource("string:overview_chip_free", "overview_chip_free", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15831, 58),
      ))
    }

internal val Res.string.overview_mess_free: StringResource by lazy {
      StringResource("string:overview_mess_free", "overview_mess_free", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15890, 46),
      ))
    }

internal val Res.string.overview_skilled_experts: StringResource by lazy {
      StringResource("string:overview_skilled_experts", "overview_skilled_experts", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15937, 52),
      ))
    }

internal val Res.string.package_basic: StringResource by lazy {
      StringResource("string:package_basic", "package_basic", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16019, 29),
      ))
    }

/**
 * The two package_valid entries are both 85 bytes. package_valid_3_month starts at 16049 + 85 + 1
 * = 16135, and its range ends at byte 16219.
 */
internal val Res.string.package_valid_1_month: StringResource by lazy {
      StringResource("string:package_valid_1_month", "package_valid_1_month", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16049, 85),
      ))
    }

internal val Res.string.package_valid_3_month: StringResource by lazy {
      StringResource("string:package_valid_3_month", "package_valid_3_month", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16135, 85),
      ))
    }

internal val Res.string.password_not_valid: StringResource by lazy {
      StringResource("string:password_not_valid", "password_not_valid", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16221, 66),
      ))
    }

internal val Res.string.passwords: StringResource by lazy {
      StringResource("string:passwords", "passwords", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16288, 29),
      ))
    }

/**
 * past starts at 16360 = 16318 + 41 + 1, after past_bookings. passwords ends at byte 16316 (16288
 * + 29 - 1), so past_bookings starts at 16318.
 */
internal val Res.string.past: StringResource by lazy {
      StringResource("string:past", "past", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16360, 20),
      ))
    }

internal val Res.string.past_bookings: StringResource by lazy {
      StringResource("string:past_bookings", "past_bookings", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16318, 41),
      ))
    }

/**
 * pay starts at 16967, after every pay_ and payment entry, which run from 16381 up to payment at
 * 16939. The step is 16939 + 27 + 1 = 16967. Its 15-byte range is the second smallest in this
 * file, after ok.
 */
internal val Res.string.pay: StringResource by lazy {
      StringResource("string:pay", "pay", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16967, 15),
      ))
    }

internal val Res.string.pay_less_get_more: StringResource by lazy {
      StringResource("string:pay_less_get_more", "pay_less_get_more", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16381, 53),
      ))
    }

/**
 * pay_once starts at 16521 = 16435 + 85 + 1, after pay_once_desc. payment_card_number_invalid then
 * follows at 16521 + 28 + 1 = 16550.
 */
internal val Res.string.pay_once: StringResource by lazy {
      StringResource("string:pay_once", "pay_once", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16521, 28),
      ))
    }

internal val Res.string.pay_once_desc: StringResource by lazy {
      StringResource("string:pay_once_desc", "pay_once_desc", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16435, 85),
      ))
    }

/**
 * payment (16939) comes after all the payment_ entries. Among those, payment_methods (16808)
 * precedes payment_method (16852 = 16808 + 43 + 1), so both the plural and the suffixed forms sit
 * ahead of the shorter key.
 */
internal val Res.string.payment: StringResource by lazy {
      StringResource("string:payment", "payment", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16939, 27),
      ))
    }

internal val Res.string.payment_card_number_invalid: StringResource by lazy {
      StringResource("string:payment_card_number_invalid", "payment_card_number_invalid", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16550, 71),
      ))
    }

internal val Res.string.payment_cardholder_invalid: StringResource by lazy {
      StringResource("string:payment_cardholder_invalid", "payment_cardholder_invalid", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16622, 74),
      ))
    }

internal val Res.string.payment_cvv_invalid: StringResource by lazy {
      StringResource("string:payment_cvv_invalid", "payment_cvv_invalid", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16697, 51),
      ))
    }

internal val Res.string.payment_expiry_invalid: StringResource by lazy {
      StringResource("string:payment_expiry_invalid", "payment_expiry_invalid", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16749, 58),
      ))
    }

internal val Res.string.payment_method: StringResource by lazy {
      StringResource("string:payment_method", "payment_method", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16852, 42),
      ))
    }

internal val Res.string.payment_methods: StringResource by lazy {
      StringResource("string:payment_methods", "payment_methods", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16808, 43),
      ))
    }

internal val Res.string.payment_summary: StringResource by lazy {
      StringResource("string:payment_summary", "payment_summary", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16895, 43),
      ))
    }

/**
 * people_also_added starts at 16983 = 16967 + 15 + 1, directly after pay.
 */
internal val Res.string.people_also_added: StringResource by lazy {
      StringResource("string:people_also_added", "people_also_added", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16983, 49),
      ))
    }

/**
 * phone_otp_info's 130 bytes run from 17033 to 17162. pick_a_package_desc then starts at 17164 and
 * precedes pick_a_package, which starts at 17232 = 17164 + 67 + 1.
 */
internal val Res.string.phone_otp_info: StringResource by lazy {
      StringResource("string:phone_otp_info", "phone_otp_info", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17033, 130),
      ))
    }

internal val Res.string.pick_a_package: StringResource by lazy {
      StringResource("string:pick_a_package", "pick_a_package", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17232, 42),
      ))
    }

internal val Res.string.pick_a_package_desc: StringResource by lazy {
      StringResource("string:pick_a_package_desc", "pick_a_package_desc", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17164, 67),
      ))
    }

internal val Res.string.pick_a_slot: StringResource by lazy {
      StringResource("string:pick_a_slot", "pick_a_slot", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17275, 35),
      ))
    }

/**
 * plz_enter_password starts at 17311 = 17275 + 35 + 1, after pick_a_slot. The three plz_ entries
 * sit back to back at 17311, 17366 and 17425.
 */
internal val Res.string.plz_enter_password: StringResource by lazy {
      StringResource("string:plz_enter_password", "plz_enter_password", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17311, 54),
      ))
    }

internal val Res.string.plz_enter_phno: StringResource by lazy {
      StringResource("string:plz_enter_phno", "plz_enter_phno", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17366, 58),
      ))
    }

/**
 * plz_enter_valid_otp is the final range, starting at 17425 = 17366 + 58 + 1 and covering 59 bytes
 * up to byte 17483. This is the highest offset in the file, so the backing file must be at least
 * 17484 bytes long for every handle here to read fully.
 */
internal val Res.string.plz_enter_valid_otp: StringResource by lazy {
      StringResource("string:plz_enter_valid_otp", "plz_enter_valid_otp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17425, 59),
      ))
    }
