/*
 * Stand-in for the Facebook SDK 3.x HttpMethod (the SDK can't be had here): how a stand-in
 * Request goes to the graph.
 */
package com.facebook;

public enum HttpMethod {
    /**
     * No DELETE, which the SDK's HttpMethod has.
     */
    GET, POST
}
