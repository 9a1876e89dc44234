/*
 * Read-only holder for basic device and connectivity fields, left open so DetailedDeviceInfo can
 * extend it.
 */
package com.unity3d.mediation.deviceinfo

open class DeviceDetails(
    val make: String,
    val model: String,
    val sdkVersion: Int,
    val osVersion: String,
    val deviceConnectivityType: ConnectivityType
)
