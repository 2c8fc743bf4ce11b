package com.lantarel.beleaf.mode;

import c5.d_2;

import i5.a_2;

import java.util.List;

/**
 * Turns the workingList of HubPoolResonse into one TEXT value and back. HubPoolResonseDao only
 * calls it with non-null values.
 */
public class HubPumpValveConverter {


    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List<HubPumpValveWorkStatus>) entityProperty);
    }


    public String convertToDatabaseValue(List<HubPumpValveWorkStatus> entityProperty) {
        return new d_2().t(entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }


    public List<HubPumpValveWorkStatus> convertToEntityProperty(String databaseValue) {
        return new d_2().l(databaseValue, new a_2<List<HubPumpValveWorkStatus>>() {
        }.getType());
    }

}
