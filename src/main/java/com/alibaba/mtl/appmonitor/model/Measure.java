package com.alibaba.mtl.appmonitor.model;

import java.util.List;

/**
 * A metric's bucket boundaries, in ascending order.
 */
public class Measure {
    private final List<Double> bounds;

    /**
     * Kept as passed, neither copied nor sorted here, so callers supply ascending order.
     */
    public Measure(List<Double> bounds) {
        this.bounds = bounds;
    }

    public List<Double> getBounds() {
        return bounds;
    }
}
