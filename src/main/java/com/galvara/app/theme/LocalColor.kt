package com.galvara.app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Values are ARGB. The leading FF is fully opaque, and 0x40 in ButtonYellowShadow gives 64/255,
 * about 25% alpha.
 */
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val Black33 = Color(0xFF333333)

/**
 * Same value as NavSelected and LoginTabSelected, so change them together if they must stay
 * matched.
 */
val SplashBackground = Color(0xFF01C3FF)

val PrimaryColor = Color(0xFF23367B)

/** Intro screens background (#EBFBFF) */
val StepColor = Color(0xFFEBFBFF)

/** #1C3C51 - gift detail card top gradient */
val GiftTopColor = Color(0xFF1C3C51)

val HomeDarkGrey = Color(0xFF3C3C3C)

/**
 * Default Home screen page / scroll background.
 */
val HomeBg = Color(0xFFFFFFFF)

val TextHintColor = Color(0xFF9AA0B4)

val BorderColor = Color(0xFFE6E9F2)

val BorderColor2 = Color(0xFFE5F6FE)

val ChipBorder = Color(0xFFE0F3E8)

/** #8D9FB3 - profile avatar ring */
val AvatarRing = Color(0xFF8D9FB3)

/** Bottom nav: selected item, notification badge background (same as [SplashBackground]). */
val NavSelected = Color(0xFF01C3FF)

/** Bottom nav: unselected item icon/label. */
val NavUnselected = Color(0xFF767695)

/** Service Status tab unselected; ADD NEW chip icon. */
val StatusUnselected = Color(0xFF999999)

/**
 * The name repeats the hex value, so rename it if the value changes.
 */
val txtColor163B44 = Color(0xFF163B44)

/** #656565 - uploading screen subtitle */
val txtColor2 = Color(0xFF656565)

val learnMoreBoxClr = Color(0xFFF2FEFE)

/** Intro screen 1: active indicator dot (#04C5FE) */
val IntroDotActive = Color(0xFF04C5FE)

/** The Intro 3 screen blue color */
val colorBlue = Color(0xFF01BFF9)

/** Intro screen 1: inactive indicator dots (#D9D9D9) */
val IntroDotInactive = Color(0xFFD9D9D9)

/** Intro 1: "Let's go" CTA (#FFC853) */
val ButtonYellow = Color(0xFFFFC853)

/** Intro 1: button drop shadow (#40FFC853) */
val ButtonYellowShadow = Color(0x40FFC853)

/** Intro 1: tagline line 2 (#9A9A9A) */
val IntroSubtitle = Color(0xFF9A9A9A)

/** ic_btn_add_fav.xml oval fill (#EFFAFD). */
val FavBg = Color(0xFFEFFAFD)

/** FAVORITES: selected SERVICES / BEAUTY / TRAVELING tab (#01C3FF). */
val LoginTabSelected = Color(0xFF01C3FF)

/** Shared form inputs: bg_services_field_top (#F5F7FA). */
val SimpleInputFieldBackground = Color(0xFFF5F7FA)

/** Text field placeholder / hint (e.g. Password). */
val InputHintColor = Color(0xFF3F3F3F)

/** #767695 — home_main welcome name / small label (home top bar). */
val homeTextWelcomeClr = Color(0xFF767695)

/**
 * Services top band: white → transparent.
 */
val homeServiceGradientTop = Color(0xFFFFFFFF)
/**
 * homeServiceHeaderGradient sets this colour's alpha to 0, so only its RGB tints the fade.
 */
val homeServiceGradientBottom = Color(0xFFF3F9FC)

/** Vertical gradient for the home “services” card header (top colour → transparent bottom). */
fun homeServiceHeaderGradient(endY: Float = Float.POSITIVE_INFINITY): Brush = Brush.verticalGradient(
    colors = listOf(homeServiceGradientTop, homeServiceGradientBottom.copy(alpha = 0f)),
    startY = 0f,
    endY = endY
)

/** Nearly white-blue band for the main currency chip */
val currencySelectedBg = Color(0xFFEBFAFF)

/** Account → SHARE YOUR... and other gradient cards – #D2E0FD (home_main card) */
val giftCardBg = Color(0xFFD2E0FD)

/** Height of the gradient header on the services (home) screen. */
val homeServiceHeaderHeight = 217.dp

val toolBarHeight = 50.dp
val toolBarHorizontalPadding = 16.dp

/** Yellow duration chip on post detail. */
val DurationChip = Color(0xFFFFC853)

val spaceBetweenFields = 16.dp
