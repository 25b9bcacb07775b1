@file:OptIn(InternalResourceApi::class)

package galvara.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Hand-written in place of the class the Compose-resources Gradle plugin generates: the accessor
 * files beside it extend [string] and [drawable]; [readBytes] reads files/ from the same folder.
 */
private const val MD: String = "composeResources/galvara.composeapp.generated.resources/"

public object Res {
    public suspend fun readBytes(path: String): ByteArray = readResourceBytes(MD + path)

    public object string

    public object drawable
}
