/*
 * Stand-in for the Adobe Mobile SDK's MobilePrivacyStatus (com.adobe.marketing.mobile), which no
 * public registry serves: only the values the app uses.
 */
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN,
    OPT_OUT
}
