package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for the app's private analytics module (not published): no analytics are collected
 * or sent.
 */
public class AnalyticsAgent {

    public enum ScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, ScenarioType type) {
    }
}
