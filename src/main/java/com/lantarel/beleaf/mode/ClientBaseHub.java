/*
 * Extends the BaseHub header with the name and typeS string fields.
 */
package com.lantarel.beleaf.mode;

public class ClientBaseHub extends BaseHub {
    public String name;
    public String typeS;
}
