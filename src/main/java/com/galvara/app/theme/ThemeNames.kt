package com.galvara.app.theme

// The names the screens import, for the values in LocalColor.kt (a separate file, as the JVM
// getters of white and White would clash in one).
val white = White
val black = Black
val black33 = Black33
val splashBackground = SplashBackground
val giftTopColor = GiftTopColor
val homeDarkGrey = HomeDarkGrey
val homeBg = HomeBg
val textHintColor = TextHintColor
val borderColor = BorderColor
val navSelected = NavSelected
val navUnselected = NavUnselected
val statusUnselected = StatusUnselected
val TxtColor2 = txtColor2
val introDotActive = IntroDotActive
val introDotInactive = IntroDotInactive
val buttonYellow = ButtonYellow
val buttonYellowShadow = ButtonYellowShadow
val introSubtitle = IntroSubtitle
val favBg = FavBg
val loginTabSelected = LoginTabSelected
val simpleInputFieldBackground = SimpleInputFieldBackground
val inputHintColor = InputHintColor
val durationChip = DurationChip
val ToolBarHeight = toolBarHeight
