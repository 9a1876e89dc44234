/*
 * How the device reaches the network, as device info reports it.
 */
package com.unity3d.mediation.deviceinfo

enum class ConnectivityType {
    WIFI, CELLULAR, OTHER
}
