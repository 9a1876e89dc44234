package com.unity3d.mediation.instantiationservice

/**
 * Used in place of the remote service when the stub is asked for.
 */
class StubInstantiationService : InstantiationService
