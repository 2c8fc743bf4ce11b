/*
 * Holds eight public String fields, all null until assigned, and has no methods.
 */
package com.lantarel.beleaf.mode;

public class UpdateBean {

    public String name;
    public String value;
    public String build;
    public String changelog;
    public String install_url;
    public String update_url;
    public String direct_install_url;
    public String version;

}
