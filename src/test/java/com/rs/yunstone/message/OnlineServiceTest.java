/*
 * Checks that after user A logs in and the queued worker runs, opening the online service screen
 * shows the assigned agent's name and routes the user's messages to that agent, whose side is a
 * Peer logged in with the agent's phone. Each test starts with freshProcess and ends with
 * closeSocket, so every run gets its own process state and socket.
 */
package com.rs.yunstone.message;

import static com.rs.yunstone.message.ChatArea.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.controller.OnlineServerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-house online customer service assigns an agent who gets the question and the chat. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServiceTest {
    static final String AGENT_PHONE = "13800000009", AGENT_ID = "10009", AGENT_NAME = "云石客服小云";

    @Before
    public void setUp() {
        freshProcess();
    }

    @After
    public void tearDown() {
        closeSocket();
    }

    @Test
    public void anOnlineAgentIsAssignedAndGetsTheUsersMessages() throws Exception {
        loginA();
        runQueuedWorker();
        try (Peer agent = Peer.login(AGENT_PHONE)) {
            OnlineServerActivity service = open(OnlineServerActivity.class, new Intent(app(), OnlineServerActivity.class));
            TextView name = service.findViewById(R.id.tvServerName);
            // The name label is filled in asynchronously, so the test waits for the agent's name
            // before asserting it.
            settle(() -> AGENT_NAME.equals(name.getText().toString()));
            assertEquals(AGENT_NAME, name.getText().toString());
            // The predicate takes the first P2S_MSG_RESP frame the agent gets, and its sender must
            // be user A.
            assertEquals(A_ID, agent.await(Type.P2S_MSG_RESP, f -> true).s("fromUserid"));

            // The nanoTime suffix makes the text unique, so the predicate below cannot match a
            // frame left over from another run.
            String text = "大板能切小块吗" + System.nanoTime();
            ((EditText) service.findViewById(R.id.etContent)).setText(text);
            service.findViewById(R.id.tvSend).performClick();
            // Only the MSG_RESP frame carrying exactly this text is taken, and it must be
            // addressed to the agent's id.
            assertEquals(AGENT_ID, agent.await(Type.MSG_RESP, f -> text.equals(f.s("text"))).s("toUserid"));
        }
    }
}
