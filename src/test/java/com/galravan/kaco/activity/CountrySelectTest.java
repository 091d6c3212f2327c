/*
 * The country picker opened from phone login starts with the SIM's area code. Its search narrows
 * the region list: "zzz" matches nothing, clearing the search restores the full list, and "+91"
 * leaves one row. Picking that row must return "+91" to the phone screen.
 */
package com.galravan.kaco.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.kaco.AppStart;
import com.galravan.kaco.Host;
import com.galravan.kaco.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountrySelectTest {

    @Test
    public void countryIsSearchedAndPickedForThePhoneNumber() {
        AppStart.backend();
        Activity phone = AppStart.openPhoneLogin();
        assertEquals(AppStart.AREA_CODE, ((TextView) phone.findViewById(R.id.tv_country)).getText().toString());

        Host.click(phone.findViewById(R.id.country_select_parent));
        Intent pick = AppStart.nextStarted();
        Activity countries = AppStart.open(pick);
        assertTrue(countries instanceof CountrySelectActivity);
        RecyclerView list = countries.findViewById(R.id.rv_list);
        // The region list fills asynchronously. More than 10 rows means it has loaded.
        Host.waitFor("the region list", () -> list.getAdapter() != null && shown(list) > 10);
        int all = shown(list);

        Host.type(countries.findViewById(R.id.etSearch), "zzz");
        assertEquals(0, shown(list));
        Host.type(countries.findViewById(R.id.etSearch), "");
        assertEquals(all, shown(list));
        Host.type(countries.findViewById(R.id.etSearch), "+91");
        assertEquals(1, shown(list));

        Host.waitFor("India's row", () -> list.findViewHolderForAdapterPosition(0) != null);
        Host.click(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(countries.isFinishing());
        // Robolectric does not deliver activity results on its own, so the picker's result intent
        // is handed back to the phone screen under the original request.
        shadowOf(phone).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("+91", ((TextView) phone.findViewById(R.id.tv_country)).getText().toString());
    }

    /**
     * This counts the adapter's data rather than its child views, so rows off screen count too.
     */
    private static int shown(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
