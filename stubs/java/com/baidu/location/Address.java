package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Address (not served): the address found for a fix.
 * Parts that are unknown are "" (never null).
 */
public class Address {
    public final String address;
    public final String province;
    public final String city;
    public final String district;
    public final String cityCode;

    public Address(String address, String province, String city, String district, String cityCode) {
        this.address = nonNull(address);
        this.province = nonNull(province);
        this.city = nonNull(city);
        this.district = nonNull(district);
        this.cityCode = nonNull(cityCode);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
