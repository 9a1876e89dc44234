/*
 * Event tracking passed to the remote instantiation service; it declares no members.
 */
package com.unity3d.mediation.tracking

interface EventTracker
