package com.unity3d.mediation.instantiationservice

import com.unity3d.mediation.IdUtils
import com.unity3d.mediation.deviceinfo.DeviceInfoSource
import com.unity3d.mediation.tracking.EventTracker
import com.unity3d.mediation.tracking.HttpClient
import com.unity3d.mediation.utilities.SystemTimeService

/**
 * The instantiation service behind endpointUrl, with the parts that its requests use.
 */
class RemoteInstantiationService(private val endpointUrl: String,
                                 private val httpClient: HttpClient,
                                 private val sessionManager: SessionManager,
                                 private val tracker: EventTracker,
                                 private val systemTimeService: SystemTimeService,
                                 private val infoSource: DeviceInfoSource,
                                 private val idUtils: IdUtils) : InstantiationService
