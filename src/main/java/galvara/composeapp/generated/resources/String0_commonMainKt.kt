/*
 * Declares one lazily built StringResource per text key, and a function that adds all of them to a
 * caller's map by key. Each StringResource points at a byte range inside one file,
 * values/strings.commonMain.cvr, under the MD path prefix. Reading a property runs its lazy block
 * once. That builds a StringResource whose id carries a "string:" tag, whose key is the bare name,
 * and whose single ResourceItem holds an empty qualifier set, the file path, a byte offset and a
 * byte length. The collect function reads every property in turn, so one call builds and caches
 * all 100 resources and puts those same instances into the map. The file-level OptIn lets this
 * file use the library's internal resource API, which ResourceItem and the marker on the collect
 * function belong to.
 */
@file:OptIn(InternalResourceApi::class)

package galvara.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. Appending "values/strings.commonMain.cvr" gives
 * the one file that all 100 entries read from. Changing this value moves every lookup at once, so
 * it has to match where the packaged file sits; otherwise no entry points at real data.
 */
private const val MD: String = "composeResources/galvara.composeapp.generated.resources/"

/**
 * Extension property on Res.string, so call sites write Res.string.ac_service. The by lazy
 * delegate runs the block on the first read only and returns the cached StringResource after that.
 * Kotlin's default lazy mode synchronizes that first run, so concurrent first reads still share
 * one instance.
 */
public val Res.string.ac_service: StringResource by lazy {
      // The first argument is the id, which prefixes the key with "string:". The second is the
      // key, the same bare name that the collect function uses as the map key. The set holds one
      // ResourceItem with an empty qualifier set, so it is the only candidate whatever the
      // environment. Its last two numbers are a byte offset and a byte length in the .cvr file: 10
      // and 34 cover bytes 10 through 43.
      StringResource("string:ac_service", "ac_service", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 34),
      ))
    }

/**
 * Declared second, yet its bytes start at 493, after address, which ends at 491 (465 + 27 - 1).
 * The order of records in the file differs from the order of declarations here. A new entry's
 * offset therefore cannot be worked out from its neighbour in this list.
 */
public val Res.string.add: StringResource by lazy {
      StringResource("string:add", "add", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 493, 15),
      ))
    }

/**
 * Starts at 45, while ac_service ends at 43 (10 + 34 - 1), so byte 44 lies outside every range in
 * this file. If a record's stored length changes, the offset of every later record shifts. Those
 * offsets then all have to change together, or each read lands on the wrong bytes.
 */
public val Res.string.add_for_amount: StringResource by lazy {
      StringResource("string:add_for_amount", "add_for_amount", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45, 46),
      ))
    }

/**
 * Covers bytes 92 through 134, and add_new_address starts at 136, the same one-byte spacing seen
 * after ac_service. A length off by even one byte would read a range that no longer lines up with
 * the stored record.
 */
public val Res.string.add_instruction: StringResource by lazy {
      StringResource("string:add_instruction", "add_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 92, 43),
      ))
    }

public val Res.string.add_new_address: StringResource by lazy {
      StringResource("string:add_new_address", "add_new_address", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 136, 43),
      ))
    }

public val Res.string.add_new_card: StringResource by lazy {
      StringResource("string:add_new_card", "add_new_card", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 180, 36),
      ))
    }

public val Res.string.add_plus: StringResource by lazy {
      StringResource("string:add_plus", "add_plus", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 217, 24),
      ))
    }

/**
 * Its record runs from 358 to 419 and comes after additional_instruction_hint, which runs from 242
 * to 356. The longer key is stored first in the file even though it is declared after this one.
 */
public val Res.string.additional_instruction: StringResource by lazy {
      StringResource("string:additional_instruction", "additional_instruction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 358, 62),
      ))
    }

/**
 * At 115 bytes this is one of the longer records in the file; the range 242 to 356 ends one byte
 * before additional_instruction begins at 358.
 */
public val Res.string.additional_instruction_hint: StringResource by lazy {
      StringResource("string:additional_instruction_hint", "additional_instruction_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 242, 115),
      ))
    }

public val Res.string.address: StringResource by lazy {
      StringResource("string:address", "address", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 465, 27),
      ))
    }

public val Res.string.address_details: StringResource by lazy {
      StringResource("string:address_details", "address_details", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 421, 43),
      ))
    }

/**
 * Stored after its numbered variants: after_care_3 ends at 766 (675 + 92 - 1) and this record
 * begins at 768. The same pattern of a shorter key placed after keys that extend it repeats for
 * apply, auto_assign, book_anytime, call, cancel, change and chat.
 */
public val Res.string.after_care: StringResource by lazy {
      StringResource("string:after_care", "after_care", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 768, 34),
      ))
    }

public val Res.string.after_care_1: StringResource by lazy {
      StringResource("string:after_care_1", "after_care_1", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 509, 76),
      ))
    }

public val Res.string.after_care_2: StringResource by lazy {
      StringResource("string:after_care_2", "after_care_2", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 586, 88),
      ))
    }

public val Res.string.after_care_3: StringResource by lazy {
      StringResource("string:after_care_3", "after_care_3", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 675, 92),
      ))
    }

public val Res.string.all_wallet_activity: StringResource by lazy {
      StringResource("string:all_wallet_activity", "all_wallet_activity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 803, 55),
      ))
    }

public val Res.string.any_specific_instructions: StringResource by lazy {
      StringResource("string:any_specific_instructions", "any_specific_instructions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 859, 69),
      ))
    }

/**
 * The set holds exactly one ResourceItem, so the same bytes serve every environment. A
 * locale-specific variant would be a further ResourceItem in this set with a non-empty qualifier
 * set.
 */
public val Res.string.app_name: StringResource by lazy {
      StringResource("string:app_name", "app_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 929, 36),
      ))
    }

public val Res.string.apple_pay: StringResource by lazy {
      StringResource("string:apple_pay", "apple_pay", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 966, 29),
      ))
    }

/**
 * Begins at 1072, directly after apply_voucher_or_wallet ends at 1070 (996 + 75 - 1), plus the
 * usual single byte. This is so even though apply is declared first here.
 */
public val Res.string.apply: StringResource by lazy {
      StringResource("string:apply", "apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1072, 21),
      ))
    }

public val Res.string.apply_voucher_or_wallet: StringResource by lazy {
      StringResource("string:apply_voucher_or_wallet", "apply_voucher_or_wallet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 996, 75),
      ))
    }

/**
 * auto_assign_subtitle spans 1094 to 1169, and this record starts at 1171, so the subtitle
 * precedes the shorter key in the file.
 */
public val Res.string.auto_assign: StringResource by lazy {
      StringResource("string:auto_assign", "auto_assign", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1171, 35),
      ))
    }

public val Res.string.auto_assign_subtitle: StringResource by lazy {
      StringResource("string:auto_assign_subtitle", "auto_assign_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1094, 76),
      ))
    }

public val Res.string.available_promotions: StringResource by lazy {
      StringResource("string:available_promotions", "available_promotions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1207, 56),
      ))
    }

public val Res.string.avg_rating: StringResource by lazy {
      StringResource("string:avg_rating", "avg_rating", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1264, 34),
      ))
    }

public val Res.string.back: StringResource by lazy {
      StringResource("string:back", "back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1299, 20),
      ))
    }

public val Res.string.bestsellers: StringResource by lazy {
      StringResource("string:bestsellers", "bestsellers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1320, 35),
      ))
    }

/**
 * book_anytime_desc spans 1356 to 1476 (121 bytes), and this record follows at 1478 with 36 bytes,
 * ending at 1513.
 */
public val Res.string.book_anytime: StringResource by lazy {
      StringResource("string:book_anytime", "book_anytime", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1478, 36),
      ))
    }

public val Res.string.book_anytime_desc: StringResource by lazy {
      StringResource("string:book_anytime_desc", "book_anytime_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1356, 121),
      ))
    }

public val Res.string.book_now: StringResource by lazy {
      StringResource("string:book_now", "book_now", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1515, 28),
      ))
    }

/**
 * A 149-byte record at 1544 to 1692. booking_confirmed_message then starts at 1694, which confirms
 * the length against its neighbour.
 */
public val Res.string.booking_address_value: StringResource by lazy {
      StringResource("string:booking_address_value", "booking_address_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1544, 149),
      ))
    }

public val Res.string.booking_confirmed_message: StringResource by lazy {
      StringResource("string:booking_confirmed_message", "booking_confirmed_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1694, 109),
      ))
    }

public val Res.string.booking_confirmed_status: StringResource by lazy {
      StringResource("string:booking_confirmed_status", "booking_confirmed_status", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1804, 44),
      ))
    }

public val Res.string.booking_confirmed_title: StringResource by lazy {
      StringResource("string:booking_confirmed_title", "booking_confirmed_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1849, 67),
      ))
    }

public val Res.string.booking_current: StringResource by lazy {
      StringResource("string:booking_current", "booking_current", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1917, 79),
      ))
    }

public val Res.string.booking_date_and_time: StringResource by lazy {
      StringResource("string:booking_date_and_time", "booking_date_and_time", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1997, 49),
      ))
    }

public val Res.string.booking_date_value: StringResource by lazy {
      StringResource("string:booking_date_value", "booking_date_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2047, 54),
      ))
    }

public val Res.string.booking_details: StringResource by lazy {
      StringResource("string:booking_details", "booking_details", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2102, 43),
      ))
    }

public val Res.string.booking_fuel_value: StringResource by lazy {
      StringResource("string:booking_fuel_value", "booking_fuel_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2146, 42),
      ))
    }

public val Res.string.booking_id: StringResource by lazy {
      StringResource("string:booking_id", "booking_id", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2189, 34),
      ))
    }

public val Res.string.booking_kind_word: StringResource by lazy {
      StringResource("string:booking_kind_word", "booking_kind_word", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2224, 89),
      ))
    }

public val Res.string.booking_one_off: StringResource by lazy {
      StringResource("string:booking_one_off", "booking_one_off", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2314, 35),
      ))
    }

/**
 * The title record runs from 2350 to 2419 and this body record starts at 2421. The longer title
 * key is stored before the body, the reverse of their declaration order.
 */
public val Res.string.booking_policy_cancellation_fees: StringResource by lazy {
      StringResource("string:booking_policy_cancellation_fees", "booking_policy_cancellation_fees", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2421, 272),
      ))
    }

public val Res.string.booking_policy_cancellation_fees_title: StringResource by lazy {
      StringResource("string:booking_policy_cancellation_fees_title", "booking_policy_cancellation_fees_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2350, 70),
      ))
    }

/**
 * 2694 follows from the record before it in the file: 2421 + 272 = 2693, plus one. A length change
 * in the cancellation-fee text would shift this offset and every offset after it.
 */
public val Res.string.booking_policy_footer: StringResource by lazy {
      StringResource("string:booking_policy_footer", "booking_policy_footer", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2694, 221),
      ))
    }

public val Res.string.booking_policy_how_to: StringResource by lazy {
      StringResource("string:booking_policy_how_to", "booking_policy_how_to", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2916, 177),
      ))
    }

public val Res.string.booking_policy_intro: StringResource by lazy {
      StringResource("string:booking_policy_intro", "booking_policy_intro", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3094, 220),
      ))
    }

/**
 * The title spans 3315 to 3382, and this 318-byte body begins at 3384 and ends at 3701.
 * booking_professional_assigned_message_line1 begins at 3703.
 */
public val Res.string.booking_policy_reschedule_fees: StringResource by lazy {
      StringResource("string:booking_policy_reschedule_fees", "booking_policy_reschedule_fees", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3384, 318),
      ))
    }

public val Res.string.booking_policy_reschedule_fees_title: StringResource by lazy {
      StringResource("string:booking_policy_reschedule_fees_title", "booking_policy_reschedule_fees_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3315, 68),
      ))
    }

public val Res.string.booking_professional_assigned_message_line1: StringResource by lazy {
      StringResource("string:booking_professional_assigned_message_line1", "booking_professional_assigned_message_line1", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3703, 87),
      ))
    }

public val Res.string.booking_professional_assigned_message_line2: StringResource by lazy {
      StringResource("string:booking_professional_assigned_message_line2", "booking_professional_assigned_message_line2", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3791, 91),
      ))
    }

public val Res.string.booking_professional_name: StringResource by lazy {
      StringResource("string:booking_professional_name", "booking_professional_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3883, 45),
      ))
    }

public val Res.string.booking_professional_rating: StringResource by lazy {
      StringResource("string:booking_professional_rating", "booking_professional_rating", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3929, 47),
      ))
    }

public val Res.string.booking_reference_value: StringResource by lazy {
      StringResource("string:booking_reference_value", "booking_reference_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3977, 39),
      ))
    }

/**
 * booking_service_fee_value spans 4017 to 4065, and this record sits at 4067 to 4101, so the
 * declaration order and the file order differ here too.
 */
public val Res.string.booking_service: StringResource by lazy {
      StringResource("string:booking_service", "booking_service", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4067, 35),
      ))
    }

public val Res.string.booking_service_fee_value: StringResource by lazy {
      StringResource("string:booking_service_fee_value", "booking_service_fee_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4017, 49),
      ))
    }

public val Res.string.booking_sheet_date_time: StringResource by lazy {
      StringResource("string:booking_sheet_date_time", "booking_sheet_date_time", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4103, 47),
      ))
    }

public val Res.string.booking_sheet_date_value: StringResource by lazy {
      StringResource("string:booking_sheet_date_value", "booking_sheet_date_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4151, 68),
      ))
    }

public val Res.string.booking_status: StringResource by lazy {
      StringResource("string:booking_status", "booking_status", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4220, 30),
      ))
    }

public val Res.string.booking_subtotal_value: StringResource by lazy {
      StringResource("string:booking_subtotal_value", "booking_subtotal_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4251, 42),
      ))
    }

public val Res.string.booking_summary: StringResource by lazy {
      StringResource("string:booking_summary", "booking_summary", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4294, 43),
      ))
    }

public val Res.string.booking_thank_you_subtitle: StringResource by lazy {
      StringResource("string:booking_thank_you_subtitle", "booking_thank_you_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4338, 118),
      ))
    }

public val Res.string.booking_total_value: StringResource by lazy {
      StringResource("string:booking_total_value", "booking_total_value", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4457, 43),
      ))
    }

public val Res.string.bookings: StringResource by lazy {
      StringResource("string:bookings", "bookings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4501, 28),
      ))
    }

public val Res.string.bundles: StringResource by lazy {
      StringResource("string:bundles", "bundles", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4530, 27),
      ))
    }

/**
 * call_me_back spans 4558 to 4593, and call follows at 4595 with 20 bytes. The shorter key comes
 * after the longer one in the file.
 */
public val Res.string.call: StringResource by lazy {
      StringResource("string:call", "call", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4595, 20),
      ))
    }

public val Res.string.call_me_back: StringResource by lazy {
      StringResource("string:call_me_back", "call_me_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4558, 36),
      ))
    }

/**
 * At 5482, cancel is stored after every other cancel-prefixed record; cancellation_policy ends at
 * 5480 (5426 + 55 - 1).
 */
public val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5482, 22),
      ))
    }

public val Res.string.cancel_appointment: StringResource by lazy {
      StringResource("string:cancel_appointment", "cancel_appointment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4616, 50),
      ))
    }

public val Res.string.cancel_booking_confirm: StringResource by lazy {
      StringResource("string:cancel_booking_confirm", "cancel_booking_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4667, 90),
      ))
    }

public val Res.string.cancel_policy_message: StringResource by lazy {
      StringResource("string:cancel_policy_message", "cancel_policy_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4758, 149),
      ))
    }

public val Res.string.cancel_reschedule_pitch: StringResource by lazy {
      StringResource("string:cancel_reschedule_pitch", "cancel_reschedule_pitch", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4908, 239),
      ))
    }

public val Res.string.cancel_reschedule_policy_title: StringResource by lazy {
      StringResource("string:cancel_reschedule_policy_title", "cancel_reschedule_policy_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5148, 86),
      ))
    }

/**
 * cancel_smart_desc spans 5235 to 5339, and this record starts at 5341 and ends at 5376.
 */
public val Res.string.cancel_smart: StringResource by lazy {
      StringResource("string:cancel_smart", "cancel_smart", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5341, 36),
      ))
    }

public val Res.string.cancel_smart_desc: StringResource by lazy {
      StringResource("string:cancel_smart_desc", "cancel_smart_desc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5235, 105),
      ))
    }

public val Res.string.cancel_this_booking: StringResource by lazy {
      StringResource("string:cancel_this_booking", "cancel_this_booking", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5378, 47),
      ))
    }

public val Res.string.cancellation_policy: StringResource by lazy {
      StringResource("string:cancellation_policy", "cancellation_policy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5426, 55),
      ))
    }

public val Res.string.card_number: StringResource by lazy {
      StringResource("string:card_number", "card_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5505, 35),
      ))
    }

public val Res.string.card_verification_notice: StringResource by lazy {
      StringResource("string:card_verification_notice", "card_verification_notice", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5541, 144),
      ))
    }

public val Res.string.cardholder_name: StringResource by lazy {
      StringResource("string:cardholder_name", "cardholder_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5686, 43),
      ))
    }

/**
 * Three related records run in reverse order in the file. change_address_professional_warning
 * spans 5730 to 5864, change_address spans 5866 to 5907, and change starts at 5909.
 */
public val Res.string.change: StringResource by lazy {
      StringResource("string:change", "change", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5909, 22),
      ))
    }

public val Res.string.change_address: StringResource by lazy {
      StringResource("string:change_address", "change_address", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5866, 42),
      ))
    }

public val Res.string.change_address_professional_warning: StringResource by lazy {
      StringResource("string:change_address_professional_warning", "change_address_professional_warning", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5730, 135),
      ))
    }

/**
 * Every chat-prefixed record precedes this one in the file. chat_type_message ends at 6183 (6139 +
 * 45 - 1), and chat occupies 6185 to 6204.
 */
public val Res.string.chat: StringResource by lazy {
      StringResource("string:chat", "chat", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6185, 20),
      ))
    }

public val Res.string.chat_booking_schedule: StringResource by lazy {
      StringResource("string:chat_booking_schedule", "chat_booking_schedule", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5932, 61),
      ))
    }

public val Res.string.chat_quick_reply_keys_security: StringResource by lazy {
      StringResource("string:chat_quick_reply_keys_security", "chat_quick_reply_keys_security", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5994, 78),
      ))
    }

public val Res.string.chat_quick_reply_opening_door: StringResource by lazy {
      StringResource("string:chat_quick_reply_opening_door", "chat_quick_reply_opening_door", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6073, 65),
      ))
    }

public val Res.string.chat_type_message: StringResource by lazy {
      StringResource("string:chat_type_message", "chat_type_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6139, 45),
      ))
    }

public val Res.string.checkout: StringResource by lazy {
      StringResource("string:checkout", "checkout", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6206, 28),
      ))
    }

public val Res.string.choose_date: StringResource by lazy {
      StringResource("string:choose_date", "choose_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6235, 35),
      ))
    }

public val Res.string.choose_your_frequency: StringResource by lazy {
      StringResource("string:choose_your_frequency", "choose_your_frequency", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6271, 57),
      ))
    }

public val Res.string.cleaning_subscription: StringResource by lazy {
      StringResource("string:cleaning_subscription", "cleaning_subscription", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6329, 57),
      ))
    }

public val Res.string.clear_all: StringResource by lazy {
      StringResource("string:clear_all", "clear_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6387, 29),
      ))
    }

public val Res.string.close: StringResource by lazy {
      StringResource("string:close", "close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6417, 21),
      ))
    }

public val Res.string.confirm: StringResource by lazy {
      StringResource("string:confirm", "confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6439, 27),
      ))
    }

public val Res.string.contact_us: StringResource by lazy {
      StringResource("string:contact_us", "contact_us", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6467, 34),
      ))
    }

public val Res.string.continue_text: StringResource by lazy {
      StringResource("string:continue_text", "continue_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6502, 33),
      ))
    }

public val Res.string.credit_debit_card: StringResource by lazy {
      StringResource("string:credit_debit_card", "credit_debit_card", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6536, 53),
      ))
    }

public val Res.string.credit_expired: StringResource by lazy {
      StringResource("string:credit_expired", "credit_expired", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6590, 42),
      ))
    }

/**
 * Last declared resource, covering bytes 6891 through 6933. Adding a string takes three steps: a
 * property like this one, its exact offset and length in the .cvr file, and a matching put in the
 * collector below. Without the put, the resource is reachable through its property but absent from
 * the map.
 */
public val Res.string.credit_packages: StringResource by lazy {
      StringResource("string:credit_packages", "credit_packages", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6891, 43),
      ))
    }

/**
 * Callers must opt in to the internal resource API to call this collector. It only adds to the map
 * it receives and never clears it, so entries already in the map under other keys stay. It returns
 * nothing; its effect is the 100 puts below.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a property and so runs its lazy block if nothing has read it yet. By the time
  // the function returns, every resource has been built and cached, and the map holds the same
  // instances that later property reads return. MutableMap.put replaces any earlier value under
  // the same key.
  map.put("ac_service", Res.string.ac_service)
  map.put("add", Res.string.add)
  map.put("add_for_amount", Res.string.add_for_amount)
  map.put("add_instruction", Res.string.add_instruction)
  map.put("add_new_address", Res.string.add_new_address)
  map.put("add_new_card", Res.string.add_new_card)
  map.put("add_plus", Res.string.add_plus)
  map.put("additional_instruction", Res.string.additional_instruction)
  map.put("additional_instruction_hint", Res.string.additional_instruction_hint)
  map.put("address", Res.string.address)
  map.put("address_details", Res.string.address_details)
  map.put("after_care", Res.string.after_care)
  map.put("after_care_1", Res.string.after_care_1)
  map.put("after_care_2", Res.string.after_care_2)
  map.put("after_care_3", Res.string.after_care_3)
  map.put("all_wallet_activity", Res.string.all_wallet_activity)
  map.put("any_specific_instructions", Res.string.any_specific_instructions)
  map.put("app_name", Res.string.app_name)
  map.put("apple_pay", Res.string.apple_pay)
  // Each map key here equals the key argument of the StringResource it stores. A mismatch would
  // file the resource under a name other than its own key.
  map.put("apply", Res.string.apply)
  map.put("apply_voucher_or_wallet", Res.string.apply_voucher_or_wallet)
  map.put("auto_assign", Res.string.auto_assign)
  map.put("auto_assign_subtitle", Res.string.auto_assign_subtitle)
  map.put("available_promotions", Res.string.available_promotions)
  map.put("avg_rating", Res.string.avg_rating)
  map.put("back", Res.string.back)
  map.put("bestsellers", Res.string.bestsellers)
  map.put("book_anytime", Res.string.book_anytime)
  map.put("book_anytime_desc", Res.string.book_anytime_desc)
  map.put("book_now", Res.string.book_now)
  map.put("booking_address_value", Res.string.booking_address_value)
  map.put("booking_confirmed_message", Res.string.booking_confirmed_message)
  map.put("booking_confirmed_status", Res.string.booking_confirmed_status)
  map.put("booking_confirmed_title", Res.string.booking_confirmed_title)
  map.put("booking_current", Res.string.booking_current)
  map.put("booking_date_and_time", Res.string.booking_date_and_time)
  map.put("booking_date_value", Res.string.booking_date_value)
  map.put("booking_details", Res.string.booking_details)
  map.put("booking_fuel_value", Res.string.booking_fuel_value)
  map.put("booking_id", Res.string.booking_id)
  map.put("booking_kind_word", Res.string.booking_kind_word)
  map.put("booking_one_off", Res.string.booking_one_off)
  map.put("booking_policy_cancellation_fees", Res.string.booking_policy_cancellation_fees)
  // The puts follow declaration order, not file order; for example, the cancellation-fee title is
  // put after the body even though it is stored earlier in the file. No put depends on another, so
  // the order matters only to a map that keeps insertion order.
  map.put("booking_policy_cancellation_fees_title", Res.string.booking_policy_cancellation_fees_title)
  map.put("booking_policy_footer", Res.string.booking_policy_footer)
  map.put("booking_policy_how_to", Res.string.booking_policy_how_to)
  map.put("booking_policy_intro", Res.string.booking_policy_intro)
  map.put("booking_policy_reschedule_fees", Res.string.booking_policy_reschedule_fees)
  map.put("booking_policy_reschedule_fees_title", Res.string.booking_policy_reschedule_fees_title)
  map.put("booking_professional_assigned_message_line1", Res.string.booking_professional_assigned_message_line1)
  map.put("booking_professional_assigned_message_line2", Res.string.booking_professional_assigned_message_line2)
  map.put("booking_professional_name", Res.string.booking_professional_name)
  map.put("booking_professional_rating", Res.string.booking_professional_rating)
  map.put("booking_reference_value", Res.string.booking_reference_value)
  map.put("booking_service", Res.string.booking_service)
  map.put("booking_service_fee_value", Res.string.booking_service_fee_value)
  map.put("booking_sheet_date_time", Res.string.booking_sheet_date_time)
  map.put("booking_sheet_date_value", Res.string.booking_sheet_date_value)
  map.put("booking_status", Res.string.booking_status)
  map.put("booking_subtotal_value", Res.string.booking_subtotal_value)
  map.put("booking_summary", Res.string.booking_summary)
  map.put("booking_thank_you_subtitle", Res.string.booking_thank_you_subtitle)
  map.put("booking_total_value", Res.string.booking_total_value)
  map.put("bookings", Res.string.bookings)
  map.put("bundles", Res.string.bundles)
  map.put("call", Res.string.call)
  map.put("call_me_back", Res.string.call_me_back)
  // The puts are in alphabetical key order: cancel is put before cancel_appointment here, even
  // though its bytes are stored after every other cancel-prefixed record.
  map.put("cancel", Res.string.cancel)
  map.put("cancel_appointment", Res.string.cancel_appointment)
  map.put("cancel_booking_confirm", Res.string.cancel_booking_confirm)
  map.put("cancel_policy_message", Res.string.cancel_policy_message)
  map.put("cancel_reschedule_pitch", Res.string.cancel_reschedule_pitch)
  map.put("cancel_reschedule_policy_title", Res.string.cancel_reschedule_policy_title)
  map.put("cancel_smart", Res.string.cancel_smart)
  map.put("cancel_smart_desc", Res.string.cancel_smart_desc)
  map.put("cancel_this_booking", Res.string.cancel_this_booking)
  map.put("cancellation_policy", Res.string.cancellation_policy)
  map.put("card_number", Res.string.card_number)
  map.put("card_verification_notice", Res.string.card_verification_notice)
  map.put("cardholder_name", Res.string.cardholder_name)
  map.put("change", Res.string.change)
  map.put("change_address", Res.string.change_address)
  map.put("change_address_professional_warning", Res.string.change_address_professional_warning)
  map.put("chat", Res.string.chat)
  map.put("chat_booking_schedule", Res.string.chat_booking_schedule)
  map.put("chat_quick_reply_keys_security", Res.string.chat_quick_reply_keys_security)
  map.put("chat_quick_reply_opening_door", Res.string.chat_quick_reply_opening_door)
  map.put("chat_type_message", Res.string.chat_type_message)
  map.put("checkout", Res.string.checkout)
  map.put("choose_date", Res.string.choose_date)
  map.put("choose_your_frequency", Res.string.choose_your_frequency)
  map.put("cleaning_subscription", Res.string.cleaning_subscription)
  map.put("clear_all", Res.string.clear_all)
  map.put("close", Res.string.close)
  map.put("confirm", Res.string.confirm)
  map.put("contact_us", Res.string.contact_us)
  // The key, the property name and the id suffix are all continue_text. The map key and the
  // StringResource key have to stay identical so that both name the same resource.
  map.put("continue_text", Res.string.continue_text)
  map.put("credit_debit_card", Res.string.credit_debit_card)
  map.put("credit_expired", Res.string.credit_expired)
  // Last of the 100 puts, one per property above, with every key distinct, so no put overwrites
  // another from this function.
  map.put("credit_packages", Res.string.credit_packages)
}
