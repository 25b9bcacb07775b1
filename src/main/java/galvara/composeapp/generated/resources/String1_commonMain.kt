/*
 * Declares a set of string resources as lazily built StringResource objects, plus a function that
 * registers all of them in a caller's map by key. Each property builds its StringResource on first
 * read. Its id is "string:" followed by the key, and its single ResourceItem points at a byte
 * range in one shared strings file under the MD prefix. Later reads return the cached instance.
 * _collectCommonMainString1Resources reads every property and stores it under its bare key, so one
 * call initializes all of them. No property reads another, so they can be read in any order, and
 * the file-wide opt-in admits the internal constructors they use.
 */
@file:OptIn(InternalResourceApi::class)

package galvara.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item appends values/strings.commonMain.cvr
 * to it, so all entries read from one file, and changing the prefix moves every entry at once. As
 * a private const it is visible only in this file and is folded into each string template at
 * compile time.
 */
private const val MD: String = "composeResources/galvara.composeapp.generated.resources/"
/**
 * ResourceItem takes a qualifier set, a file path, a byte offset and a byte length. Here that
 * means 62 bytes starting at 8352, the last being byte 8413. The empty qualifier set attaches no
 * locale or other condition, so this lone item is the only variant this StringResource can resolve
 * to.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.filter_serviceghana_credit: StringResource by 
    lazy { StringResource("string:filter_serviceghana_credit", "filter_serviceghana_credit", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8352, 62)
    )) }

/**
 * by lazy defers building the StringResource until the property is first read, then caches it for
 * every later read. Kotlin's default lazy mode synchronizes that first build, so two threads
 * reading at once still get the same instance. This range runs from 8415 for 112 bytes, through
 * byte 8526.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.first_booking_fuel_surcharge: StringResource by 
    lazy { StringResource("string:first_booking_fuel_surcharge", "first_booking_fuel_surcharge", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8415, 112)
    )) }

/**
 * The id "string:free" and the bare key "free" must stay in step with the key the collector passes
 * to map.put. Renaming only one of them leaves the map key and the resource's own key disagreeing.
 * The range is 20 bytes from 8528, through byte 8547.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.free: StringResource by 
    lazy { StringResource("string:free", "free", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8528, 20)
    )) }

/**
 * The offset 8549 sits one past the end of free (8528 + 20 = 8548), and this entry ends at 8549 +
 * 29 - 1 = 8577, just before from_label at 8579. Raising the length here without moving later
 * offsets would make the two ranges overlap.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.frequency: StringResource by 
    lazy { StringResource("string:frequency", "frequency", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8549, 29)
    )) }

/**
 * 26 bytes from 8579 end at byte 8604, and full_name starts at 8606, keeping the same one-byte
 * step seen between the other neighbouring ranges.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.from_label: StringResource by 
    lazy { StringResource("string:from_label", "from_label", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8579, 26)
    )) }

/**
 * Reads 29 bytes from 8606, ending at 8634. gel_mani_pedi follows at 8636.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.full_name: StringResource by 
    lazy { StringResource("string:full_name", "full_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8606, 29)
    )) }

/**
 * The range ends at 8636 + 41 - 1 = 8676, and the next range in the file is gender_mr at 8678, not
 * gender. The file's byte order therefore differs from the order these properties are declared in.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gel_mani_pedi: StringResource by 
    lazy { StringResource("string:gel_mani_pedi", "gel_mani_pedi", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8636, 41)
    )) }

/**
 * The offset 8772 comes after gender_rather_not_say (8722 + 49 = 8771), not after gel_mani_pedi.
 * Each property must keep its own offset instead of one worked out from the property written above
 * it.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gender: StringResource by 
    lazy { StringResource("string:gender", "gender", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8772, 22)
    )) }

/**
 * 21 bytes from 8678 end at 8698, and gender_ms picks up at 8700 with the same length.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gender_mr: StringResource by 
    lazy { StringResource("string:gender_mr", "gender_mr", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8678, 21)
    )) }

/**
 * Ends at 8700 + 21 - 1 = 8720, just before gender_rather_not_say at 8722.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gender_ms: StringResource by 
    lazy { StringResource("string:gender_ms", "gender_ms", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8700, 21)
    )) }

/**
 * This 49-byte range, 8722 through 8770, is the one immediately before gender's offset 8772.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gender_rather_not_say: StringResource by 
    lazy { StringResource("string:gender_rather_not_say", "gender_rather_not_say", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8722, 49)
    )) }

/**
 * 48 bytes from 8795 end at 8842, and the next range in the file is get_150_off at 8844.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.general_cleaning: StringResource by 
    lazy { StringResource("string:general_cleaning", "general_cleaning", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8795, 48)
    )) }

/**
 * The offset 8913 follows get_help (8884 + 28 = 8912). So the short key "get" is placed after both
 * longer keys that begin with it, while general_cleaning's range leads into get_150_off.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.get: StringResource by 
    lazy { StringResource("string:get", "get", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8913, 15)
    )) }

/**
 * Runs 8844 through 8882 (39 bytes). get_help begins at 8884.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.get_150_off: StringResource by 
    lazy { StringResource("string:get_150_off", "get_150_off", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8844, 39)
    )) }

/**
 * 28 bytes from 8884 end at 8911, and get follows at 8913.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.get_help: StringResource by 
    lazy { StringResource("string:get_help", "get_help", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8884, 28)
    )) }

/**
 * Reads 27 bytes from 8929, ending at 8955, just before gift_card at 8957.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.ghc_250: StringResource by 
    lazy { StringResource("string:ghc_250", "ghc_250", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8929, 27)
    )) }

/**
 * The range 8957 through 8985 is followed by the gift_learn_more_how_to_title range at 8987.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_card: StringResource by 
    lazy { StringResource("string:gift_card", "gift_card", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8957, 29)
    )) }

/**
 * Starts a run of gift_learn_more entries whose ranges are packed back to back. For example, 8987
 * + 68 = 9055 puts step_1 at 9056, and 9056 + 70 = 9126 puts step_2 at 9127.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_how_to_title: StringResource by 
    lazy { StringResource("string:gift_learn_more_how_to_title", "gift_learn_more_how_to_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8987, 68)
    )) }

/**
 * 70 bytes from 9056, ending at 9125.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_step_1: StringResource by 
    lazy { StringResource("string:gift_learn_more_step_1", "gift_learn_more_step_1", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9056, 70)
    )) }

/**
 * Runs 54 bytes, 9127 through 9180, and step_3 starts at 9182.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_step_2: StringResource by 
    lazy { StringResource("string:gift_learn_more_step_2", "gift_learn_more_step_2", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9127, 54)
    )) }

/**
 * At 130 bytes this ties with gift_learn_more_term_2 for the longest range here. It covers 9182
 * through 9311, and term_1 begins at 9313.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_step_3: StringResource by 
    lazy { StringResource("string:gift_learn_more_step_3", "gift_learn_more_step_3", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9182, 130)
    )) }

/**
 * 90 bytes from 9313 end at 9402, and term_2 starts at 9404.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_term_1: StringResource by 
    lazy { StringResource("string:gift_learn_more_term_1", "gift_learn_more_term_1", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9313, 90)
    )) }

/**
 * 130 bytes from 9404 end at 9533, so term_3 begins at 9535.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_term_2: StringResource by 
    lazy { StringResource("string:gift_learn_more_term_2", "gift_learn_more_term_2", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9404, 130)
    )) }

/**
 * Covers 9535 through 9640. term_4 follows at 9642.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_term_3: StringResource by 
    lazy { StringResource("string:gift_learn_more_term_3", "gift_learn_more_term_3", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9535, 106)
    )) }

/**
 * 74 bytes from 9642 end at 9715, before terms_title at 9717.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_term_4: StringResource by 
    lazy { StringResource("string:gift_learn_more_term_4", "gift_learn_more_term_4", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9642, 74)
    )) }

/**
 * In the file this range comes before gift_learn_more_title, at 9717 versus 9789, while being
 * declared after it here.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_terms_title: StringResource by 
    lazy { StringResource("string:gift_learn_more_terms_title", "gift_learn_more_terms_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9717, 71)
    )) }

/**
 * Ends at 9789 + 65 - 1 = 9853, and go_to_wallet starts at 9855.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.gift_learn_more_title: StringResource by 
    lazy { StringResource("string:gift_learn_more_title", "gift_learn_more_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9789, 65)
    )) }

/**
 * 36 bytes from 9855 end at 9890, just before good_afternoon at 9892.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.go_to_wallet: StringResource by 
    lazy { StringResource("string:go_to_wallet", "go_to_wallet", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9855, 36)
    )) }

/**
 * Together with good_evening and good_morning, this forms three consecutive ranges: 9892 to 9933,
 * 9935 to 9970 and 9972 to 10007.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.good_afternoon: StringResource by 
    lazy { StringResource("string:good_afternoon", "good_afternoon", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9892, 42)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.good_evening: StringResource by 
    lazy { StringResource("string:good_evening", "good_evening", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9935, 36)
    )) }

/**
 * The range ends at 10007, and google_pay begins at 10009, the first offset here past 10000.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.good_morning: StringResource by 
    lazy { StringResource("string:good_morning", "good_morning", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9972, 36)
    )) }

/**
 * Offsets and lengths are plain Int literals, so values in the tens of thousands are far from any
 * overflow.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.google_pay: StringResource by 
    lazy { StringResource("string:google_pay", "google_pay", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10009, 34)
    )) }

/**
 * The guarantee entries alternate desc and title, and their six ranges sit back to back from 10044
 * to 10453. For instance, 10044 + 75 = 10119 puts guarantee_calendar_title at 10120.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.guarantee_calendar_desc: StringResource by 
    lazy { StringResource("string:guarantee_calendar_desc", "guarantee_calendar_desc", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10044, 75)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.guarantee_calendar_title: StringResource by 
    lazy { StringResource("string:guarantee_calendar_title", "guarantee_calendar_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10120, 60)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.guarantee_pro_desc: StringResource by 
    lazy { StringResource("string:guarantee_pro_desc", "guarantee_pro_desc", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10181, 58)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.guarantee_pro_title: StringResource by 
    lazy { StringResource("string:guarantee_pro_title", "guarantee_pro_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10240, 67)
    )) }

/**
 * Covers 10308 through 10397, and guarantee_savings_title follows at 10399.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.guarantee_savings_desc: StringResource by 
    lazy { StringResource("string:guarantee_savings_desc", "guarantee_savings_desc", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10308, 90)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.guarantee_savings_title: StringResource by 
    lazy { StringResource("string:guarantee_savings_title", "guarantee_savings_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10399, 55)
    )) }

/**
 * The offset 10516 follows handyman_maintenance (10455 + 60 = 10515). As with get, the shorter
 * key's range comes after the longer key that extends it.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.handyman: StringResource by 
    lazy { StringResource("string:handyman", "handyman", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10516, 28)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.handyman_maintenance: StringResource by 
    lazy { StringResource("string:handyman_maintenance", "handyman_maintenance", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10455, 60)
    )) }

/**
 * The offset 10602 comes after healthcare_at_home_title (10545 + 56 = 10601), so this range
 * follows the title's range although the title is declared second.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.healthcare_at_home: StringResource by 
    lazy { StringResource("string:healthcare_at_home", "healthcare_at_home", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10602, 50)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.healthcare_at_home_title: StringResource by 
    lazy { StringResource("string:healthcare_at_home_title", "healthcare_at_home_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10545, 56)
    )) }

/**
 * 57 bytes from 10653 end at 10709, and healthcare_frequently_added starts at 10711.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.healthcare_bookings_count: StringResource by 
    lazy { StringResource("string:healthcare_bookings_count", "healthcare_bookings_count", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10653, 57)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.healthcare_frequently_added: StringResource by 
    lazy { StringResource("string:healthcare_frequently_added", "healthcare_frequently_added", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10711, 71)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.healthcare_rating: StringResource by 
    lazy { StringResource("string:healthcare_rating", "healthcare_rating", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10783, 29)
    )) }

/**
 * The offset 10875 follows help_always_ready (10813 + 61 = 10874), mirroring the handyman and
 * healthcare pairs above.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.help: StringResource by 
    lazy { StringResource("string:help", "help", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10875, 20)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.help_always_ready: StringResource by 
    lazy { StringResource("string:help_always_ready", "help_always_ready", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10813, 61)
    )) }

/**
 * Covers 10896 through 10916, and home_care_made_easy starts at 10918.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.hired: StringResource by 
    lazy { StringResource("string:hired", "hired", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10896, 21)
    )) }

/**
 * The offset 11077 lies after home_health_care (11016 + 60 = 11076), the last of the three longer
 * home_ keys.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.home: StringResource by 
    lazy { StringResource("string:home", "home", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11077, 20)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.home_care_made_easy: StringResource by 
    lazy { StringResource("string:home_care_made_easy", "home_care_made_easy", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10918, 55)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.home_cleaning: StringResource by 
    lazy { StringResource("string:home_cleaning", "home_cleaning", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10974, 41)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.home_health_care: StringResource by 
    lazy { StringResource("string:home_health_care", "home_health_care", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11016, 60)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.how_it_works: StringResource by 
    lazy { StringResource("string:how_it_works", "how_it_works", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11098, 40)
    )) }

/**
 * 94 bytes from 11139 end at 11232, and how_many_professionals follows at 11234.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.how_many_hours: StringResource by 
    lazy { StringResource("string:how_many_hours", "how_many_hours", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11139, 94)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.how_many_professionals: StringResource by 
    lazy { StringResource("string:how_many_professionals", "how_many_professionals", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11234, 78)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.how_often_professional: StringResource by 
    lazy { StringResource("string:how_often_professional", "how_often_professional", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11313, 86)
    )) }

/**
 * Covers 11400 through 11433, and in_progress begins at 11435.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.in_30_mins: StringResource by 
    lazy { StringResource("string:in_30_mins", "in_30_mins", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11400, 34)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.in_progress: StringResource by 
    lazy { StringResource("string:in_progress", "in_progress", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11435, 35)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.included_electric_pedicure: StringResource by 
    lazy { StringResource("string:included_electric_pedicure", "included_electric_pedicure", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11471, 78)
    )) }

@OptIn(ExperimentalResourceApi::class)
val Res.string.included_fresh_towels: StringResource by 
    lazy { StringResource("string:included_fresh_towels", "included_fresh_towels", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11550, 69)
    )) }

/**
 * At 11620 + 81 - 1 = 11700 this range ends highest of all those in the file. The included_
 * entries fill 11471 through 11700 without a gap wider than one byte.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.included_manicure: StringResource by 
    lazy { StringResource("string:included_manicure", "included_manicure", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11620, 81)
    )) }

/**
 * The entries from here to the end are built exactly like the ones above, only laid out across
 * more lines. Their ranges cover the lower part of the file, from 6633 up to filter_promotion's
 * end at 8350.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.credit_packages_subtitle_bold: StringResource by lazy {
      // 73 bytes from 6633 end at 6705, and credit_packages_subtitle_end starts at 6707.
      StringResource("string:credit_packages_subtitle_bold", "credit_packages_subtitle_bold", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6633, 73)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.credit_packages_subtitle_end: StringResource by lazy {
      StringResource("string:credit_packages_subtitle_end", "credit_packages_subtitle_end", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6707, 72)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.credit_packages_subtitle_start: StringResource by lazy {
      // At 110 bytes this is the longest range in this second group, running from 6780 to 6889.
      StringResource("string:credit_packages_subtitle_start", "credit_packages_subtitle_start", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6780, 110)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.credit_received: StringResource by lazy {
      StringResource("string:credit_received", "credit_received", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6935, 43)
    ))
    }

/**
 * Covers 6979 through 7012. date_and_time follows at 7014.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.cvv_number: StringResource by lazy {
      StringResource("string:cvv_number", "cvv_number", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6979, 34)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.date_and_time: StringResource by lazy {
      StringResource("string:date_and_time", "date_and_time", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7014, 37)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.date_of_birth_optional: StringResource by lazy {
      StringResource("string:date_of_birth_optional", "date_of_birth_optional", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7052, 62)
    ))
    }

/**
 * The seven day_ entries are each 19 bytes at a step of 20: 7115, 7135, and so on through 7235.
 * Their file order is alphabetical by key, so day_fri comes first and day_wed last.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.day_fri: StringResource by lazy {
      StringResource("string:day_fri", "day_fri", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7115, 19)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.day_mon: StringResource by lazy {
      StringResource("string:day_mon", "day_mon", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7135, 19)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.day_sat: StringResource by lazy {
      StringResource("string:day_sat", "day_sat", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7155, 19)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.day_sun: StringResource by lazy {
      StringResource("string:day_sun", "day_sun", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7175, 19)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.day_thu: StringResource by lazy {
      StringResource("string:day_thu", "day_thu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7195, 19)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.day_tue: StringResource by lazy {
      StringResource("string:day_tue", "day_tue", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7215, 19)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.day_wed: StringResource by lazy {
      StringResource("string:day_wed", "day_wed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7235, 19)
    ))
    }

/**
 * Starts at 7255, one past day_wed's end (7235 + 19 = 7254).
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.details: StringResource by lazy {
      StringResource("string:details", "details", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7255, 27)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.did_not_receive_code: StringResource by lazy {
      StringResource("string:did_not_receive_code", "did_not_receive_code", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7283, 76)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.done: StringResource by lazy {
      StringResource("string:done", "done", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7360, 20)
    ))
    }

/**
 * The offset 7432 follows earliest_tomorrow_0800 (7381 + 50 = 7431), so the shorter key again
 * comes after the longer one that extends it.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.earliest: StringResource by lazy {
      StringResource("string:earliest", "earliest", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7432, 28)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.earliest_tomorrow_0800: StringResource by lazy {
      StringResource("string:earliest_tomorrow_0800", "earliest_tomorrow_0800", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7381, 50)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.earn_18_more: StringResource by lazy {
      StringResource("string:earn_18_more", "earn_18_more", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7461, 40)
    ))
    }

/**
 * 57 bytes from 7502 end at 7558, and edit_this_booking begins at 7560.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.edit_personal_details: StringResource by lazy {
      StringResource("string:edit_personal_details", "edit_personal_details", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7502, 57)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.edit_this_booking: StringResource by lazy {
      StringResource("string:edit_this_booking", "edit_this_booking", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7560, 49)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.email_address: StringResource by lazy {
      StringResource("string:email_address", "email_address", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7610, 41)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.email_id: StringResource by lazy {
      StringResource("string:email_id", "email_id", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7652, 28)
    ))
    }

/**
 * Runs 7681 through 7727, and enter_valid_email starts at 7729.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.enter_email_plz: StringResource by lazy {
      StringResource("string:enter_email_plz", "enter_email_plz", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7681, 47)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.enter_valid_email: StringResource by lazy {
      StringResource("string:enter_valid_email", "enter_valid_email", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7729, 61)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.enter_your_email: StringResource by lazy {
      StringResource("string:enter_your_email", "enter_your_email", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7791, 48)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.enter_your_password: StringResource by lazy {
      StringResource("string:enter_your_password", "enter_your_password", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7840, 55)
    ))
    }

/**
 * The offset 7932 comes after every_two_weeks_off (7896 + 35 = 7931), even though that property is
 * declared next.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.every_two_weeks: StringResource by lazy {
      StringResource("string:every_two_weeks", "every_two_weeks", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7932, 43)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.every_two_weeks_off: StringResource by lazy {
      StringResource("string:every_two_weeks_off", "every_two_weeks_off", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7896, 35)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.exclusive_offer_for_you: StringResource by lazy {
      StringResource("string:exclusive_offer_for_you", "exclusive_offer_for_you", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7976, 63)
    ))
    }

/**
 * The offset 8185 follows expires_on_oct_06 (8127 + 57 = 8184), after all three longer expire keys
 * have been placed.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.expire: StringResource by lazy {
      StringResource("string:expire", "expire", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8185, 22)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.expire_today: StringResource by lazy {
      StringResource("string:expire_today", "expire_today", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8040, 36)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.expires_in_2_days: StringResource by lazy {
      StringResource("string:expires_in_2_days", "expires_in_2_days", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8077, 49)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.expires_on_oct_06: StringResource by lazy {
      StringResource("string:expires_on_oct_06", "expires_on_oct_06", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8127, 57)
    ))
    }

/**
 * 53 bytes from 8208 end at 8260, and favorites starts at 8262.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.expiry_date_mm_yy: StringResource by lazy {
      StringResource("string:expiry_date_mm_yy", "expiry_date_mm_yy", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8208, 53)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.favorites: StringResource by lazy {
      StringResource("string:favorites", "favorites", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8262, 29)
    ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.filter_all: StringResource by lazy {
      StringResource("string:filter_all", "filter_all", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8292, 22)
    ))
    }

/**
 * Ends at 8315 + 36 - 1 = 8350. filter_serviceghana_credit, the first property in the file, starts
 * at 8352, so this group and the first one share one continuous stretch of the strings file.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.filter_promotion: StringResource by lazy {
      StringResource("string:filter_promotion", "filter_promotion", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8315, 36)
    ))
    }

// Registers every string resource of this file under its key.
@InternalResourceApi
fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a property, which runs its lazy initializer if it has not run yet, so one call
  // builds every StringResource declared above. map.put replaces any value already stored under
  // the same key instead of failing.
  map.put("credit_packages_subtitle_bold", Res.string.credit_packages_subtitle_bold)
  map.put("credit_packages_subtitle_end", Res.string.credit_packages_subtitle_end)
  map.put("credit_packages_subtitle_start", Res.string.credit_packages_subtitle_start)
  map.put("credit_received", Res.string.credit_received)
  map.put("cvv_number", Res.string.cvv_number)
  map.put("date_and_time", Res.string.date_and_time)
  map.put("date_of_birth_optional", Res.string.date_of_birth_optional)
  map.put("day_fri", Res.string.day_fri)
  map.put("day_mon", Res.string.day_mon)
  map.put("day_sat", Res.string.day_sat)
  map.put("day_sun", Res.string.day_sun)
  map.put("day_thu", Res.string.day_thu)
  map.put("day_tue", Res.string.day_tue)
  map.put("day_wed", Res.string.day_wed)
  map.put("details", Res.string.details)
  map.put("did_not_receive_code", Res.string.did_not_receive_code)
  map.put("done", Res.string.done)
  map.put("earliest", Res.string.earliest)
  map.put("earliest_tomorrow_0800", Res.string.earliest_tomorrow_0800)
  // Keys are stored exactly as written. The map therefore holds "earn_18_more", not the
  // "string:earn_18_more" id carried inside the value.
  map.put("earn_18_more", Res.string.earn_18_more)
  map.put("edit_personal_details", Res.string.edit_personal_details)
  map.put("edit_this_booking", Res.string.edit_this_booking)
  map.put("email_address", Res.string.email_address)
  map.put("email_id", Res.string.email_id)
  map.put("enter_email_plz", Res.string.enter_email_plz)
  map.put("enter_valid_email", Res.string.enter_valid_email)
  map.put("enter_your_email", Res.string.enter_your_email)
  map.put("enter_your_password", Res.string.enter_your_password)
  map.put("every_two_weeks", Res.string.every_two_weeks)
  map.put("every_two_weeks_off", Res.string.every_two_weeks_off)
  map.put("exclusive_offer_for_you", Res.string.exclusive_offer_for_you)
  map.put("expire", Res.string.expire)
  map.put("expire_today", Res.string.expire_today)
  map.put("expires_in_2_days", Res.string.expires_in_2_days)
  map.put("expires_on_oct_06", Res.string.expires_on_oct_06)
  map.put("expiry_date_mm_yy", Res.string.expiry_date_mm_yy)
  map.put("favorites", Res.string.favorites)
  map.put("filter_all", Res.string.filter_all)
  map.put("filter_promotion", Res.string.filter_promotion)
  // From here to the end come the properties declared first in the file. The puts follow key
  // order, not declaration order, and that order only becomes visible if the caller's map keeps
  // insertion order.
  map.put("filter_serviceghana_credit", Res.string.filter_serviceghana_credit)
  map.put("first_booking_fuel_surcharge", Res.string.first_booking_fuel_surcharge)
  map.put("free", Res.string.free)
  map.put("frequency", Res.string.frequency)
  map.put("from_label", Res.string.from_label)
  map.put("full_name", Res.string.full_name)
  map.put("gel_mani_pedi", Res.string.gel_mani_pedi)
  map.put("gender", Res.string.gender)
  map.put("gender_mr", Res.string.gender_mr)
  map.put("gender_ms", Res.string.gender_ms)
  map.put("gender_rather_not_say", Res.string.gender_rather_not_say)
  map.put("general_cleaning", Res.string.general_cleaning)
  map.put("get", Res.string.get)
  map.put("get_150_off", Res.string.get_150_off)
  map.put("get_help", Res.string.get_help)
  map.put("ghc_250", Res.string.ghc_250)
  map.put("gift_card", Res.string.gift_card)
  map.put("gift_learn_more_how_to_title", Res.string.gift_learn_more_how_to_title)
  map.put("gift_learn_more_step_1", Res.string.gift_learn_more_step_1)
  map.put("gift_learn_more_step_2", Res.string.gift_learn_more_step_2)
  map.put("gift_learn_more_step_3", Res.string.gift_learn_more_step_3)
  map.put("gift_learn_more_term_1", Res.string.gift_learn_more_term_1)
  map.put("gift_learn_more_term_2", Res.string.gift_learn_more_term_2)
  map.put("gift_learn_more_term_3", Res.string.gift_learn_more_term_3)
  map.put("gift_learn_more_term_4", Res.string.gift_learn_more_term_4)
  map.put("gift_learn_more_terms_title", Res.string.gift_learn_more_terms_title)
  map.put("gift_learn_more_title", Res.string.gift_learn_more_title)
  map.put("go_to_wallet", Res.string.go_to_wallet)
  map.put("good_afternoon", Res.string.good_afternoon)
  map.put("good_evening", Res.string.good_evening)
  map.put("good_morning", Res.string.good_morning)
  // Each put reads the property value anew, but after the first call the lazy delegate returns the
  // cached instance. Calling this function twice stores the same objects again.
  map.put("google_pay", Res.string.google_pay)
  map.put("guarantee_calendar_desc", Res.string.guarantee_calendar_desc)
  map.put("guarantee_calendar_title", Res.string.guarantee_calendar_title)
  map.put("guarantee_pro_desc", Res.string.guarantee_pro_desc)
  map.put("guarantee_pro_title", Res.string.guarantee_pro_title)
  map.put("guarantee_savings_desc", Res.string.guarantee_savings_desc)
  map.put("guarantee_savings_title", Res.string.guarantee_savings_title)
  map.put("handyman", Res.string.handyman)
  map.put("handyman_maintenance", Res.string.handyman_maintenance)
  map.put("healthcare_at_home", Res.string.healthcare_at_home)
  map.put("healthcare_at_home_title", Res.string.healthcare_at_home_title)
  map.put("healthcare_bookings_count", Res.string.healthcare_bookings_count)
  map.put("healthcare_frequently_added", Res.string.healthcare_frequently_added)
  map.put("healthcare_rating", Res.string.healthcare_rating)
  map.put("help", Res.string.help)
  map.put("help_always_ready", Res.string.help_always_ready)
  map.put("hired", Res.string.hired)
  map.put("home", Res.string.home)
  map.put("home_care_made_easy", Res.string.home_care_made_easy)
  map.put("home_cleaning", Res.string.home_cleaning)
  map.put("home_health_care", Res.string.home_health_care)
  map.put("how_it_works", Res.string.how_it_works)
  map.put("how_many_hours", Res.string.how_many_hours)
  map.put("how_many_professionals", Res.string.how_many_professionals)
  map.put("how_often_professional", Res.string.how_often_professional)
  map.put("in_30_mins", Res.string.in_30_mins)
  map.put("in_progress", Res.string.in_progress)
  map.put("included_electric_pedicure", Res.string.included_electric_pedicure)
  map.put("included_fresh_towels", Res.string.included_fresh_towels)
  // There are 100 puts here, one for each declared property. A property added above can only be
  // found by key if it also gets a put line in this function, and nothing here checks that the two
  // lists match.
  map.put("included_manicure", Res.string.included_manicure)
}
