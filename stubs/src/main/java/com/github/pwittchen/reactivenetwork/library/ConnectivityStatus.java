// Small working replacement of pwittchen ReactiveNetwork's ConnectivityStatus: the states the
// app tells apart, each with a description.
package com.github.pwittchen.reactivenetwork.library;

public enum ConnectivityStatus {
    OFFLINE("offline"),
    MOBILE_CONNECTED("connected to mobile network"),
    WIFI_CONNECTED("connected to WiFi");

    public final String description;

    ConnectivityStatus(String description) {
        this.description = description;
    }
}
