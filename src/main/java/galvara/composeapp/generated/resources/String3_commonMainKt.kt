/*
 * Declares a block of string resource accessors as extension properties on Res.string. Each
 * accessor lazily builds a StringResource whose single ResourceItem points at a byte range
 * (offset, size) inside one shared values/strings.commonMain.cvr file under the MD prefix. The
 * first read of a property constructs its descriptor and caches it, and later reads return that
 * same instance. _collectCommonMainString3Resources then puts every descriptor into a
 * caller-supplied map keyed by resource name, which forces all of the lazy initialisers to run.
 * The file-level opt-in lets the code call ResourceItem and the StringResource constructor, which
 * the library gates behind InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package galvara.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared directory prefix that is joined onto every ResourceItem path below. It is private and
 * const, so changing it moves the lookup location for all 100 strings in this file at once and
 * leaves other files untouched.
 */
private const val MD: String = "composeResources/galvara.composeapp.generated.resources/"

/**
 * First accessor. by lazy runs its block only on the first read. Under Kotlin's default
 * synchronized mode, concurrent first reads still end with one shared instance. The item covers
 * offset 17485 with size 59, so it ends at byte 17543, and the next entry starts at 17545.
 */
val Res.string.policy_col_cancellation_fee: StringResource by lazy {
    // id is the key with a "string:" prefix, and the key is the bare name used by the collector at
    // the bottom. items holds exactly one ResourceItem with an empty qualifier set, so there is no
    // second variant to choose between when this text is resolved.
    StringResource(
        id = "string:policy_col_cancellation_fee", 
        key = "policy_col_cancellation_fee",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17485L,
                    59L)),
    )
}

/**
 * Offset 17545 plus size 53 ends at byte 17597, and policy_col_type begins at 17599. Every
 * adjacent pair in this file that was checked keeps the same one-byte step between the end of one
 * range and the start of the next.
 */
val Res.string.policy_col_reschedule_fee: StringResource by lazy {
    StringResource(
        id = "string:policy_col_reschedule_fee", 
        key = "policy_col_reschedule_fee",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17545L,
                    53L)),
    )
}

/**
 * Range 17599 to 17629 (size 31), followed by policy_fee_free at 17631.
 */
val Res.string.policy_col_type: StringResource by lazy {
    StringResource(
        id = "string:policy_col_type", 
        key = "policy_col_type",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17599L,
                    31L)),
    )
}

/**
 * Offset 17631 with size 43 ends at 17673, and the next accessor begins at 17675.
 */
val Res.string.policy_fee_free: StringResource by lazy {
    StringResource(
        id = "string:policy_fee_free", 
        key = "policy_fee_free",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17631L,
                    43L)),
    )
}

/**
 * Range 17675 to 17741 (size 67). The three policy_fee_*_booking entries sit back to back in the
 * file, in the same order they are declared here.
 */
val Res.string.policy_fee_full_booking: StringResource by lazy {
    StringResource(
        id = "string:policy_fee_full_booking", 
        key = "policy_fee_full_booking",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17675L,
                    67L)),
    )
}

/**
 * Starts at 17743, which is 17675 + 67 + 1, matching the layout rule seen above.
 */
val Res.string.policy_fee_half_booking: StringResource by lazy {
    StringResource(
        id = "string:policy_fee_half_booking", 
        key = "policy_fee_half_booking",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17743L,
                    63L)),
    )
}

/**
 * Offset 17807 with size 66 ends at 17872.
 */
val Res.string.policy_fee_quarter_booking: StringResource by lazy {
    StringResource(
        id = "string:policy_fee_quarter_booking", 
        key = "policy_fee_quarter_booking",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17807L,
                    66L)),
    )
}

/**
 * Size 115 is one of the larger entries in this file. The range ends at 17874 + 115 - 1 = 17988,
 * and policy_type_15_min follows at 17990.
 */
val Res.string.policy_reschedule_cash_footnote: StringResource by lazy {
    StringResource(
        id = "string:policy_reschedule_cash_footnote", 
        key = "policy_reschedule_cash_footnote",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17874L,
                    115L)),
    )
}

/**
 * Range 17990 to 18063 (size 74).
 */
val Res.string.policy_type_15_min: StringResource by lazy {
    StringResource(
        id = "string:policy_type_15_min", 
        key = "policy_type_15_min",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    17990L,
                    74L)),
    )
}

/**
 * Starts at 18065, directly after policy_type_15_min ends at 18063.
 */
val Res.string.policy_type_2_6_hours: StringResource by lazy {
    StringResource(
        id = "string:policy_type_2_6_hours", 
        key = "policy_type_2_6_hours",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18065L,
                    69L)),
    )
}

/**
 * Offset 18135 with size 68 ends at 18202, and the next item starts at 18204.
 */
val Res.string.policy_type_6_plus_hours: StringResource by lazy {
    StringResource(
        id = "string:policy_type_6_plus_hours", 
        key = "policy_type_6_plus_hours",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18135L,
                    68L)),
    )
}

/**
 * Range 18204 to 18258 (size 55).
 */
val Res.string.policy_type_after_start: StringResource by lazy {
    StringResource(
        id = "string:policy_type_after_start", 
        key = "policy_type_after_start",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18204L,
                    55L)),
    )
}

/**
 * Offset 18260 with size 80 ends at 18339. That makes it the last of the policy_* entries, and
 * popular_add_ons follows at 18341.
 */
val Res.string.policy_type_less_2_hours: StringResource by lazy {
    StringResource(
        id = "string:policy_type_less_2_hours", 
        key = "policy_type_less_2_hours",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18260L,
                    80L)),
    )
}

/**
 * Range 18341 to 18383 (size 43).
 */
val Res.string.popular_add_ons: StringResource by lazy {
    StringResource(
        id = "string:popular_add_ons", 
        key = "popular_add_ons",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18341L,
                    43L)),
    )
}

/**
 * Offset 18385 with size 48 ends at 18432.
 */
val Res.string.popular_searches: StringResource by lazy {
    StringResource(
        id = "string:popular_searches", 
        key = "popular_searches",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18385L,
                    48L)),
    )
}

/**
 * Range 18434 to 18474 (size 41).
 */
val Res.string.price_details: StringResource by lazy {
    StringResource(
        id = "string:price_details", 
        key = "price_details",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18434L,
                    41L)),
    )
}

/**
 * Offset 18476 with size 57 ends at 18532, and professional_bio begins at 18534.
 */
val Res.string.professional_assigned: StringResource by lazy {
    StringResource(
        id = "string:professional_assigned", 
        key = "professional_assigned",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18476L,
                    57L)),
    )
}

/**
 * Size 224 makes this one of the longest items here. The range runs from 18534 to 18757, and
 * professional_details starts at 18759.
 */
val Res.string.professional_bio: StringResource by lazy {
    StringResource(
        id = "string:professional_bio", 
        key = "professional_bio",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18534L,
                    224L)),
    )
}

/**
 * Offset 18759 with size 56 ends at 18814.
 */
val Res.string.professional_details: StringResource by lazy {
    StringResource(
        id = "string:professional_details", 
        key = "professional_details",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18759L,
                    56L)),
    )
}

/**
 * Range 18816 to 18842 (size 27), followed by promo_amount_150 at 18844.
 */
val Res.string.profile: StringResource by lazy {
    StringResource(
        id = "string:profile", 
        key = "profile",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18816L,
                    27L)),
    )
}

/**
 * Offset 18844 with size 36 ends at 18879.
 */
val Res.string.promo_amount_150: StringResource by lazy {
    StringResource(
        id = "string:promo_amount_150", 
        key = "promo_amount_150",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18844L,
                    36L)),
    )
}

/**
 * Range 18881 to 18933 (size 53). The two overlay lines are separate resources, so each one is
 * looked up and cached on its own.
 */
val Res.string.promo_story_overlay_line1: StringResource by lazy {
    StringResource(
        id = "string:promo_story_overlay_line1", 
        key = "promo_story_overlay_line1",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18881L,
                    53L)),
    )
}

/**
 * Offset 18935 with size 57 ends at 18991.
 */
val Res.string.promo_story_overlay_line2: StringResource by lazy {
    StringResource(
        id = "string:promo_story_overlay_line2", 
        key = "promo_story_overlay_line2",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18935L,
                    57L)),
    )
}

/**
 * Range 18993 to 19037 (size 45).
 */
val Res.string.promo_story_price: StringResource by lazy {
    StringResource(
        id = "string:promo_story_price", 
        key = "promo_story_price",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    18993L,
                    45L)),
    )
}

/**
 * Offset 19039 with size 75 ends at 19113.
 */
val Res.string.promo_story_tagline: StringResource by lazy {
    StringResource(
        id = "string:promo_story_tagline", 
        key = "promo_story_tagline",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19039L,
                    75L)),
    )
}

/**
 * Range 19115 to 19159 (size 45).
 */
val Res.string.promo_story_title: StringResource by lazy {
    StringResource(
        id = "string:promo_story_title", 
        key = "promo_story_title",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19115L,
                    45L)),
    )
}

/**
 * Offset 19161 with size 32 ends at 19192, and rating_average follows at 19194.
 */
val Res.string.promo_story_view: StringResource by lazy {
    StringResource(
        id = "string:promo_story_view", 
        key = "promo_story_view",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19161L,
                    32L)),
    )
}

/**
 * Range 19194 to 19227 (size 34).
 */
val Res.string.rating_average: StringResource by lazy {
    StringResource(
        id = "string:rating_average", 
        key = "rating_average",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19194L,
                    34L)),
    )
}

/**
 * Offset 19229 with size 22 ends at 19250.
 */
val Res.string.rating_bad: StringResource by lazy {
    StringResource(
        id = "string:rating_bad", 
        key = "rating_bad",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19229L,
                    22L)),
    )
}

/**
 * Range 19252 to 19287 (size 36).
 */
val Res.string.rating_excellent: StringResource by lazy {
    StringResource(
        id = "string:rating_excellent", 
        key = "rating_excellent",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19252L,
                    36L)),
    )
}

/**
 * Offset 19289 with size 27 ends at 19315.
 */
val Res.string.rating_good: StringResource by lazy {
    StringResource(
        id = "string:rating_good", 
        key = "rating_good",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19289L,
                    27L)),
    )
}

/**
 * Range 19317 to 19351 (size 35).
 */
val Res.string.rating_terrible: StringResource by lazy {
    StringResource(
        id = "string:rating_terrible", 
        key = "rating_terrible",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19317L,
                    35L)),
    )
}

/**
 * Offset 19353 with size 62 ends at 19414.
 */
val Res.string.recommend_in_your_area: StringResource by lazy {
    StringResource(
        id = "string:recommend_in_your_area", 
        key = "recommend_in_your_area",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19353L,
                    62L)),
    )
}

/**
 * Range 19416 to 19457 (size 42).
 */
val Res.string.reference_code: StringResource by lazy {
    StringResource(
        id = "string:reference_code", 
        key = "reference_code",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19416L,
                    42L)),
    )
}

/**
 * Offset 19459 with size 48 ends at 19506, and the next byte range in the file belongs to
 * reschedule_booking at 19508.
 */
val Res.string.referral_credits: StringResource by lazy {
    StringResource(
        id = "string:referral_credits", 
        key = "referral_credits",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19459L,
                    48L)),
    )
}

/**
 * Declared before reschedule_booking, but its bytes (19767, size 34) lie after
 * reschedule_policy_message, which ends at 19609 + 157 - 1 = 19765. Offsets follow the layout of
 * the .cvr file, not the order of declarations. Never infer a value from the neighbouring
 * property.
 */
val Res.string.reschedule: StringResource by lazy {
    StringResource(
        id = "string:reschedule", 
        key = "reschedule",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19767L,
                    34L)),
    )
}

/**
 * Starts at 19508, right after referral_credits. That is lower than the offset of the reschedule
 * property declared just above it.
 */
val Res.string.reschedule_booking: StringResource by lazy {
    StringResource(
        id = "string:reschedule_booking", 
        key = "reschedule_booking",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19508L,
                    50L)),
    )
}

/**
 * Range 19559 to 19607 (size 49).
 */
val Res.string.reschedule_option: StringResource by lazy {
    StringResource(
        id = "string:reschedule_option", 
        key = "reschedule_option",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19559L,
                    49L)),
    )
}

/**
 * Offset 19609 with size 157 ends at 19765. The reschedule property then fills 19767 to 19800.
 */
val Res.string.reschedule_policy_message: StringResource by lazy {
    StringResource(
        id = "string:reschedule_policy_message", 
        key = "reschedule_policy_message",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19609L,
                    157L)),
    )
}

/**
 * Declared before reviews_count_label, but its range (19842, size 27) comes after it.
 * reviews_count_label ends at 19802 + 39 - 1 = 19841.
 */
val Res.string.reviews: StringResource by lazy {
    StringResource(
        id = "string:reviews", 
        key = "reviews",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19842L,
                    27L)),
    )
}

/**
 * Starts at 19802, directly after reschedule ends at 19800. It is placed in the file ahead of the
 * reviews entry above.
 */
val Res.string.reviews_count_label: StringResource by lazy {
    StringResource(
        id = "string:reviews_count_label", 
        key = "reviews_count_label",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19802L,
                    39L)),
    )
}

/**
 * Offset 19870 follows reviews, which ends at 19868, so the layout returns to declaration order
 * from here.
 */
val Res.string.salon_bookings_count: StringResource by lazy {
    StringResource(
        id = "string:salon_bookings_count", 
        key = "salon_bookings_count",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19870L,
                    52L)),
    )
}

/**
 * Range 19923 to 19946 (size 24).
 */
val Res.string.salon_rating: StringResource by lazy {
    StringResource(
        id = "string:salon_rating", 
        key = "salon_rating",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19923L,
                    24L)),
    )
}

/**
 * Size 342 is the largest in this file. The range runs from 19948 to 20289, and
 * salon_service_subtitle starts at 20291.
 */
val Res.string.salon_service_body: StringResource by lazy {
    StringResource(
        id = "string:salon_service_body", 
        key = "salon_service_body",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    19948L,
                    342L)),
    )
}

/**
 * Offset 20291 with size 154 ends at 20444.
 */
val Res.string.salon_service_subtitle: StringResource by lazy {
    StringResource(
        id = "string:salon_service_subtitle", 
        key = "salon_service_subtitle",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20291L,
                    154L)),
    )
}

/**
 * Range 20446 to 20498 (size 53), followed in the file by save_for_this_booking at 20500.
 */
val Res.string.salon_spa_at_home: StringResource by lazy {
    StringResource(
        id = "string:salon_spa_at_home", 
        key = "salon_spa_at_home",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20446L,
                    53L)),
    )
}

/**
 * Declared first among the save_* accessors, but located after save_up_to_40, which ends at 20637
 * + 41 - 1 = 20677. Its range is 20679 to 20698 (size 20).
 */
val Res.string.save: StringResource by lazy {
    StringResource(
        id = "string:save", 
        key = "save",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20679L,
                    20L)),
    )
}

/**
 * Starts at 20500, directly after salon_spa_at_home. That is earlier in the file than the save
 * entry declared above it.
 */
val Res.string.save_for_this_booking: StringResource by lazy {
    StringResource(
        id = "string:save_for_this_booking", 
        key = "save_for_this_booking",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20500L,
                    57L)),
    )
}

/**
 * Range 20558 to 20593 (size 36).
 */
val Res.string.save_percent: StringResource by lazy {
    StringResource(
        id = "string:save_percent", 
        key = "save_percent",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20558L,
                    36L)),
    )
}

/**
 * Offset 20595 with size 41 ends at 20635.
 */
val Res.string.save_up_to_25: StringResource by lazy {
    StringResource(
        id = "string:save_up_to_25", 
        key = "save_up_to_25",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20595L,
                    41L)),
    )
}

/**
 * Range 20637 to 20677, the last save_* bytes before save itself at 20679.
 */
val Res.string.save_up_to_40: StringResource by lazy {
    StringResource(
        id = "string:save_up_to_40", 
        key = "save_up_to_40",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20637L,
                    41L)),
    )
}

/**
 * Same out-of-order pattern as save: search sits at 20998, after search_womens_spa ends at 20956 +
 * 41 - 1 = 20996.
 */
val Res.string.search: StringResource by lazy {
    StringResource(
        id = "string:search", 
        key = "search",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20998L,
                    22L)),
    )
}

/**
 * Starts at 20700, just past save's range, which ends at 20698.
 */
val Res.string.search_for: StringResource by lazy {
    StringResource(
        id = "string:search_for", 
        key = "search_for",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20700L,
                    34L)),
    )
}

/**
 * Range 20735 to 20774 (size 40).
 */
val Res.string.search_hint_car_wash: StringResource by lazy {
    StringResource(
        id = "string:search_hint_car_wash", 
        key = "search_hint_car_wash",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20735L,
                    40L)),
    )
}

/**
 * Offset 20776 with size 48 ends at 20823.
 */
val Res.string.search_home_cleaning: StringResource by lazy {
    StringResource(
        id = "string:search_home_cleaning", 
        key = "search_home_cleaning",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20776L,
                    48L)),
    )
}

/**
 * Range 20825 to 20870 (size 46).
 */
val Res.string.search_in_category: StringResource by lazy {
    StringResource(
        id = "string:search_in_category", 
        key = "search_in_category",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20825L,
                    46L)),
    )
}

/**
 * Offset 20872 with size 35 ends at 20906.
 */
val Res.string.search_mens_spa: StringResource by lazy {
    StringResource(
        id = "string:search_mens_spa", 
        key = "search_mens_spa",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20872L,
                    35L)),
    )
}

/**
 * Range 20908 to 20954 (size 47).
 */
val Res.string.search_womens_salon: StringResource by lazy {
    StringResource(
        id = "string:search_womens_salon", 
        key = "search_womens_salon",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20908L,
                    47L)),
    )
}

/**
 * Offset 20956 with size 41 ends at 20996. search then occupies 20998 to 21019.
 */
val Res.string.search_womens_spa: StringResource by lazy {
    StringResource(
        id = "string:search_womens_spa", 
        key = "search_womens_spa",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    20956L,
                    41L)),
    )
}

/**
 * Starts at 21021, directly after search, so the file order rejoins the declaration order here.
 */
val Res.string.see_all: StringResource by lazy {
    StringResource(
        id = "string:see_all", 
        key = "see_all",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21021L,
                    27L)),
    )
}

/**
 * Range 21049 to 21103 (size 55), followed in the file by select_country at 21105.
 */
val Res.string.see_wallet_activity: StringResource by lazy {
    StringResource(
        id = "string:see_wallet_activity", 
        key = "see_wallet_activity",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21049L,
                    55L)),
    )
}

/**
 * Stored after select_your_start_time, which ends at 21248 + 62 - 1 = 21309. Its own range is
 * 21311 to 21332.
 */
val Res.string.select: StringResource by lazy {
    StringResource(
        id = "string:select", 
        key = "select",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21311L,
                    22L)),
    )
}

/**
 * Offset 21105 is earlier than select above. It follows see_wallet_activity, which ends at 21103.
 */
val Res.string.select_country: StringResource by lazy {
    StringResource(
        id = "string:select_country", 
        key = "select_country",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21105L,
                    42L)),
    )
}

/**
 * Range 21148 to 21188 (size 41).
 */
val Res.string.select_gender: StringResource by lazy {
    StringResource(
        id = "string:select_gender", 
        key = "select_gender",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21148L,
                    41L)),
    )
}

/**
 * Offset 21190 with size 57 ends at 21246.
 */
val Res.string.select_payment_method: StringResource by lazy {
    StringResource(
        id = "string:select_payment_method", 
        key = "select_payment_method",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21190L,
                    57L)),
    )
}

/**
 * Range 21248 to 21309 (size 62).
 */
val Res.string.select_your_start_time: StringResource by lazy {
    StringResource(
        id = "string:select_your_start_time", 
        key = "select_your_start_time",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21248L,
                    62L)),
    )
}

/**
 * Starts at 21334, right after select's range ends at 21332.
 */
val Res.string.send_now: StringResource by lazy {
    StringResource(
        id = "string:send_now", 
        key = "send_now",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21334L,
                    28L)),
    )
}

/**
 * Size 103 places this among the longer service texts. The range runs from 21363 to 21465.
 */
val Res.string.service_duration_approx: StringResource by lazy {
    StringResource(
        id = "string:service_duration_approx", 
        key = "service_duration_approx",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21363L,
                    103L)),
    )
}

/**
 * Offset 21467 with size 35 ends at 21501.
 */
val Res.string.service_fee: StringResource by lazy {
    StringResource(
        id = "string:service_fee", 
        key = "service_fee",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21467L,
                    35L)),
    )
}

/**
 * Range 21503 to 21574 (size 72).
 */
val Res.string.service_finishes_between: StringResource by lazy {
    StringResource(
        id = "string:service_finishes_between", 
        key = "service_finishes_between",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21503L,
                    72L)),
    )
}

/**
 * Offset 21576 with size 85 ends at 21660.
 */
val Res.string.service_not_available_in_area: StringResource by lazy {
    StringResource(
        id = "string:service_not_available_in_area", 
        key = "service_not_available_in_area",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21576L,
                    85L)),
    )
}

/**
 * Range 21662 to 21693 (size 32).
 */
val Res.string.service_quantity_one: StringResource by lazy {
    StringResource(
        id = "string:service_quantity_one", 
        key = "service_quantity_one",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21662L,
                    32L)),
    )
}

/**
 * Offset 21695 with size 50 ends at 21744.
 */
val Res.string.service_start_time: StringResource by lazy {
    StringResource(
        id = "string:service_start_time", 
        key = "service_start_time",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21695L,
                    50L)),
    )
}

/**
 * Range 21746 to 21811 (size 66).
 */
val Res.string.service_starts_between: StringResource by lazy {
    StringResource(
        id = "string:service_starts_between", 
        key = "service_starts_between",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21746L,
                    66L)),
    )
}

/**
 * Offset 21813 with size 62 ends at 21874.
 */
val Res.string.serviceghana_guarantee: StringResource by lazy {
    StringResource(
        id = "string:serviceghana_guarantee", 
        key = "serviceghana_guarantee",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21813L,
                    62L)),
    )
}

/**
 * Size 167 is second only to salon_service_body and professional_bio here. The range runs from
 * 21876 to 22042.
 */
val Res.string.session_amount_reserved: StringResource by lazy {
    StringResource(
        id = "string:session_amount_reserved", 
        key = "session_amount_reserved",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    21876L,
                    167L)),
    )
}

/**
 * Offset 22044 with size 119 ends at 22162.
 */
val Res.string.session_duration_may_change: StringResource by lazy {
    StringResource(
        id = "string:session_duration_may_change", 
        key = "session_duration_may_change",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22044L,
                    119L)),
    )
}

/**
 * Range 22164 to 22191 (size 28).
 */
val Res.string.sessions: StringResource by lazy {
    StringResource(
        id = "string:sessions", 
        key = "sessions",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22164L,
                    28L)),
    )
}

/**
 * Offset 22193 with size 28 ends at 22220.
 */
val Res.string.settings: StringResource by lazy {
    StringResource(
        id = "string:settings", 
        key = "settings",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22193L,
                    28L)),
    )
}

/**
 * Range 22222 to 22297 (size 76).
 */
val Res.string.share_beverage_with_professional: StringResource by lazy {
    StringResource(
        id = "string:share_beverage_with_professional", 
        key = "share_beverage_with_professional",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22222L,
                    76L)),
    )
}

/**
 * Offset 22299 with size 29 ends at 22327.
 */
val Res.string.show_more: StringResource by lazy {
    StringResource(
        id = "string:show_more", 
        key = "show_more",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22299L,
                    29L)),
    )
}

/**
 * Range 22329 to 22348 (size 20).
 */
val Res.string.skip: StringResource by lazy {
    StringResource(
        id = "string:skip", 
        key = "skip",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22329L,
                    20L)),
    )
}

/**
 * Size 15 is the smallest in this file. The range runs from 22350 to 22364.
 */
val Res.string.sms: StringResource by lazy {
    StringResource(
        id = "string:sms", 
        key = "sms",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22350L,
                    15L)),
    )
}

/**
 * Offset 22366 with size 36 ends at 22401.
 */
val Res.string.status_completed: StringResource by lazy {
    StringResource(
        id = "string:status_completed", 
        key = "status_completed",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22366L,
                    36L)),
    )
}

/**
 * Range 22403 to 22515 (size 113).
 */
val Res.string.status_match_professional: StringResource by lazy {
    StringResource(
        id = "string:status_match_professional", 
        key = "status_match_professional",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22403L,
                    113L)),
    )
}

/**
 * All seven step_* entries have size 35 and sit 36 bytes apart, from 22517 up to 22733. Adding or
 * resizing one would shift every later offset in the file.
 */
val Res.string.step_1_of_3: StringResource by lazy {
    StringResource(
        id = "string:step_1_of_3", 
        key = "step_1_of_3",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22517L,
                    35L)),
    )
}

/**
 * Offset 22553, which is 22517 + 35 + 1.
 */
val Res.string.step_1_of_4: StringResource by lazy {
    StringResource(
        id = "string:step_1_of_4", 
        key = "step_1_of_4",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22553L,
                    35L)),
    )
}

/**
 * Range 22589 to 22623.
 */
val Res.string.step_2_of_3: StringResource by lazy {
    StringResource(
        id = "string:step_2_of_3", 
        key = "step_2_of_3",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22589L,
                    35L)),
    )
}

/**
 * Range 22625 to 22659.
 */
val Res.string.step_2_of_4: StringResource by lazy {
    StringResource(
        id = "string:step_2_of_4", 
        key = "step_2_of_4",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22625L,
                    35L)),
    )
}

/**
 * Range 22661 to 22695.
 */
val Res.string.step_3_of_3: StringResource by lazy {
    StringResource(
        id = "string:step_3_of_3", 
        key = "step_3_of_3",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22661L,
                    35L)),
    )
}

/**
 * Range 22697 to 22731.
 */
val Res.string.step_3_of_4: StringResource by lazy {
    StringResource(
        id = "string:step_3_of_4", 
        key = "step_3_of_4",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22697L,
                    35L)),
    )
}

/**
 * Last step entry, 22733 to 22767, followed by subtotal at 22769.
 */
val Res.string.step_4_of_4: StringResource by lazy {
    StringResource(
        id = "string:step_4_of_4", 
        key = "step_4_of_4",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22733L,
                    35L)),
    )
}

/**
 * Offset 22769 with size 28 ends at 22796.
 */
val Res.string.subtotal: StringResource by lazy {
    StringResource(
        id = "string:subtotal", 
        key = "subtotal",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22769L,
                    28L)),
    )
}

/**
 * Range 22798 to 22824, followed in the file by support_callback_hint at 22826.
 */
val Res.string.summary: StringResource by lazy {
    StringResource(
        id = "string:summary", 
        key = "summary",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22798L,
                    27L)),
    )
}

/**
 * Declared before the support_callback_* accessors, but stored after them. support_callback_title
 * ends at 23026 + 74 - 1 = 23099, and support runs from 23101 to 23127.
 */
val Res.string.support: StringResource by lazy {
    StringResource(
        id = "string:support", 
        key = "support",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    23101L,
                    27L)),
    )
}

/**
 * Starts at 22826, directly after summary. That is earlier than the support entry above.
 */
val Res.string.support_callback_hint: StringResource by lazy {
    StringResource(
        id = "string:support_callback_hint", 
        key = "support_callback_hint",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22826L,
                    93L)),
    )
}

/**
 * Range 22920 to 23024 (size 105).
 */
val Res.string.support_callback_subtitle: StringResource by lazy {
    StringResource(
        id = "string:support_callback_subtitle", 
        key = "support_callback_subtitle",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    22920L,
                    105L)),
    )
}

/**
 * Offset 23026 with size 74 ends at 23099.
 */
val Res.string.support_callback_title: StringResource by lazy {
    StringResource(
        id = "string:support_callback_title", 
        key = "support_callback_title",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    23026L,
                    74L)),
    )
}

/**
 * Starts at 23129, right after support ends at 23127.
 */
val Res.string.temp_fuel_surcharge: StringResource by lazy {
    StringResource(
        id = "string:temp_fuel_surcharge", 
        key = "temp_fuel_surcharge",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    23129L,
                    55L)),
    )
}

/**
 * Final accessor, with a range from 23185 to 23236 (size 52). No later entry in this file reads
 * past byte 23236.
 */
val Res.string.three_month_packages: StringResource by lazy {
    StringResource(
        id = "string:three_month_packages", 
        key = "three_month_packages",
            items = setOf(
                ResourceItem(
                    setOf(), 
                    MD + "values/strings.commonMain.cvr",
                    23185L,
                    52L)),
    )
}

/**
 * Fills map with all 100 descriptors declared above, keyed by the bare resource name rather than
 * the "string:" id. Each value is read through its extension property, so one call forces every
 * lazy block in the file to run. map.put replaces an existing value for the same key, so in a map
 * shared with other collectors the last registration of a name wins. Marking the function with
 * InternalResourceApi also requires an opt-in from its callers.
 */
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // Entries are put in declaration order. That order only shows in maps that keep insertion order
  // and has no effect on lookups by key.
  map.put("policy_col_cancellation_fee", Res.string.policy_col_cancellation_fee)
  map.put("policy_col_reschedule_fee", Res.string.policy_col_reschedule_fee)
  map.put("policy_col_type", Res.string.policy_col_type)
  map.put("policy_fee_free", Res.string.policy_fee_free)
  map.put("policy_fee_full_booking", Res.string.policy_fee_full_booking)
  map.put("policy_fee_half_booking", Res.string.policy_fee_half_booking)
  map.put("policy_fee_quarter_booking", Res.string.policy_fee_quarter_booking)
  // The key string is not checked against the property. A typo here would register the descriptor
  // under a different name without any compile error.
  map.put("policy_reschedule_cash_footnote", Res.string.policy_reschedule_cash_footnote)
  map.put("policy_type_15_min", Res.string.policy_type_15_min)
  map.put("policy_type_2_6_hours", Res.string.policy_type_2_6_hours)
  map.put("policy_type_6_plus_hours", Res.string.policy_type_6_plus_hours)
  map.put("policy_type_after_start", Res.string.policy_type_after_start)
  map.put("policy_type_less_2_hours", Res.string.policy_type_less_2_hours)
  map.put("popular_add_ons", Res.string.popular_add_ons)
  map.put("popular_searches", Res.string.popular_searches)
  map.put("price_details", Res.string.price_details)
  map.put("professional_assigned", Res.string.professional_assigned)
  map.put("professional_bio", Res.string.professional_bio)
  map.put("professional_details", Res.string.professional_details)
  // Only the right-hand side is resolved by the compiler. The left-hand key must be kept in step
  // with the key passed to the StringResource by hand.
  map.put("profile", Res.string.profile)
  map.put("promo_amount_150", Res.string.promo_amount_150)
  map.put("promo_story_overlay_line1", Res.string.promo_story_overlay_line1)
  map.put("promo_story_overlay_line2", Res.string.promo_story_overlay_line2)
  map.put("promo_story_price", Res.string.promo_story_price)
  map.put("promo_story_tagline", Res.string.promo_story_tagline)
  map.put("promo_story_title", Res.string.promo_story_title)
  map.put("promo_story_view", Res.string.promo_story_view)
  map.put("rating_average", Res.string.rating_average)
  map.put("rating_bad", Res.string.rating_bad)
  map.put("rating_excellent", Res.string.rating_excellent)
  map.put("rating_good", Res.string.rating_good)
  map.put("rating_terrible", Res.string.rating_terrible)
  map.put("recommend_in_your_area", Res.string.recommend_in_your_area)
  map.put("reference_code", Res.string.reference_code)
  map.put("referral_credits", Res.string.referral_credits)
  // Maps to the descriptor whose bytes sit after reschedule_policy_message in the file. The map
  // stores only the descriptor, so that layout detail never reaches callers.
  map.put("reschedule", Res.string.reschedule)
  map.put("reschedule_booking", Res.string.reschedule_booking)
  map.put("reschedule_option", Res.string.reschedule_option)
  map.put("reschedule_policy_message", Res.string.reschedule_policy_message)
  map.put("reviews", Res.string.reviews)
  map.put("reviews_count_label", Res.string.reviews_count_label)
  map.put("salon_bookings_count", Res.string.salon_bookings_count)
  map.put("salon_rating", Res.string.salon_rating)
  map.put("salon_service_body", Res.string.salon_service_body)
  map.put("salon_service_subtitle", Res.string.salon_service_subtitle)
  map.put("salon_spa_at_home", Res.string.salon_spa_at_home)
  // save and its save_* siblings register in declaration order even though their byte ranges are
  // arranged differently in the .cvr file.
  map.put("save", Res.string.save)
  map.put("save_for_this_booking", Res.string.save_for_this_booking)
  map.put("save_percent", Res.string.save_percent)
  map.put("save_up_to_25", Res.string.save_up_to_25)
  map.put("save_up_to_40", Res.string.save_up_to_40)
  // search and search_for are distinct keys. The map keeps both, because put only replaces on an
  // exact key match.
  map.put("search", Res.string.search)
  map.put("search_for", Res.string.search_for)
  map.put("search_hint_car_wash", Res.string.search_hint_car_wash)
  map.put("search_home_cleaning", Res.string.search_home_cleaning)
  map.put("search_in_category", Res.string.search_in_category)
  map.put("search_mens_spa", Res.string.search_mens_spa)
  map.put("search_womens_salon", Res.string.search_womens_salon)
  map.put("search_womens_spa", Res.string.search_womens_spa)
  map.put("see_all", Res.string.see_all)
  map.put("see_wallet_activity", Res.string.see_wallet_activity)
  // select and select_country follow the same pattern: a short key plus a longer sibling, each
  // with its own descriptor.
  map.put("select", Res.string.select)
  map.put("select_country", Res.string.select_country)
  map.put("select_gender", Res.string.select_gender)
  map.put("select_payment_method", Res.string.select_payment_method)
  map.put("select_your_start_time", Res.string.select_your_start_time)
  map.put("send_now", Res.string.send_now)
  map.put("service_duration_approx", Res.string.service_duration_approx)
  map.put("service_fee", Res.string.service_fee)
  map.put("service_finishes_between", Res.string.service_finishes_between)
  map.put("service_not_available_in_area", Res.string.service_not_available_in_area)
  map.put("service_quantity_one", Res.string.service_quantity_one)
  map.put("service_start_time", Res.string.service_start_time)
  map.put("service_starts_between", Res.string.service_starts_between)
  map.put("serviceghana_guarantee", Res.string.serviceghana_guarantee)
  map.put("session_amount_reserved", Res.string.session_amount_reserved)
  map.put("session_duration_may_change", Res.string.session_duration_may_change)
  map.put("sessions", Res.string.sessions)
  map.put("settings", Res.string.settings)
  map.put("share_beverage_with_professional", Res.string.share_beverage_with_professional)
  map.put("show_more", Res.string.show_more)
  map.put("skip", Res.string.skip)
  map.put("sms", Res.string.sms)
  map.put("status_completed", Res.string.status_completed)
  map.put("status_match_professional", Res.string.status_match_professional)
  // The seven step_* entries register separately. A lookup for a step pair that is not declared
  // above finds no entry in this map.
  map.put("step_1_of_3", Res.string.step_1_of_3)
  map.put("step_1_of_4", Res.string.step_1_of_4)
  map.put("step_2_of_3", Res.string.step_2_of_3)
  map.put("step_2_of_4", Res.string.step_2_of_4)
  map.put("step_3_of_3", Res.string.step_3_of_3)
  map.put("step_3_of_4", Res.string.step_3_of_4)
  map.put("step_4_of_4", Res.string.step_4_of_4)
  map.put("subtotal", Res.string.subtotal)
  map.put("summary", Res.string.summary)
  // support registers before the support_callback_* keys, matching the declaration order rather
  // than the byte order.
  map.put("support", Res.string.support)
  map.put("support_callback_hint", Res.string.support_callback_hint)
  map.put("support_callback_subtitle", Res.string.support_callback_subtitle)
  map.put("support_callback_title", Res.string.support_callback_title)
  map.put("temp_fuel_surcharge", Res.string.temp_fuel_surcharge)
  // Last registration. A new accessor added above also needs a matching put here, or name-based
  // lookups through this map will not find it.
  map.put("three_month_packages", Res.string.three_month_packages)
}
