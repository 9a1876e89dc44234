/*
 * Extends the basic device snapshot with screen size in pixels, user agent, language tag and
 * device class.
 */
package com.unity3d.mediation.deviceinfo

class DetailedDeviceInfo(
    make: String,
    model: String,
    sdkVersion: Int,
    osVersion: String,
    deviceConnectivityType: ConnectivityType,
    val screenHeight: Int,
    val screenWidth: Int,
    val userAgent: String,
    val language: String,
    val deviceType: DeviceType
    ): DeviceDetails(make, model, sdkVersion, osVersion, deviceConnectivityType)
