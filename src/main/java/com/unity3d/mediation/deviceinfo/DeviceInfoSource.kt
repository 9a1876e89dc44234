/*
 * Device, app and SDK facts for requests, with a short device record and a detailed one.
 */
package com.unity3d.mediation.deviceinfo

interface DeviceInfoSource {
    fun isCleartextTrafficPermitted(): Boolean

    fun isUnityPresent(): Boolean

    fun getAppVersion(): String

    fun getSdkVersion(): String

    fun getDeviceInfo(): DeviceDetails

    fun getDetailedDeviceInfo(): DetailedDeviceInfo
}
