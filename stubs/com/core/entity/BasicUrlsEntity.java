package com.core.entity;

/**
 * Stands in for com.core.entity's BasicUrlsEntity (outside code that can't be had): only the
 * members called.
 */
public class BasicUrlsEntity {
    private GingerEndpointsEntity gingerEndpoints;

    public void setGingerEndpoints(GingerEndpointsEntity gingerEndpoints) {
        this.gingerEndpoints = gingerEndpoints;
    }
}
