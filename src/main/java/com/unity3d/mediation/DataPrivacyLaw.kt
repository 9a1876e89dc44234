/*
 * Keys of the consent map that adapters receive, each paired with a ConsentStatus.
 */
package com.unity3d.mediation

enum class DataPrivacyLaw {
    GDPR, CCPA
}
