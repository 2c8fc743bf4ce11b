/*
 * Turns the pump and valve list of a HubPoolResonse into JSON for its WORKING_LIST column and
 * back, building a new Gson on every call. HubPoolResonseDao uses only the typed overloads.
 */
package com.lantarel.beleaf.mode;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HubPumpValveConverter {


    public Object convertToDatabaseValue(Object entityProperty) {
        // Any argument that is not a List throws ClassCastException here.
        return convertToDatabaseValue((List<HubPumpValveWorkStatus>) entityProperty);
    }


    public String convertToDatabaseValue(List<HubPumpValveWorkStatus> entityProperty) {
        return new Gson().toJson(entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }


    public List<HubPumpValveWorkStatus> convertToEntityProperty(String databaseValue) {
        // The TypeToken yields HubPumpValveWorkStatus elements, which Gson fills field by field by
        // name, including the private rid.
        return new Gson().fromJson(databaseValue, new TypeToken<List<HubPumpValveWorkStatus>>() {
        }.getType());
    }

}
