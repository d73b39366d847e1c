/*
 * Stand-in for the ad integration that MainListview calls on a tap: ad services are not rebuilt,
 * so it shows nothing.
 */
package com.pelnefen.beststatus.caramel;

public class CaramelIntegration {

    public static void showAds() {
    }
}
