/*
 * Session state passed to the remote instantiation service; it declares no members.
 */
package com.unity3d.mediation.instantiationservice

interface SessionManager
