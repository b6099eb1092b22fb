/*
 * Stand-in for the Facebook SDK 3.x GraphObject (the SDK can't be had here): an object of the
 * stand-in graph, read from its JSON.
 */
package com.facebook.model;

import org.json.JSONObject;

/**
 * A class here; the SDK's GraphObject is an interface.
 */
public class GraphObject {
    private final JSONObject json;

    public GraphObject(JSONObject json) {
        this.json = json;
    }

    public Object getProperty(String name) {
        return json.opt(name);
    }

    public JSONObject getInnerJSONObject() {
        return json;
    }
}
