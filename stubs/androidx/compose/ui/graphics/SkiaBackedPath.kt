// Stand-in (stubs/): compottie's Android artifacts are not served here, only its desktop jar,
// which builds its Path/Paint through Compose's Skiko factories. These hand it Android's, so a
// Lottie loader (AppRoundedButton's isLoading) composes and draws instead of throwing
// NoClassDefFoundError: SkiaBackedPath_skikoKt.
@file:JvmName("SkiaBackedPath_skikoKt")
package androidx.compose.ui.graphics

@JvmName("Path")
fun skikoPath(): Path = AndroidPath()
