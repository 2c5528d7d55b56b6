/*
 * Mirrors a reverse-geocoding reply as nested public fields: a status code and a result holding
 * the point, the formatted address, its address parts and nearby points of interest. No value is
 * parsed or checked here; the nested classes only give each nested object a type.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.List;

public class BDReverseAddress {

    public int status;

    public ResultEntity result;

    public static class ResultEntity {

        public LocationEntity location;
        public String formatted_address;
        public String business;

        public AddressComponentEntity addressComponent;
        public String sematic_description;
        public int cityCode;

        public List<PoisEntity> pois;
        /**
         * Typed List<?>, so its entries have no declared shape.
         */
        public List<?> poiRegions;

        public static class LocationEntity {
            public double lng;
            public double lat;
        }

        public static class AddressComponentEntity {
            public String country;
            public int country_code;
            public String province;
            public String city;
            public String district;
            public String adcode;
            public String street;
            public String street_number;
            public String direction;
            public String distance;
        }

        public static class PoisEntity {
            public String addr;
            public String cp;
            public String direction;
            public String distance;
            public String name;
            public String poiType;

            public PointEntity point;
            public String tag;
            public String tel;
            public String uid;
            public String zip;

            /**
             * Coordinates held as the doubles x and y, separate from LocationEntity's lng and lat.
             */
            public static class PointEntity {
                public double x;
                public double y;
            }
        }
    }
}
