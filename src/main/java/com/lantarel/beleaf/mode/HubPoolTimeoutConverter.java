/*
 * Turns a List of HubPoolTimeout into a JSON string and back with Gson, building a new Gson on
 * every call. The Object overloads cast their argument and delegate to the typed overloads.
 */
package com.lantarel.beleaf.mode;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HubPoolTimeoutConverter {


    public Object convertToDatabaseValue(Object entityProperty) {
        // Any argument that is not a List throws ClassCastException here.
        return convertToDatabaseValue((List<HubPoolTimeout>) entityProperty);
    }


    public String convertToDatabaseValue(List<HubPoolTimeout> entityProperty) {
        return new Gson().toJson(entityProperty);

    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }


    public List<HubPoolTimeout> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type, so Gson builds HubPoolTimeout objects rather than
        // generic maps.
        return new Gson().fromJson(databaseValue, new TypeToken<List<HubPoolTimeout>>() {
        }.getType());
    }

}
