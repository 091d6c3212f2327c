/*
 * Checks Room's BalanceDao against an in-memory HuanQueDatabase. Rows are stored per user id, and
 * a second insert for the same user replaces the first. The LiveData from getBalance delivers the
 * stored row, and deleteBalance empties it.
 */
package com.galravan.kaco.common.database;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.galravan.kaco.Host;
import com.galravan.kaco.common.database.dao.BalanceDao;
import com.galravan.kaco.common.database.table.Balance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class BalanceDaoTest {

    @Test
    public void savedBalanceIsReadBackAndReplacedPerUser() {
        HuanQueDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HuanQueDatabase.class)
                .allowMainThreadQueries().build();
        BalanceDao dao = db.balanceDao();
        dao.insert(new Balance(7, 120));
        dao.insert(new Balance(8, 5));
        // Worked case: user 7 gets 120 and then 80, while user 8 gets 5. Reading user 7 must give
        // 80, neither 120 nor user 8's 5.
        dao.insert(new Balance(7, 80));

        AtomicReference<Balance> seen = new AtomicReference<>();
        LiveData<Balance> live = dao.getBalance(7);
        // observeForever keeps the LiveData active without a lifecycle owner, so its query runs
        // and each value it emits is stored in seen.
        live.observeForever(seen::set);
        Host.waitFor("user 7's balance", () -> seen.get() != null);
        assertEquals(80, seen.get().getBalance());

        dao.deleteBalance();
        // getValue turning null shows that the observed query ran again after the delete.
        Host.waitFor("the deleted row", () -> live.getValue() == null);
    }
}
