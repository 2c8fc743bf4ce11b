/*
 * Carries only a recipe's id, name and color, and is Serializable.
 */
package com.lantarel.beleaf.mode;

import java.io.Serializable;

/**
 * 配置
 */
public class HubRecipeName extends BaseHub implements Serializable {


    public long id;
    public String name;
    public int color;
}
