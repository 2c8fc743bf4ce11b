package com.lantarel.beleaf.mode;

import java.io.Serializable;

/**
 * Uses default Java serialization, so renaming or removing fields breaks reading instances
 * serialized earlier.
 */
public class SystemPrefer implements Serializable {

    public int ecUnit;//ec unit
    public int tempUnit;//temp unit
    public int timeFormat;//time format
}
