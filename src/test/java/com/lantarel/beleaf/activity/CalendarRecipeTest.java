/*
 * Drives the calendar, recipe-list and recipe-detail screens of room BHESIM01 through Robolectric
 * and checks both what the screens show and what the hub ends up storing. Each test opens its
 * screen, waits on a screen-specific readiness signal, then clicks, types and picks wheel values
 * through helpers shared from SetpointTest. Refused inputs are checked by the toast text. Accepted
 * saves are checked by reading the hub's stored JSON. Every activity controller a test builds goes
 * into one list so that tearDown can close them all.
 */
package com.lantarel.beleaf.activity;

import static com.lantarel.beleaf.activity.SetpointTest.NONE;
import static com.lantarel.beleaf.activity.SetpointTest.assertStored;
import static com.lantarel.beleaf.activity.SetpointTest.click;
import static com.lantarel.beleaf.activity.SetpointTest.openFromGrid;
import static com.lantarel.beleaf.activity.SetpointTest.pick;
import static com.lantarel.beleaf.activity.SetpointTest.pickWheel;
import static com.lantarel.beleaf.activity.SetpointTest.save;
import static com.lantarel.beleaf.activity.SetpointTest.stored;
import static com.lantarel.beleaf.activity.SetpointTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantarel.beleaf.AppHarness;
import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SegmentView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** C1 calendar, C2 recipe list, C3 recipe detail of room BHESIM01. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CalendarRecipeTest {
    /**
     * Every controller built by a test is added here, including ones started from another screen's
     * intent, so that tearDown closes all of them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        AppHarness.close(controllers);
    }

    /**
     * Returns the item view at an adapter position, waiting up to 5000 ms for the RecyclerView to
     * bind a view holder there, because rows appear only after layout and data loading.
     */
    private static View row(View screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        AppHarness.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null, 5000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the text of one child TextView of a row, so assertions can compare plain strings.
     */
    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** One field set to a wrong value refuses the save with toast; the field gets its text back. */
    private static void refuse(View save, TextView field, String value, int toast) {
        // The current text is kept first because SetpointTest.save receives the wrong value for
        // this field along with the toast the save must show.
        String old = text(field);
        save(save, save.getContext().getString(toast), new TextView[]{field}, value);
        // Putting the old text back keeps the form valid again, so the next refuse call fails only
        // on its own field.
        field.setText(old);
    }

    @Test
    public void calendarPhasesEndDatesChecksAndSave() {
        // Opens the calendar of the first grid entry, then waits until the right-hand adapter has
        // loaded both recipe names, since the left-hand end dates and the wheel choices depend on
        // that data.
        CalendarActivity c = openFromGrid(0, CalendarActivity.class, controllers);
        View root = c.getWindow().getDecorView();
        View save = c.findViewById(R.id.mb_save);
        CalendarScheduleAdapter right = (CalendarScheduleAdapter) ((RecyclerView) c.findViewById(R.id.recyclerview_right)).getAdapter();
        AppHarness.idleUntil(() -> right.recipeNameList.size() == 2, 20000);
        // The first two phases end three weeks and then eight weeks later, 2024-01-22 and
        // 2024-03-18, from the loaded start.
        assertEquals("2024-01-22 08:00 AM", cell(row(root, R.id.recyclerview_left, 0), R.id.tv_endat));
        assertEquals("2024-03-18 08:00 AM", cell(row(root, R.id.recyclerview_left, 1), R.id.tv_endat));

        // a third phase on the right: first without recipe, then without days
        click(row(root, R.id.recyclerview_right, 0).findViewById(R.id.iv_add));
        // A new phase with no recipe makes the save show calendarrecipetip, and NONE means no
        // field is changed before the click.
        save(save, c.getString(R.string.calendarrecipetip), NONE);
        click(row(root, R.id.recyclerview_right, 0).findViewById(R.id.tv_recipe_type));
        // The second entry of the first wheel is the recipe later stored as recipeId 2, "Flower".
        pickWheel(0, 1);
        save(save, c.getString(R.string.calendardurationtip), NONE);
        EditText days = row(root, R.id.recyclerview_right, 0).findViewById(R.id.et_duration);
        // Focus plus the IME DONE action is how the duration text is committed, and the end date
        // recomputes from it.
        days.requestFocus();
        days.setText("7");
        days.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 2024-03-18 plus the 7 days typed gives the new phase's end, 2024-03-25.
        assertEquals("2024-03-25 08:00 AM", cell(row(root, R.id.recyclerview_right, 0), R.id.tv_endat));

        // at most 3 phases on the right (5 in all); deleted phases go away
        click(row(root, R.id.recyclerview_right, 0).findViewById(R.id.iv_add));
        click(row(root, R.id.recyclerview_right, 1).findViewById(R.id.iv_add));
        // With three phases on the right, the last row hides its add button, so a fourth cannot be
        // added.
        assertEquals(View.GONE, row(root, R.id.recyclerview_right, 2).findViewById(R.id.iv_add).getVisibility());
        // Position 2 is deleted before position 1, so each click hits a row that still exists at
        // the position asked for.
        click(row(root, R.id.recyclerview_right, 2).findViewById(R.id.iv_delete));
        click(row(root, R.id.recyclerview_right, 1).findViewById(R.id.iv_delete));
        assertEquals(1, right.getItemCount());

        // start date moved by four days, calendar switched off
        click(c.findViewById(R.id.tv_startat));
        // Wheel 2 set to 4 moves the start to 2024-01-05 08:00. That value is stored below, and
        // the first end moves from 01-22 to 01-26, still 21 days after the start.
        pickWheel(2, 4);
        assertEquals("2024-01-26 08:00 AM", cell(row(root, R.id.recyclerview_left, 0), R.id.tv_endat));
        // The second segment child turns the calendar off, and that is stored as "en" 0.
        click(((SegmentView) c.findViewById(R.id.segment_calendar_onoff)).getChildAt(1));
        // A null toast means the save is expected to go through.
        save(save, null, NONE);
        assertStored("getCalendarSchedule", "en", 0, "starts", "20240105080000");
        JsonArray list = stored("getCalendarSchedule").getAsJsonArray("list");
        // Two loaded phases plus the one added gives three entries, and the added one is last with
        // the 7-day duration.
        assertEquals(3, list.size());
        assertEquals("{\"recipeId\":2,\"recipeName\":\"Flower\",\"color\":0,\"duration\":7}", list.get(2).toString());
    }

    @Test
    public void recipeListAddsDeletesAndOpensDetail() {
        CalendarActivity c = openFromGrid(0, CalendarActivity.class, controllers);
        click(c.findViewById(R.id.tv_recipe));
        // Tapping the recipe entry starts HubRecipeActivity. The intent it starts is replayed into
        // a real controller so the list can be driven.
        ActivityController<HubRecipeActivity> controller = Robolectric.buildActivity(HubRecipeActivity.class, shadowOf(c).getNextStartedActivity()).setup();
        controllers.add(controller);
        HubRecipeActivity r = controller.get();
        View root = r.getWindow().getDecorView();
        AppHarness.idleUntil(() -> r.leftAdapter.getItemCount() == 2, 20000);
        // A blank name is tried first and must be refused with lengthtip. The dialog then stays
        // open and is dismissed by hand before the valid name is added.
        for (String name : new String[]{"  ", "Tomatoes"}) {
            click(r.findViewById(R.id.iv_add));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
            // The toast record is cleared before each positive click, so the latest toast belongs
            // to that click.
            ShadowToast.reset();
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            if (name.isBlank()) {
                assertEquals(r.getString(R.string.lengthtip), ShadowToast.getTextOfLatestToast());
                dialog.dismiss();
            }
        }
        // Two loaded recipes plus "Tomatoes" gives three rows, and the new one sits at position 2.
        AppHarness.idleUntil(() -> r.leftAdapter.getItemCount() == 3, 20000);
        assertEquals(r.getString(R.string.recipeaddsuccess), ShadowToast.getTextOfLatestToast());
        assertEquals("Tomatoes", cell(row(root, R.id.recycler_left, 2), R.id.tv_name));

        // left column: asks first
        click(row(root, R.id.recycler_left, 2).findViewById(R.id.iv_sub));
        // Deleting a row first shows a confirmation dialog. The recipe goes away only after its
        // positive button is clicked.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(r.getString(R.string.removerecipetip), cell(ask.getWindow().getDecorView(), android.R.id.message));
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.idleUntil(() -> r.leftAdapter.getItemCount() == 2, 20000);
        assertEquals(r.getString(R.string.reciperemovesuccess), ShadowToast.getTextOfLatestToast());

        // eleven recipes: the eleventh goes right, adding is refused, right asks before deleting too
        JsonObject hub = RoomTest.hub("BHESIM01").state();
        // The hub state is edited under the lock of its JSON object, the same object other code
        // synchronizes on while reading it.
        synchronized (hub) {
            JsonArray list = hub.getAsJsonObject("get").getAsJsonObject("getRecipeList").getAsJsonArray("list");
            // Ids 3 to 11 add nine recipes to the two left after the delete, eleven in all.
            for (int id = 3; id <= 11; id++) {
                list.add(JsonParser.parseString("{\"id\":" + id + ",\"name\":\"R" + id + "\"}"));
            }
        }
        // A pause and resume makes the activity reload the list from the hub.
        controller.pause().resume();
        AppHarness.idleUntil(() -> r.rightAdapter.getItemCount() == 1, 20000);
        // Eleven recipes split as ten on the left and one on the right, and with ten on the left
        // the add button is refused with maxtenbehive.
        assertEquals(10, r.leftAdapter.getItemCount());
        click(r.findViewById(R.id.iv_add));
        assertEquals(r.getString(R.string.maxtenbehive), ShadowToast.getTextOfLatestToast());
        click(row(root, R.id.recycler_right, 0).findViewById(R.id.iv_sub));
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(r.getString(R.string.removerecipetip), cell(ask.getWindow().getDecorView(), android.R.id.message));
        // The hub still holds all eleven while the question is open, and drops to ten only after
        // confirming.
        assertEquals(11, stored("getRecipeList").getAsJsonArray("list").size());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.idleUntil(() -> r.rightAdapter.getItemCount() == 0, 20000);
        assertEquals(10, stored("getRecipeList").getAsJsonArray("list").size());

        // Tapping the first left row starts the detail screen for recipe id 1.
        click(row(root, R.id.recycler_left, 0));
        Intent detail = shadowOf(r).getNextStartedActivity();
        assertEquals(HubRecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1L, detail.getLongExtra("recipeId", 0));
    }

    @Test
    public void recipeDetailLoadsChecksAndSaves() {
        RoomTest.enterRoom("BHESIM01", controllers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HubRecipeDetailActivity.class).putExtra("recipeId", 1L);
        // The detail screen is opened directly with recipeId 1, after entering the room, instead
        // of through the list.
        ActivityController<HubRecipeDetailActivity> controller = Robolectric.buildActivity(HubRecipeDetailActivity.class, intent).setup();
        controllers.add(controller);
        HubRecipeDetailActivity d = controller.get();
        // The save button becomes enabled once the recipe has loaded, so the field assertions wait
        // for it.
        AppHarness.idleUntil(() -> d.mb_save.isEnabled(), 20000);
        assertEquals("Veg", text(d.et_recipename));
        assertEquals("81", text(d.et_temp_day_cooling));
        assertEquals("2.7 ℉", text(d.tv_tempdeadband));
        assertEquals("80%", text(d.tv_progress2));

        // Each refusal checks one rule, naming the field, the bad value and the toast.
        refuse(d.mb_save, d.et_recipename, "  ", R.string.lengthtip);
        refuse(d.mb_save, d.et_temp_day_cooling, "50", R.string.coolingmustlagerthanheattip);
        refuse(d.mb_save, d.et_co2_day_ppm, "2110", R.string.upppmerrortip);
        refuse(d.mb_save, d.et_day_dehumidify, "60", R.string.dayhumidifyerrorhip);
        refuse(d.mb_save, d.et_lighton, "", R.string.timeemptytip);
        // Switching segment_power to its second option selects the PPFD mode, and a PPFD of 2010
        // is then refused.
        click(d.segment_power.getChildAt(1));
        refuse(d.mb_save, d.et_ppfd, "2010", R.string.ppfdrange10_200);
        pick(d.et_temp_day_heating, 1);
        click(d.mb_add2);
        // The name and PPFD are set to "Veg2" and "1500", and this save must succeed with no toast
        // expected.
        save(d.mb_save, null, new TextView[]{d.et_recipename, d.et_ppfd}, "Veg2", "1500");
        // The stored keys use dotted paths into recipe 1. The PPFD mode shows up as brightMode 2,
        // and the typed PPFD as byAutoDimming 1500.
        assertStored("getRecipeSetting", "1.name", "Veg2", "1.dayHeatingTarget", 205, "1.line1.brightMode", 2,
                "1.line1.byAutoDimming", 1500, "1.line2.byPower", 85);
    }
}
