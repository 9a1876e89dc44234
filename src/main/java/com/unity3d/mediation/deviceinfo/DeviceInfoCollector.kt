/*
 * Gathers device, app and network facts from Android system services and exposes them through
 * DeviceInfoSource. Model, OS version, screen size, device type, Unity presence and app version
 * are read once, at construction. Connectivity is queried again on every getDeviceInfo and
 * getDetailedDeviceInfo call. The user agent is looked up on the first detailed request and cached
 * after that.
 */
package com.unity3d.mediation.deviceinfo

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.icu.util.ULocale
import android.net.ConnectivityManager
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import android.webkit.WebSettings

import com.unity3d.mediation.logger.Logger

import java.util.Locale

open class DeviceInfoCollector(private val context: Context) : DeviceInfoSource {
    private val deviceModel: String = Build.MODEL ?: ""
    private val manufacturer: String = Build.MANUFACTURER ?: ""
    private val apiLevel: Int = Build.VERSION.SDK_INT
    private val sdkVersion: String = "0.4.1"
    private val osVersion: String = Build.VERSION.RELEASE ?: ""
    private var appVersion: String
    /**
     * Falls back to 1 pixel per side when system resources or display metrics are unavailable.
     */
    private val screenHeight: Int = Resources.getSystem()?.displayMetrics?.heightPixels ?: 1
    private val screenWidth: Int = Resources.getSystem()?.displayMetrics?.widthPixels ?: 1
    /**
     * Stays empty until getDetailedDeviceInfo first needs it; if both lookups yield nothing, it
     * stays empty and the lookup is retried on the next call.
     */
    private var userAgent: String = ""
    private val deviceType: DeviceType
    private val unityPresent: Boolean

    init {
        deviceType = getDeviceTypeFromConfiguration()
        // The Unity player counts as present only if its class can be loaded by name.
        unityPresent = try {
            Class.forName("com.unity3d.player.UnityPlayer")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        Logger.info("Mediation SDK version: $sdkVersion")
        // appVersion has no initializer, so both branches must assign it; a null package manager
        // or a null version name also gives an empty string.
        try {
            val packageInfo =
                context.packageManager?.getPackageInfo(context.packageName, 0)
            appVersion = packageInfo?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.fine("Failed to find package name for current application: $e")
            appVersion = ""
        }
    }

    override fun isCleartextTrafficPermitted(): Boolean {
        // On API 23 and above, a null policy instance is treated as not permitted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy.getInstance()?.isCleartextTrafficPermitted ?: false
        } else {
            true // Android L and below always permit cleartext traffic
        }
    }

    override fun isUnityPresent(): Boolean {
        return unityPresent
    }

    override fun getAppVersion(): String {
        return appVersion
    }

    override fun getSdkVersion(): String {
        return sdkVersion
    }

    override fun getDeviceInfo(): DeviceDetails {
        return DeviceDetails(manufacturer, deviceModel, apiLevel, osVersion, getConnectivityType())
    }

    override fun getDetailedDeviceInfo(): DetailedDeviceInfo {
        val connectivityType = getConnectivityType()
        if (userAgent.isEmpty()) {
            // If the WebView default lookup throws a RuntimeException, the http.agent system
            // property is used instead.
            userAgent = try {
                WebSettings.getDefaultUserAgent(context) ?: ""
            } catch (ex: RuntimeException) {
                System.getProperty("http.agent") ?: ""
            }
        }

        var languages: String? = null
        // On API 24 and above the ICU default locale is tried first; an older device, a null
        // locale or an empty tag falls back to java.util.Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale: ULocale? = ULocale.getDefault()
            if (locale != null) {
                languages = locale.toLanguageTag()
            }
        }
        if (languages == null || languages.isEmpty()) {
            languages = Locale.getDefault().toLanguageTag()
        }

        return DetailedDeviceInfo(
            manufacturer,
            deviceModel,
            apiLevel,
            osVersion,
            connectivityType,
            screenHeight,
            screenWidth,
            userAgent,
            languages ?: "",
            deviceType
        )
    }

    private fun getDeviceTypeFromConfiguration() : DeviceType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        val uiMode = uiModeManager?.currentModeType

        val modeType: DeviceType

        // A television UI mode wins first. Otherwise a LARGE or XLARGE screen layout means TABLET.
        // Otherwise a device that reports no phone radio is OTHER, and all others are PHONE.
        if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
            modeType = DeviceType.TV
        } else {
            // A missing configuration yields SCREENLAYOUT_SIZE_UNDEFINED, which is below LARGE, so
            // the device drops through to the telephony check.
            val screenLayout = context.resources?.configuration?.screenLayout ?: Configuration.SCREENLAYOUT_SIZE_UNDEFINED
            val screenSize = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

            if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                modeType = DeviceType.TABLET
            } else {
                val telephonyManagerService = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                // If TelephonyManager is unavailable, phoneType is null, which does not equal
                // PHONE_TYPE_NONE, so the device is classed as PHONE.
                modeType = if (telephonyManagerService?.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                    DeviceType.OTHER
                } else {
                    DeviceType.PHONE
                }
            }
        }

        return modeType
    }

    fun isWifiConnected(): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connManager?.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            return networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
        return false
    }

    private fun isCellularConnected(): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // True for any connected active network, whatever its type.
        return connManager?.activeNetworkInfo?.isConnected ?: false
    }

    open fun getConnectivityType(): ConnectivityType {
        // Wi-Fi must be tested first. A connected Ethernet network, for example, fails the Wi-Fi
        // test but passes the next one, so it is reported as CELLULAR.
        return if (isWifiConnected()) {
            ConnectivityType.WIFI
        } else if (isCellularConnected()) {
            ConnectivityType.CELLULAR
        } else {
            ConnectivityType.OTHER
        }
    }
}
