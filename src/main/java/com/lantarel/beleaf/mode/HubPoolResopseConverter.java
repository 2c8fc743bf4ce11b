package com.lantarel.beleaf.mode;

import c5.d_2;

import i5.a_2;

import java.util.List;

/**
 * Turns a List<HubPoolResonse> into one String and back. The Object overloads cast their argument
 * and pass it to the typed ones.
 */
public class HubPoolResopseConverter {


    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List<HubPoolResonse>) entityProperty);
    }


    public String convertToDatabaseValue(List<HubPoolResonse> entityProperty) {
        return new d_2().t(entityProperty);

    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }


    public List<HubPoolResonse> convertToEntityProperty(String databaseValue) {
        return new d_2().l(databaseValue, new a_2<List<HubPoolResonse>>() {
        }.getType());
    }

}
