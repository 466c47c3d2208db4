package com.obdenix.uubaoku.module.catering.model;

/**
 * One corner of a shop's delivery polygon, as the server sends it: x is the longitude, y the
 * latitude.
 */
public class LatlngPoint {
    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
