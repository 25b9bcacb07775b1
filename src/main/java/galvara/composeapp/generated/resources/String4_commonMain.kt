/*
 * Registers a block of string resources in a lookup map and exposes each one as a lazily built
 * StringResource. _collectCommonMainString4Resources copies each accessor's value into a map the
 * caller supplies, keyed by resource key, so calling it initialises every lazy delegate in this
 * file. Each Res.string extension property reads its own private Lazy. That Lazy's initializer
 * builds a StringResource pointing at one record of a shared .cvr file through a byte offset and
 * size. The 47 records here sit back to back with exactly one byte between neighbours, so offsets
 * and sizes must stay in step with that file.
 */
package galvara.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined to "values/strings.commonMain.cvr" in every ResourceItem below, so all 47
 * resources here resolve to the same file; changing it moves every entry at once while leaving
 * each offset and size as it is.
 */
private const val MD: String = "composeResources/galvara.composeapp.generated.resources/"
/**
 * Callers must opt in to InternalResourceApi before calling this. MutableMap.put replaces any
 * entry already stored under the same key, so calling it twice or with a pre-filled map is
 * harmless for these keys. Because each value read goes through a Lazy, the first call constructs
 * all 47 StringResource objects and later calls reuse the same instances.
 */
@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // Each key string matches the key field of the StringResource it maps to. The keys run in
  // character order, where "_" sorts before letters, but that is not the byte order inside the
  // .cvr file, so neither order can be inferred from the other.
  map.put("today", Res.string.today)
  map.put("top_picks", Res.string.top_picks)
  map.put("top_services_for_you", Res.string.top_services_for_you)
  map.put("total", Res.string.total)
  map.put("total_inc_vat", Res.string.total_inc_vat)
  map.put("total_incl_vat", Res.string.total_incl_vat)
  map.put("track_balance", Res.string.track_balance)
  map.put("track_balance_desc", Res.string.track_balance_desc)
  map.put("upcoming", Res.string.upcoming)
  map.put("upcoming_bookings", Res.string.upcoming_bookings)
  map.put("upcoming_bookings_title", Res.string.upcoming_bookings_title)
  // validate_ph_no is one 66-byte record at offset 23726, ending at 23791, with verify_otp at
  // 23793 after the one-byte gap.
  map.put("validate_ph_no", Res.string.validate_ph_no)
  map.put("verify_otp", Res.string.verify_otp)
  map.put("verify_phone_number", Res.string.verify_phone_number)
  map.put("view_our_policy", Res.string.view_our_policy)
  map.put("visit_per_week", Res.string.visit_per_week)
  map.put("voucher_code", Res.string.voucher_code)
  map.put("voucher_code_value", Res.string.voucher_code_value)
  map.put("voucher_off_badge", Res.string.voucher_off_badge)
  map.put("wallet", Res.string.wallet)
  map.put("wallet_activity_month", Res.string.wallet_activity_month)
  map.put("wallet_balance_label", Res.string.wallet_balance_label)
  map.put("wallet_credit_amount", Res.string.wallet_credit_amount)
  // The three wallet_credit_for_30_days_* entries are separate records at 24241, 24297 and 24363,
  // read independently by key; none of them contains the others.
  map.put("wallet_credit_for_30_days_brand", Res.string.wallet_credit_for_30_days_brand)
  map.put("wallet_credit_for_30_days_end", Res.string.wallet_credit_for_30_days_end)
  map.put("wallet_credit_for_30_days_start", Res.string.wallet_credit_for_30_days_start)
  map.put("wallet_credits_added", Res.string.wallet_credits_added)
  map.put("wallet_gift_card_description", Res.string.wallet_gift_card_description)
  map.put("wallet_gift_card_title", Res.string.wallet_gift_card_title)
  map.put("wallet_package_label", Res.string.wallet_package_label)
  map.put("wallet_payment_summary", Res.string.wallet_payment_summary)
  map.put("wallet_payment_thanks_subtitle", Res.string.wallet_payment_thanks_subtitle)
  map.put("wallet_payment_thanks_title", Res.string.wallet_payment_thanks_title)
  // wardrobe_cleaning starts at 25042 because the wallet record before it ends at 25019 + 22 - 1 =
  // 25040, leaving byte 25041 as the gap.
  map.put("wardrobe_cleaning", Res.string.wardrobe_cleaning)
  map.put("welcome_to", Res.string.welcome_to)
  map.put("what_is_included", Res.string.what_is_included)
  map.put("what_time_would_you_like", Res.string.what_time_would_you_like)
  map.put("whats_included", Res.string.whats_included)
  map.put("whatsapp", Res.string.whatsapp)
  map.put("when_would_you_like_service", Res.string.when_would_you_like_service)
  map.put("which_days_do_you_prefer", Res.string.which_days_do_you_prefer)
  map.put("which_professional_prefer", Res.string.which_professional_prefer)
  map.put("womens_salon", Res.string.womens_salon)
  map.put("womens_spa", Res.string.womens_spa)
  map.put("yes_please", Res.string.yes_please)
  map.put("your_first_3_cleans", Res.string.your_first_3_cleans)
  // Last entry written into the map; its record is also the last one in byte order among these
  // resources.
  map.put("your_phone_number", Res.string.your_phone_number)
}

/**
 * The getter only forwards to the private Lazy. Kotlin's default lazy is synchronized, so
 * concurrent first reads still produce a single StringResource that every later read returns.
 */
internal val Res.string.today: StringResource
  get() = todayDelegate.value
/**
 * The empty qualifier set marks this item as the default variant, chosen when no more specific
 * item exists. Worked example: offset 23238 and size 21 cover bytes 23238 through 23258. Byte
 * 23259 is the gap, and top_picks begins at 23260.
 */
private val todayDelegate: Lazy<StringResource> = lazy {
  // The id is always "string:" followed by the key. ResourceItem takes qualifiers, path, offset
  // and size in that order. items is a set, so other qualified variants of the same string would
  // be added here as further items.
  StringResource(
  id = "string:today",
  key = "today",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23238,
      21
    ),
  ),
)
}

internal val Res.string.top_picks: StringResource
  get() = topPicksDelegate.value
/**
 * 23260 + 29 = 23289, which is the gap byte; top_services_for_you therefore starts at 23290.
 */
private val topPicksDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:top_picks",
  key = "top_picks",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23260,
      29
    ),
  ),
)
}

internal val Res.string.top_services_for_you: StringResource
  get() = topServicesForYouDelegate.value
/**
 * 23290 + 56 = 23346 is the gap, so the next record in the file is total_inc_vat at 23347, not
 * total, even though total comes first among the keys.
 */
private val topServicesForYouDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:top_services_for_you",
  key = "top_services_for_you",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23290,
      56
    ),
  ),
)
}

internal val Res.string.total: StringResource
  get() = totalDelegate.value
/**
 * total lies after both VAT variants in the file: total_incl_vat runs 23393 + 46 = 23439, one gap
 * byte, then 23440. Reading is always by offset, so this placement has no effect on lookup by key.
 */
private val totalDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:total",
  key = "total",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23440,
      21
    ),
  ),
)
}

internal val Res.string.total_inc_vat: StringResource
  get() = totalIncVatDelegate.value
/**
 * total_inc_vat and total_incl_vat are distinct keys with distinct records (45 bytes at 23347 and
 * 46 bytes at 23393). The map holds each under its own key, so removing one leaves the other
 * unaffected.
 */
private val totalIncVatDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:total_inc_vat",
  key = "total_inc_vat",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23347,
      45
    ),
  ),
)
}

internal val Res.string.total_incl_vat: StringResource
  get() = totalInclVatDelegate.value
private val totalInclVatDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:total_incl_vat",
  key = "total_incl_vat",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23393,
      46
    ),
  ),
)
}

internal val Res.string.track_balance: StringResource
  get() = trackBalanceDelegate.value
/**
 * track_balance follows track_balance_desc in the file: 23462 + 86 = 23548 is the gap, then 23549.
 * Editing either record's length shifts the other's offset.
 */
private val trackBalanceDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:track_balance",
  key = "track_balance",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23549,
      41
    ),
  ),
)
}

internal val Res.string.track_balance_desc: StringResource
  get() = trackBalanceDescDelegate.value
/**
 * At 86 bytes this is one of the longer records. Its offset and size must be changed together with
 * the file, or the bytes read will straddle a neighbouring record.
 */
private val trackBalanceDescDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:track_balance_desc",
  key = "track_balance_desc",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23462,
      86
    ),
  ),
)
}

internal val Res.string.upcoming: StringResource
  get() = upcomingDelegate.value
/**
 * upcoming comes last of the three upcoming records in the file: upcoming_bookings_title at 23591,
 * upcoming_bookings at 23647, then this at 23697, each starting one byte after the previous ends.
 */
private val upcomingDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:upcoming",
  key = "upcoming",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23697,
      28
    ),
  ),
)
}

internal val Res.string.upcoming_bookings: StringResource
  get() = upcomingBookingsDelegate.value
/**
 * 23647 + 49 = 23696 is the gap, which places upcoming at 23697.
 */
private val upcomingBookingsDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:upcoming_bookings",
  key = "upcoming_bookings",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23647,
      49
    ),
  ),
)
}

internal val Res.string.upcoming_bookings_title: StringResource
  get() = upcomingBookingsTitleDelegate.value
private val upcomingBookingsTitleDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:upcoming_bookings_title",
  key = "upcoming_bookings_title",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23591,
      55
    ),
  ),
)
}

internal val Res.string.validate_ph_no: StringResource
  get() = validatePhNoDelegate.value
private val validatePhNoDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:validate_ph_no",
  key = "validate_ph_no",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23726,
      66
    ),
  ),
)
}

internal val Res.string.verify_otp: StringResource
  get() = verifyOtpDelegate.value
/**
 * verify_otp covers 23793 through 23826, and verify_phone_number starts at 23828.
 */
private val verifyOtpDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:verify_otp",
  key = "verify_otp",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23793,
      34
    ),
  ),
)
}

internal val Res.string.verify_phone_number: StringResource
  get() = verifyPhoneNumberDelegate.value
private val verifyPhoneNumberDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:verify_phone_number",
  key = "verify_phone_number",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23828,
      55
    ),
  ),
)
}

internal val Res.string.view_our_policy: StringResource
  get() = viewOurPolicyDelegate.value
private val viewOurPolicyDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:view_our_policy",
  key = "view_our_policy",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23884,
      43
    ),
  ),
)
}

internal val Res.string.visit_per_week: StringResource
  get() = visitPerWeekDelegate.value
/**
 * 23928 + 50 = 23978 is the gap before voucher_code_value at 23979. The voucher records are not in
 * key order either.
 */
private val visitPerWeekDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:visit_per_week",
  key = "visit_per_week",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23928,
      50
    ),
  ),
)
}

internal val Res.string.voucher_code: StringResource
  get() = voucherCodeDelegate.value
/**
 * voucher_code sits after voucher_code_value: 23979 + 42 = 23021 would be wrong, the real sum
 * 24021 is the gap, then 24022.
 */
private val voucherCodeDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:voucher_code",
  key = "voucher_code",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24022,
      36
    ),
  ),
)
}

internal val Res.string.voucher_code_value: StringResource
  get() = voucherCodeValueDelegate.value
private val voucherCodeValueDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:voucher_code_value",
  key = "voucher_code_value",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      23979,
      42
    ),
  ),
)
}

internal val Res.string.voucher_off_badge: StringResource
  get() = voucherOffBadgeDelegate.value
private val voucherOffBadgeDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:voucher_off_badge",
  key = "voucher_off_badge",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24059,
      41
    ),
  ),
)
}

internal val Res.string.wallet: StringResource
  get() = walletDelegate.value
/**
 * The bare wallet record comes after every wallet_* record in the file:
 * wallet_payment_thanks_title ends at 24955 + 63 - 1 = 25017, byte 25018 is the gap, and 25019
 * starts this 22-byte record.
 */
private val walletDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet",
  key = "wallet",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25019,
      22
    ),
  ),
)
}

internal val Res.string.wallet_activity_month: StringResource
  get() = walletActivityMonthDelegate.value
/**
 * wallet_activity_month begins at 24101, right after voucher_off_badge, whose 41 bytes from 24059
 * end at 24099.
 */
private val walletActivityMonthDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_activity_month",
  key = "wallet_activity_month",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24101,
      41
    ),
  ),
)
}

internal val Res.string.wallet_balance_label: StringResource
  get() = walletBalanceLabelDelegate.value
private val walletBalanceLabelDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_balance_label",
  key = "wallet_balance_label",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24143,
      52
    ),
  ),
)
}

internal val Res.string.wallet_credit_amount: StringResource
  get() = walletCreditAmountDelegate.value
private val walletCreditAmountDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_credit_amount",
  key = "wallet_credit_amount",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24196,
      44
    ),
  ),
)
}

internal val Res.string.wallet_credit_for_30_days_brand: StringResource
  get() = walletCreditFor30DaysBrandDelegate.value
private val walletCreditFor30DaysBrandDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_credit_for_30_days_brand",
  key = "wallet_credit_for_30_days_brand",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24241,
      55
    ),
  ),
)
}

internal val Res.string.wallet_credit_for_30_days_end: StringResource
  get() = walletCreditFor30DaysEndDelegate.value
private val walletCreditFor30DaysEndDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_credit_for_30_days_end",
  key = "wallet_credit_for_30_days_end",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24297,
      65
    ),
  ),
)
}

internal val Res.string.wallet_credit_for_30_days_start: StringResource
  get() = walletCreditFor30DaysStartDelegate.value
private val walletCreditFor30DaysStartDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_credit_for_30_days_start",
  key = "wallet_credit_for_30_days_start",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24363,
      51
    ),
  ),
)
}

internal val Res.string.wallet_credits_added: StringResource
  get() = walletCreditsAddedDelegate.value
private val walletCreditsAddedDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_credits_added",
  key = "wallet_credits_added",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24415,
      48
    ),
  ),
)
}

internal val Res.string.wallet_gift_card_description: StringResource
  get() = walletGiftCardDescriptionDelegate.value
private val walletGiftCardDescriptionDelegate: Lazy<StringResource> = lazy {
  // At 204 bytes this is the largest record here, spanning 24464 through 24667. The next record,
  // wallet_gift_card_title, starts at 24669, so any edit to its length shifts every later offset
  // in the file.
  StringResource(
  id = "string:wallet_gift_card_description",
  key = "wallet_gift_card_description",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24464,
      204
    ),
  ),
)
}

internal val Res.string.wallet_gift_card_title: StringResource
  get() = walletGiftCardTitleDelegate.value
private val walletGiftCardTitleDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_gift_card_title",
  key = "wallet_gift_card_title",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24669,
      62
    ),
  ),
)
}

internal val Res.string.wallet_package_label: StringResource
  get() = walletPackageLabelDelegate.value
private val walletPackageLabelDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_package_label",
  key = "wallet_package_label",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24732,
      40
    ),
  ),
)
}

internal val Res.string.wallet_payment_summary: StringResource
  get() = walletPaymentSummaryDelegate.value
private val walletPaymentSummaryDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_payment_summary",
  key = "wallet_payment_summary",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24773,
      50
    ),
  ),
)
}

internal val Res.string.wallet_payment_thanks_subtitle: StringResource
  get() = walletPaymentThanksSubtitleDelegate.value
/**
 * At 130 bytes this is the second-largest record, spanning 24824 through 24953.
 * wallet_payment_thanks_title follows at 24955.
 */
private val walletPaymentThanksSubtitleDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_payment_thanks_subtitle",
  key = "wallet_payment_thanks_subtitle",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24824,
      130
    ),
  ),
)
}

internal val Res.string.wallet_payment_thanks_title: StringResource
  get() = walletPaymentThanksTitleDelegate.value
private val walletPaymentThanksTitleDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wallet_payment_thanks_title",
  key = "wallet_payment_thanks_title",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      24955,
      63
    ),
  ),
)
}

internal val Res.string.wardrobe_cleaning: StringResource
  get() = wardrobeCleaningDelegate.value
private val wardrobeCleaningDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:wardrobe_cleaning",
  key = "wardrobe_cleaning",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25042,
      49
    ),
  ),
)
}

internal val Res.string.welcome_to: StringResource
  get() = welcomeToDelegate.value
private val welcomeToDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:welcome_to",
  key = "welcome_to",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25092,
      34
    ),
  ),
)
}

internal val Res.string.what_is_included: StringResource
  get() = whatIsIncludedDelegate.value
/**
 * what_is_included and whats_included are two separate records, 48 bytes at 25127 and 46 bytes at
 * 25261. Each is reachable only through its own key.
 */
private val whatIsIncludedDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:what_is_included",
  key = "what_is_included",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25127,
      48
    ),
  ),
)
}

internal val Res.string.what_time_would_you_like: StringResource
  get() = whatTimeWouldYouLikeDelegate.value
/**
 * 25176 + 84 = 25260 is the gap, so whats_included begins at 25261.
 */
private val whatTimeWouldYouLikeDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:what_time_would_you_like",
  key = "what_time_would_you_like",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25176,
      84
    ),
  ),
)
}

internal val Res.string.whats_included: StringResource
  get() = whatsIncludedDelegate.value
/**
 * whats_included precedes whatsapp because "_" sorts before "a". In the file it also comes first:
 * 25261 + 46 = 25307 is the gap, then whatsapp at 25308.
 */
private val whatsIncludedDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:whats_included",
  key = "whats_included",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25261,
      46
    ),
  ),
)
}

internal val Res.string.whatsapp: StringResource
  get() = whatsappDelegate.value
private val whatsappDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:whatsapp",
  key = "whatsapp",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25308,
      28
    ),
  ),
)
}

internal val Res.string.when_would_you_like_service: StringResource
  get() = whenWouldYouLikeServiceDelegate.value
private val whenWouldYouLikeServiceDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:when_would_you_like_service",
  key = "when_would_you_like_service",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25337,
      79
    ),
  ),
)
}

internal val Res.string.which_days_do_you_prefer: StringResource
  get() = whichDaysDoYouPreferDelegate.value
/**
 * which_days_do_you_prefer covers 25417 through 25484, and which_professional_prefer follows at
 * 25486.
 */
private val whichDaysDoYouPreferDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:which_days_do_you_prefer",
  key = "which_days_do_you_prefer",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25417,
      68
    ),
  ),
)
}

internal val Res.string.which_professional_prefer: StringResource
  get() = whichProfessionalPreferDelegate.value
private val whichProfessionalPreferDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:which_professional_prefer",
  key = "which_professional_prefer",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25486,
      77
    ),
  ),
)
}

internal val Res.string.womens_salon: StringResource
  get() = womensSalonDelegate.value
private val womensSalonDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:womens_salon",
  key = "womens_salon",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25564,
      40
    ),
  ),
)
}

internal val Res.string.womens_spa: StringResource
  get() = womensSpaDelegate.value
/**
 * womens_spa runs 25605 through 25638, with yes_please at 25640.
 */
private val womensSpaDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:womens_spa",
  key = "womens_spa",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25605,
      34
    ),
  ),
)
}

internal val Res.string.yes_please: StringResource
  get() = yesPleaseDelegate.value
private val yesPleaseDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:yes_please",
  key = "yes_please",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25640,
      34
    ),
  ),
)
}

internal val Res.string.your_first_3_cleans: StringResource
  get() = yourFirst3CleansDelegate.value
/**
 * 25675 + 55 = 25730 is the gap, so your_phone_number starts at 25731.
 */
private val yourFirst3CleansDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:your_first_3_cleans",
  key = "your_first_3_cleans",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25675,
      55
    ),
  ),
)
}

internal val Res.string.your_phone_number: StringResource
  get() = yourPhoneNumberDelegate.value
/**
 * Final record: 25731 + 49 = 25780 is one past its last byte, so the resources here occupy bytes
 * 23238 through 25779 of the shared file.
 */
private val yourPhoneNumberDelegate: Lazy<StringResource> = lazy {
  StringResource(
  id = "string:your_phone_number",
  key = "your_phone_number",
  items = setOf(
    ResourceItem(
      setOf(),
      "${MD}values/strings.commonMain.cvr",
      25731,
      49
    ),
  ),
)
}
