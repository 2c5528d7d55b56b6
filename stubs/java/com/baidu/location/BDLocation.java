package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (not served): one position fix (degrees)
 * with its address.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final Address address;

    public BDLocation(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address != null ? address : new Address(null, null, null, null, null);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }
}
