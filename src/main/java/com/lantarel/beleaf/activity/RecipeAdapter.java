/*
 * Lists recipes by name and passes the recipe id up through RecipeListener when a row is tapped or
 * its sub button is pressed. The listener is assigned later with setListener, and until then taps
 * are ignored. updateData swaps in a new list and rebinds all rows.
 */
package com.lantarel.beleaf.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubRecipeName;

import java.util.ArrayList;
import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.RecipeViewHolder> {
    public List<HubRecipeName> recipes = new ArrayList<>();
    public Context context;
    public RecipeListener listener;

    public RecipeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        // recipe is captured per bind, so each handler reports the id of the recipe shown when the
        // row was last bound.
        HubRecipeName recipe = recipes.get(position);

        // A click on the row reports onRecipeSelected, while the sub button reports
        // onRecipeDeleted.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onRecipeSelected(recipe.id);
            }
        });

        holder.nameView.setText(recipe.name);

        holder.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onRecipeDeleted(recipe.id);
            }
        });
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recipe, parent, false);
        return new RecipeViewHolder(view);
    }

    /**
     * The click handlers read this field when a click happens, so a listener set later still
     * applies to rows already bound.
     */
    public void setListener(RecipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    public void updateData(List<HubRecipeName> recipes) {
        this.recipes = recipes;
        notifyDataSetChanged();
    }

    public class RecipeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public TextView nameView;
        public ImageView subButton;

        public RecipeViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.rl_content);
            nameView = itemView.findViewById(R.id.tv_name);
            subButton = itemView.findViewById(R.id.iv_sub);
        }
    }

    public interface RecipeListener {
        void onRecipeDeleted(long recipeId);
        void onRecipeSelected(long recipeId);
    }
}
