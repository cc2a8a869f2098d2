/*
 * Top-level helpers compiled into the Java class AppUtils: a connectivity check, fixed amount
 * labels, a digit-to-letter mapping, and local date and hour strings.
 */
@file:JvmName("AppUtils")

package app.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

fun isNetworkAvailable(
    activity: AppCompatActivity
): Boolean {
    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no default network exists, so the check then returns false.
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

/**
 * Fourteen labels ordered from the largest amount to the smallest, written with Indian digit
 * grouping.
 */
@JvmField
val amountLabels = arrayListOf(
    "7 Crore",
    "3.5 Crore",
    "1 Crore",
    "55,00,000",
    "30,00,000",
    "12,50,000",
    "6,50,000",
    "3,20,000",
    "1,70,000",
    "80,000",
    "50,000",
    "20,000",
    "10,000",
    "5,000"
)

fun toLetter(numeric: String): String {

    // Only "1", "2" and "3" map to A, B and C; any other input, such as "4" or "", yields "D".
    return when (numeric) {

        "1" -> "A"

        "2" -> "B"

        "3" -> "C"

        else -> "D"

    }

}

fun currentDate(): String {
    // java.time exists only from API 26, so older devices use SimpleDateFormat; both branches give
    // the same yyyy-MM-dd text.
    if (Build.VERSION.SDK_INT >= 26) {
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return LocalDateTime.now().format(dtf)
    } else {
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(date)
    }
}

fun currentHour(): String {
    val date = Date()
    // "HH" is the 24-hour clock, so 3:05 PM gives "15".
    val simpleDateFormat = SimpleDateFormat("HH", Locale.getDefault())
    return simpleDateFormat.format(date)
}
