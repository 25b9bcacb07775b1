/*
 * Plays a bundled video resource on Android by first copying its bytes into the app cache
 * directory, then handing that file to an ExoPlayer shown through a PlayerView with no controls.
 * The cached path stays null until the copy finishes, and every playback effect waits for it, so
 * the media item is set and prepared before play state or progress polling act on it. The mute and
 * play flags drive the player's volume and playWhenReady. Progress is reported as a 0 to 1
 * fraction every 50 ms while playing, and the player is released when the composable leaves
 * composition.
 */
package com.galvara.app.shared.video

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import galvara.composeapp.generated.resources.Res

@Composable
fun PromoStoryVideoPlayer(
    resourcePath: String,
    modifier: Modifier,
    isMuted: Boolean,
    isPlaying: Boolean,
    onProgress: (Float) -> Unit,
    onPlaybackEnded: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on resourcePath, so a new resource resets the path to null, which hides the view and
    // idles the playback effects until the new copy is ready.
    var filePath by remember(resourcePath) { mutableStateOf<String?>(null) }

    // Copies the resource into the cache directory so it can be played from a file.
    LaunchedEffect(resourcePath) {
        filePath = withContext(Dispatchers.IO) {
            // Only the last path segment names the cache file, so resources with the same final
            // segment map to the same cached file.
            val fileName = resourcePath.substringAfterLast('/')
            val cacheFile = File(context.cacheDir, fileName)
            // A non-empty existing file is reused without reading the resource again, while an
            // empty one is written over.
            if (cacheFile.exists() && cacheFile.length() > 0L) {
                return@withContext cacheFile.absolutePath
            }
            val bytes = Res.readBytes(resourcePath)
            cacheFile.writeBytes(bytes)
            cacheFile.absolutePath
        }
    }

    // Remembered without a key, so a new resource reuses this player through setMediaItem rather
    // than building another one.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    // Keyed on the callback so the listener always calls the latest onPlaybackEnded.
    // REPEAT_MODE_OFF is what lets STATE_ENDED be reached.
    DisposableEffect(exoPlayer, onPlaybackEnded) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    onPlaybackEnded()
                }
            }
        }
        exoPlayer.addListener(listener)
        onDispose { exoPlayer.removeListener(listener) }
    }

    LaunchedEffect(filePath) {
        val path = filePath ?: return@LaunchedEffect
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        exoPlayer.prepare()
    }

    LaunchedEffect(isMuted) {
        exoPlayer.volume = if (isMuted) 0f else 1f
    }

    LaunchedEffect(isPlaying, filePath) {
        if (filePath == null) return@LaunchedEffect
        exoPlayer.playWhenReady = isPlaying
        if (!isPlaying) exoPlayer.pause()
    }

    LaunchedEffect(filePath, isPlaying) {
        if (filePath == null || !isPlaying) return@LaunchedEffect
        // Runs until isPlaying or filePath changes and cancels this effect. For example, 3000 ms
        // into a 12000 ms clip reports 0.25. Before preparation the duration is not positive, so
        // nothing is reported.
        while (isActive) {
            val duration = exoPlayer.duration
            if (duration > 0L) {
                onProgress((exoPlayer.currentPosition.toFloat() / duration.toFloat()).coerceIn(0f, 1f))
            }
            delay(50L)
        }
    }

    // The Unit key releases the player only when the composable leaves composition, not when the
    // resource changes.
    DisposableEffect(Unit) {
        onDispose { exoPlayer.release() }
    }

    if (filePath != null) {
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    player = exoPlayer
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
            },
            modifier = modifier,
        )
    }
}
