/*
 * Checks that logging in as A queues exactly one SocketWorker, and that running it brings down a
 * message B sent while A was offline. B logs in as a Peer, sends a text with a nanoTime suffix so
 * that rows from earlier runs cannot match, and waits for the relay's P2P_MSG_RESP before
 * disconnecting. The test then runs the held worker, polls the app's SQLite file for the row, and
 * waits for the work to end SUCCEEDED.
 */
package com.rs.yunstone.message;

import static com.rs.yunstone.message.ChatArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.rs.yunstone.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The chat socket, queued at login and opened by SocketWorker. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    @Before
    public void setUp() {
        freshProcess();
    }

    @After
    public void tearDown() {
        closeSocket();
    }

    private static boolean storedInRoom(String text) {
        // Opens the database read-only on each poll, so it sees whatever the app has committed by
        // then; the matching row must name B as sender.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("yunstone.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT msgFromName FROM message WHERE msgContent = ?", new String[]{text})) {
            return c.moveToFirst() && B_NAME.equals(c.getString(0));
        }
    }

    @Test
    public void loginQueuesTheWorkerAndTheSocketBringsWhatCameWhileAway() throws Exception {
        String text = "离线留言" + System.nanoTime();
        try (Peer b = Peer.login(B_PHONE)) {
            b.send(Type.MSG_REQ, p2p(A_ID, "Text", text, ""));
            // Waiting for the acknowledgement means the relay has answered for the message before
            // B's socket closes.
            b.await(Type.P2P_MSG_RESP, f -> text.equals(f.s("text")));
        }
        loginA();
        List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosByTag(SocketWorker.class.getName()).get();
        // Work is tagged with the worker's class name; freshProcess installed a new WorkManager,
        // so only this login's request is counted.
        assertEquals(1, work.size());

        runQueuedWorker();
        settle(() -> storedInRoom(text));
        assertTrue(storedInRoom(text));
        // By this point A_ID has become the current user.
        assertEquals(A_ID, App.currentUserId);
        settle(() -> workState() == WorkInfo.State.SUCCEEDED);
        assertEquals(WorkInfo.State.SUCCEEDED, workState());
    }

    private static WorkInfo.State workState() {
        try {
            // Reads the state of the first tagged request; the test has already shown there is
            // exactly one.
            return WorkManager.getInstance(app()).getWorkInfosByTag(SocketWorker.class.getName()).get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
