/*
 * Server-to-server tracking interface; it declares no members.
 */
package com.unity3d.mediation.s2s

interface S2sTracker
