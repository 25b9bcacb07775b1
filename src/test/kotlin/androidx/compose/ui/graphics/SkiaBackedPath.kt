// Test class path only. compottie is served here only as its desktop jar, which builds its
// Path/Paint through Compose's Skiko factories; under Robolectric these hand it Android's, so a
// Lottie loader (AppRoundedButton's isLoading) composes and draws instead of throwing
// NoClassDefFoundError: SkiaBackedPath_skikoKt.
@file:JvmName("SkiaBackedPath_skikoKt")
package androidx.compose.ui.graphics

@JvmName("Path")
fun skikoPath(): Path = AndroidPath()
