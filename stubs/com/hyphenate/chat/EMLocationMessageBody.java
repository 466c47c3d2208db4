// Stand-in for the Hyphenate (EaseMob) IM SDK's EMLocationMessageBody: a shared location.
package com.hyphenate.chat;

/**
 * Holds an address and coordinates, all fixed when the body is made.
 */
public class EMLocationMessageBody extends EMMessageBody {
    private final String address;
    private final double latitude;
    private final double longitude;

    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
