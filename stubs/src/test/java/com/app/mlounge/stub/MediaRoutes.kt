// Stand-in, not the real service: part of the local stub server (see StubServer.kt).
// The files the other answers link to: media.example (HLS playlists and their MPEG-TS segments,
// other media as plain bytes), img.example and image.tmdb.org/t/p/<size>/ (placeholder PNGs, one
// flat colour computed from the name, sized from TMDB's size code), and ROM bytes.
package com.app.mlounge.stub

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object MediaRoutes : StubRoutes {
    override fun handle(req: StubRequest, server: StubServer): StubResponse? = when (req.host) {
        "media.example" -> media(req.path, server)
        "img.example" -> image(req.path, 320)
        "image.tmdb.org" -> if (req.path.startsWith("/t/p/")) {
            // TMDB's size codes also include forms such as h632 and original, and TMDB keeps each
            // image's own aspect ratio; here any code not of the form w plus a number gives a
            // 500-wide image, and every image is a flat 2:3 one.
            val size = req.path.removePrefix("/t/p/").substringBefore('/')
            image(req.path, size.removePrefix("w").toIntOrNull() ?: 500)
        } else null
        else -> null
    }

    private fun media(path: String, server: StubServer): StubResponse = when {
        // A VOD playlist of two 4-second segments next to it.
        path.endsWith(".m3u8") -> {
            val name = path.substringAfterLast('/').removeSuffix(".m3u8")
            server.text(
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                    (0..1).joinToString("") { "#EXTINF:4.0,\n$name-$it.ts\n" } + "#EXT-X-ENDLIST\n",
                type = "application/vnd.apple.mpegurl",
            )
        }
        // MPEG-TS null packets: a well-formed segment that carries no programme.
        path.endsWith(".ts") -> server.bytes(ByteArray(188 * 8) { i -> when (i % 188) { 0 -> 0x47; 1 -> 0x1F; 2 -> 0xFF.toByte().toInt(); 3 -> 0x10; else -> 0xFF.toByte().toInt() }.toByte() }, "video/mp2t")
        else -> server.bytes(romBytes(path, 4096), "video/mp4")
    }

    private fun image(path: String, width: Int): StubResponse {
        val w = width.coerceIn(16, 1280)
        val img = BufferedImage(w, w * 3 / 2, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(path.hashCode() and 0xFFFFFF)
        g.fillRect(0, 0, img.width, img.height)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(img, "png", out)
        return StubResponse(200, out.toByteArray(), "image/png")
    }

    /** [size] bytes that depend on [name] only, so a download can be checked against them (ROMs, media, debrid files). */
    fun romBytes(name: String, size: Int): ByteArray {
        val seed = name.hashCode()
        return ByteArray(size) { i -> (seed * 31 + i * 7).toByte() }
    }
}
