package com.unity3d.mediation

import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * Runs block and gives the messages that the mediation SDK's Logger wrote meanwhile, at any level.
 */
fun recordLog(block: () -> Unit): List<String> {
    val logger = Logger.getLogger("com.unity3d.mediation")
    val messages = mutableListOf<String>()
    val handler = object : Handler() {
        override fun publish(record: LogRecord) {
            messages.add(record.message)
        }

        override fun flush() {}

        override fun close() {}
    }
    val level = logger.level
    // Level.ALL lets fine messages past the logger's own filter as well as the handler's.
    logger.level = Level.ALL
    logger.addHandler(handler)
    try {
        block()
    } finally {
        logger.removeHandler(handler)
        logger.level = level
    }
    return messages
}
