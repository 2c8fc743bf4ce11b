package com.lantarel.beleaf.mode;

import c5.d_2;

import i5.a_2;

import java.util.List;

/**
 * Turns a List<HubPoolTimeout> into one String and back. The Object overloads cast their argument
 * and pass it to the typed ones.
 */
public class HubPoolTimeoutConverter {


    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List<HubPoolTimeout>) entityProperty);
    }


    public String convertToDatabaseValue(List<HubPoolTimeout> entityProperty) {
        return new d_2().t(entityProperty);

    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }


    public List<HubPoolTimeout> convertToEntityProperty(String databaseValue) {
        return new d_2().l(databaseValue, new a_2<List<HubPoolTimeout>>() {
        }.getType());
    }

}
