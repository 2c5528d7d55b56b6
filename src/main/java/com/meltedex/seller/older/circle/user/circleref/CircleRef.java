/*
 * Pairs a circle id with its name. This class offers getters only, with no setters.
 */
package com.meltedex.seller.older.circle.user.circleref;

public class CircleRef {

    private String circleId;
    private String circleName;

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

}
