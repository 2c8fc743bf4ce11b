/*
 * Wraps a list of HubRecipe objects alongside the fields inherited from BaseHub.
 */
package com.lantarel.beleaf.mode;

import java.util.List;

/**
 * 配置
 */
public class HubRecipeList extends BaseHub {

    public List<HubRecipe> list;
}
