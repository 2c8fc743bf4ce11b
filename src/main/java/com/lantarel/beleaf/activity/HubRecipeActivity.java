/*
 * Shows the hub's recipe names in two vertical lists and lets the user add, delete or open a
 * recipe, all by sending commands through ShareInfo. Replies come back as EventBus Message events
 * handled on the main thread. onResume asks for the list, and a 0x76 reply stores it and splits it
 * across the two adapters. A 0x75 or 0x77 reply shows a toast and asks for the list again.
 * initData registers the activity with EventBus and onDestroy unregisters it, and both adapters
 * share one listener for delete and open.
 */
package com.lantarel.beleaf.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubRecipeName;
import com.lantarel.beleaf.mode.HubRecipeNameList;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommandFactory;
import app.util2.DialogUtils;
import app.util2.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HubRecipeActivity extends BaseActivity {

    @BindView(R.id.recycler_left)
    public RecyclerView recyclerview_left;
    @BindView(R.id.recycler_right)
    public RecyclerView recyclerview_right;

    /**
     * The left adapter holds at most the first ten recipes, and the right adapter holds the rest.
     */
    public RecipeAdapter leftAdapter;
    public RecipeAdapter rightAdapter;

    /**
     * Holds the last list received in onMessageEvent. It stays null until the first reply arrives,
     * and onViewClicked checks for that before allowing an add.
     */
    public HubRecipeNameList recipeNameList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipelist;
    }

    @Override
    public void initData() {
        setTitle(R.string.recipe);

        // This registration is paired with the unregister in onDestroy, so the activity gets
        // Message events only while it exists.
        EventBus.getDefault().register(this);

        //左列表
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_left.setLayoutManager(llm);
        //右列表
        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        llm2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_right.setLayoutManager(llm2);

        recyclerview_left.addItemDecoration(new SpaceItemDecoration(9, 0, 9, 0));
        recyclerview_left.setItemAnimator(new DefaultItemAnimator());
        recyclerview_right.addItemDecoration(new SpaceItemDecoration(9, 0, 9, 0));
        recyclerview_right.setItemAnimator(new DefaultItemAnimator());
        leftAdapter = new RecipeAdapter(this);
        recyclerview_left.setAdapter(leftAdapter);
        // Both columns ask before deleting and open the detail screen alike.
        RecipeAdapter.RecipeListener recipeListener = new RecipeAdapter.RecipeListener() {
            @Override
            public void onRecipeDeleted(final long recipeId) {
                // Only the confirm listener sends delRecipe, with the id captured as final for the
                // inner class. The lists refresh later, when the 0x77 reply triggers
                // requestRecipeList.
                DialogUtils.showOkCancelDialog(
                        HubRecipeActivity.this,
                        HubRecipeActivity.this.getString(R.string.alarm),
                        HubRecipeActivity.this.getString(R.string.removerecipetip),
                        HubRecipeActivity.this.getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ShareInfo.getInstance().sendData(CommandFactory.buildIdCommand("delRecipe", recipeId));
                            }
                        });
            }

            @Override
            public void onRecipeSelected(long recipeId) {
                Intent intent = new Intent(HubRecipeActivity.this, HubRecipeDetailActivity.class);
                // The id is passed as a long extra under the key "recipeId".
                intent.putExtra("recipeId", recipeId);
                HubRecipeActivity.this.startActivity(intent);
            }
        };
        leftAdapter.setListener(recipeListener);

        rightAdapter = new RecipeAdapter(this);
        recyclerview_right.setAdapter(rightAdapter);
        rightAdapter.setListener(recipeListener);
    }

    // The first ten recipes go to the left list, the rest to the right one
    public final void updateRecipeLists() {
        // Example: with 14 recipes, the left list gets indices 0 to 9, and the right list gets 10
        // to 13 and is made visible. With 10 or fewer, the right list is emptied and hidden.
        // INVISIBLE keeps its layout space.
        if (recipeNameList.list.size() <= 10) {
            leftAdapter.updateData(recipeNameList.list);
            // The right adapter is emptied so that rows from an earlier, longer list do not
            // linger.
            rightAdapter.updateData(new ArrayList<HubRecipeName>());
            recyclerview_right.setVisibility(View.INVISIBLE);
        } else {
            List<HubRecipeName> list1 = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                list1.add(recipeNameList.list.get(i));
            }
            leftAdapter.updateData(list1);
            recyclerview_right.setVisibility(View.VISIBLE);
            List<HubRecipeName> list2 = new ArrayList<>();
            for (int i = 10; i < recipeNameList.list.size(); i++) {
                list2.add(recipeNameList.list.get(i));
            }
            rightAdapter.updateData(list2);
        }
    }

    public final void requestRecipeList() {
        // The reply arrives in onMessageEvent as message 0x76.
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getRecipeList"));
    }

    @OnClick({R.id.iv_add, R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // If no list has been received yet, the count is unknown, so the click does
                // nothing.
                if (recipeNameList == null) {
                    break;
                }
                // At ten or more recipes the add is refused. For example, 10 shows the toast and 9
                // opens the name dialog.
                if (recipeNameList.list.size() >= 10) {
                    ToastHelper.showResToast(this, R.string.maxtenbehive);
                    break;
                }
                showAddRecipeDialog();
                break;
        }
    }

    public final void showAddRecipeDialog() {
        DialogUtils.showInputDialog(this,
                getString(R.string.recipename),
                "",
                8,
                false,
                new DialogUtils.InputCallback() {
                    @Override
                    public void onInput(String name) {
                        // The entered name is sent as an add command. A 0x75 reply then refreshes
                        // the lists.
                        ShareInfo.getInstance().sendData(CommandFactory.buildAddRecipeCommand(name));
                    }
                });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode keeps the adapter and visibility updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case 0x76:
                // This assumes that a 0x76 message always carries a HubRecipeNameList in msg.obj.
                recipeNameList = (HubRecipeNameList) msg.obj;
                updateRecipeLists();
                break;
            case 0x75:
                ToastHelper.showResToast(this, R.string.recipeaddsuccess);
                requestRecipeList();
                break;
            case 0x77:
                ToastHelper.showResToast(this, R.string.reciperemovesuccess);
                requestRecipeList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns, for example after coming back from the detail screen,
        // so the lists are refreshed.
        requestRecipeList();
    }
}
