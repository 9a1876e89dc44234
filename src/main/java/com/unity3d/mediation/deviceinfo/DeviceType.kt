/*
 * The form factor that device info reports for the device.
 */
package com.unity3d.mediation.deviceinfo

enum class DeviceType {
    TV, TABLET, PHONE, OTHER
}
