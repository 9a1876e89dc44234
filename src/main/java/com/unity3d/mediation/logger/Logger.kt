/*
 * Forwards each call to a single java.util.logging logger named com.unity3d.mediation, so that
 * logger's level and handlers decide what gets written.
 */
package com.unity3d.mediation.logger

/**
 * The mediation SDK's log, written through java.util.logging.
 */
object Logger {
    private val logger = java.util.logging.Logger.getLogger("com.unity3d.mediation")

    fun fine(message: String) {
        logger.fine(message)
    }

    fun info(message: String) {
        logger.info(message)
    }

    fun warning(message: String) {
        logger.warning(message)
    }
}
