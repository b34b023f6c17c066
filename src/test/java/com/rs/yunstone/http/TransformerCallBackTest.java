/*
 * Builds the request chain the screens use from a canned BaseResult: Observable.just(reply), then
 * flatMap through Transformer, subscribed with Probe. Probe is a CallBack that records what onNext
 * and _onError receive. A true result passes its data on, and a false one reaches _onError as the
 * server's errorMessage. An IOException that reaches the CallBack turns into the app's net_error
 * text.
 */
package com.rs.yunstone.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.rs.yunstone.R;
import com.rs.yunstone.model.BaseResult;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * A request chain as the screens build it: service reply, flatMap(new Transformer()), CallBack.
 */
@RunWith(RobolectricTestRunner.class)
public class TransformerCallBackTest {

    /**
     * Keeps the last data and the last error message; each stays null if its callback never runs.
     */
    static class Probe extends CallBack<String> {
        String data;
        String error;

        @Override
        public void onNext(String s) {
            data = s;
        }

        @Override
        public void _onError(String errorMsg) {
            error = errorMsg;
        }
    }

    /**
     * Sets all four BaseResult fields directly, the way a parsed server reply would have them.
     */
    private static BaseResult<String> reply(boolean ok, String data, String code, String message) {
        BaseResult<String> r = new BaseResult<>();
        r.result = ok;
        r.data = data;
        r.errorCode = code;
        r.errorMessage = message;
        return r;
    }

    @Test
    public void successDeliversTheData() {
        Probe probe = new Probe();
        // Observable.just emits on the subscribing thread, so probe's fields are already set when
        // subscribe returns.
        Observable.just(reply(true, "stone", null, null)).flatMap(new Transformer<String>()).subscribe(probe);
        assertEquals("stone", probe.data);
        assertNull(probe.error);
    }

    @Test
    public void failedResultGivesTheServersMessage() {
        Probe probe = new Probe();
        // A failed result with code "E_STOCK" and message "库存不足"; only the message is checked on
        // the CallBack side.
        Observable.just(reply(false, null, "E_STOCK", "库存不足")).flatMap(new Transformer<String>()).subscribe(probe);
        assertNull(probe.data);
        assertEquals("库存不足", probe.error);
    }

    @Test
    public void ioFailureGivesTheNetworkErrorText() {
        Probe probe = new Probe();
        // Skips Transformer, so the IOException goes straight to the CallBack, which reports
        // net_error instead of the exception's "timeout" text.
        Observable.<String>error(new IOException("timeout")).subscribe(probe);
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.net_error), probe.error);
    }
}
