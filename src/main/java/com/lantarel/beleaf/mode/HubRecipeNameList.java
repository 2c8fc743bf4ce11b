/*
 * A Serializable wrapper holding a list of HubRecipeName entries.
 */
package com.lantarel.beleaf.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 配置
 */
public class HubRecipeNameList extends BaseHub implements Serializable {


    public List<HubRecipeName> list;
}
