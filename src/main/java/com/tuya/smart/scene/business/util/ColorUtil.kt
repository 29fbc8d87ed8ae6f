package com.tuya.smart.scene.business.util

import android.graphics.Color

/**
 * A light's colours: the colour shown (hue 0..360, saturation and value 0..1) as "#AARRGGBB", and the data points'
 * colour strings: "hhhhssssvvvv" (hue, saturation and value 0..1000, hex) and the older "rrggbbhhhhssvv".
 */
object ColorUtil {
    /** A colour "#RRGGBB" or "#AARRGGBB"; a light function's row starts with "" (nothing chosen yet): no colour. */
    @JvmStatic
    fun hexStringToColor(hex: String): Int = if (hex.isEmpty()) Color.TRANSPARENT else Color.parseColor(hex)

    @JvmStatic
    fun hsvToHexArgb(hsv: FloatArray): String = String.format("#%08X", Color.HSVToColor(hsv))

    @JvmStatic
    fun hsvToString(hsv: FloatArray): String =
        String.format("%04x%04x%04x", hsv[0].toInt(), (hsv[1] * 1000).toInt(), (hsv[2] * 1000).toInt())

    @JvmStatic
    fun hsvToRGB(pointHsv: FloatArray, valueHsv: FloatArray): String =
        String.format("%06x", Color.HSVToColor(pointHsv) and 0xFFFFFF) +
            String.format("%04x%02x%02x", valueHsv[0].toInt(), (valueHsv[1] * 255).toInt(), (valueHsv[2] * 255).toInt())

    /** A data point's colour string as hue, saturation and value (0..1). */
    @JvmStatic
    fun stringToHSV(value: String): FloatArray = if (value.length == 14) {
        floatArrayOf(value.substring(6, 10).toInt(16).toFloat(), value.substring(10, 12).toInt(16) / 255f,
            value.substring(12, 14).toInt(16) / 255f)
    } else {
        floatArrayOf(value.substring(0, 4).toInt(16).toFloat(), value.substring(4, 8).toInt(16) / 1000f,
            value.substring(8, 12).toInt(16) / 1000f)
    }
}
