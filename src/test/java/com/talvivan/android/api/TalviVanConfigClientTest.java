/*
 * Checks how TalviVanConfigClient calls its config service. A recording service captures the
 * authorization value and auid it receives and counts subscriptions. In the retry test, a
 * TestScheduler hooked in as the computation scheduler lets the test step through the client's
 * waits without real time passing.
 */
package com.talvivan.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talvivan.android.api.service.TalviVanConfigService;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class TalviVanConfigClientTest {
    /** The app's seam: records what the client hands to the service, answers with {@code answer}. */
    private static final class RecordingService implements TalviVanConfigService {
        /**
         * This starts as a non-null value, so a later assertNull proves that the client passed
         * null, not that the service was never called.
         */
        String authorization = "none yet";
        String auid;
        int subscriptions;
        Observable<String> answer = Observable.just("client");

        @Override
        public Observable<String> getConfig(String authorization, String auid, long t, String hmac) {
            this.authorization = authorization;
            this.auid = auid;
            // defer runs the counter and returns the current answer on every subscription,
            // including each resubscription after a failure. The arguments are recorded only when
            // getConfig itself is called.
            return Observable.defer(() -> {
                subscriptions++;
                return answer;
            });
        }
    }

    private final RecordingService service = new RecordingService();
    private final TalviVanConfigClient client = new TalviVanConfigClient(service,
            new AndroidDeviceIdGenerator(() -> "a1b2c3d4e5f60718"));

    @After
    public void resetHooks() {
        // RxJava hooks are global, so they are reset after each test to keep later tests off the
        // TestScheduler.
        RxJavaHooks.reset();
    }

    @Test
    public void basicHeaderOnlyWithCredentials() {
        client.getConfig("client20250001", "olivine1", false).toBlocking().single();
        // base64("client20250001:olivine1")
        assertEquals("Basic Y2xpZW50MjAyNTAwMDE6b2xpdmluZTE=", service.authorization);
        // The auid sent is the generator's device id for the fixed ANDROID_ID, the same value
        // AndroidDeviceIdGeneratorTest expects.
        assertEquals("63b642923568a42f9247", service.auid);

        // Without credentials, and also with an empty password, the client sends no authorization
        // value.
        client.getConfig(true).toBlocking().single();
        assertNull(service.authorization);
        client.getConfig("client20250001", "", false).toBlocking().single();
        assertNull(service.authorization);
    }

    @Test
    public void failsWithMaxAttemptsReachedAfterTwoRetries() {
        TestScheduler time = new TestScheduler();
        // The hook must be set before getConfig builds its chain so that the retry delays are
        // scheduled on the TestScheduler.
        RxJavaHooks.setOnComputationScheduler(s -> time);
        service.answer = Observable.error(new IOException("unreachable"));
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        client.getConfig(true).subscribe(subscriber);

        // The first attempt fails at once and the first retry waits five seconds. So after 4999 ms
        // there is one subscription, and 1 ms later there are two.
        time.advanceTimeBy(4999, TimeUnit.MILLISECONDS);
        assertEquals(1, service.subscriptions);
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, service.subscriptions);
        // Twenty-five more seconds cover every remaining wait. That makes one first attempt plus
        // MAX_ATTEMPTS_COUNT retries.
        time.advanceTimeBy(25, TimeUnit.SECONDS);
        assertEquals(1 + client.getMAX_ATTEMPTS_COUNT$talvivan_android(), service.subscriptions);
        subscriber.assertNoValues();
        // What reaches the subscriber is the client's own RuntimeException with its message, not
        // the service's IOException, and no value is emitted.
        subscriber.assertError(RuntimeException.class);
        assertEquals("Max attempts reached", subscriber.getOnErrorEvents().get(0).getMessage());
    }
}
