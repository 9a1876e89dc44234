package com.unity3d.mediation

/**
 * Handed to the remote instantiation service, which identifies its requests with it.
 */
class IdUtils
